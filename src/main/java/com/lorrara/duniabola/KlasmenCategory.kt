/*
 * Pairs a tab name with the address of its standings XML feed; the companion supplies the fixed
 * list of five categories.
 */
package com.lorrara.duniabola

class KlasmenCategory(var name: String, var url: String) {

    companion object {
        val NAME = "NAME"
        val URL = "URL"

        /**
         * The getter builds a new list on every read, so changes made to one returned list never
         * show up in the next.
         */
        val klasmenCategory: ArrayList<KlasmenCategory>
            get() {
                val klasmenCategories = ArrayList<KlasmenCategory>()
                klasmenCategories.add(KlasmenCategory("Inggris", "http://scores.example:8080/xml/klasmeninggris.xml"))
                klasmenCategories.add(KlasmenCategory("Spanyol", "http://scores.example:8080/xml/klasmenspanyol.xml"))
                klasmenCategories.add(KlasmenCategory("Itali", "http://scores.example:8080/xml/klasmenitali.xml"))
                klasmenCategories.add(KlasmenCategory("Indonesia", "http://scores.example:8080/xml/klasmenindonesia.xml"))
                klasmenCategories.add(KlasmenCategory("Jerman", "http://scores.example:8080/xml/klasmenjerman.xml"))
                return klasmenCategories
            }
    }
}
