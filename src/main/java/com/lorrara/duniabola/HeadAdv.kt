/*
 * Describes one header advert (title, image type, drawable name, whether an install button shows,
 * and the install URL) and supplies a fixed list of four. The companion's string constants are the
 * Bundle keys ImageSlideFragment uses to pass each field.
 */
package com.lorrara.duniabola

import java.util.ArrayList

data class HeadAdv(val title: String, val imgType: Int, val img: String, val showInstallButton: Boolean, val urlInstall: String) {
    companion object {
        val IMG_TYPE: String = "HEADER_TYPE"
        val TITLE_HEAD: String = "TITLE"
        val IMG_HEAD: String = "HEADER"
        val SHOW_INSTALL: String = "SHOW_INSTALL"
        val URL_INSTALL: String = "URAL_INSTALL"

        /**
         * Builds a new list on every call, so callers may change it freely; every entry uses image
         * type 0.
         */
        fun getHeadAdvList(): ArrayList<HeadAdv> {
            val headAdv = ArrayList<HeadAdv>()
            headAdv.add(HeadAdv("Dunia Bola", 0, "header1",false,"https://play.google.com/store/apps/details?id=com.example.duniabola"))
            headAdv.add(HeadAdv("Creative Frame Editor", 0, "header4", true,"https://play.google.com/store/apps/details?id=com.example.creativeframe"))
            headAdv.add(HeadAdv("Bounce Out", 0, "header2", true,"https://play.google.com/store/apps/details?id=com.example.bounceout"))
            headAdv.add(HeadAdv("Kids Jigsaw Animal", 0, "header3", true, "https://play.google.com/store/apps/details?id=com.example.animaljigsawpuzzle"))
            return headAdv
        }
    }
}
