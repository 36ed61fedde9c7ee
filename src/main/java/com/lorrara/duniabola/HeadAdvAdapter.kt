/*
 * Feeds the header adverts to a pager: each page is an ImageSlideFragment built from that list
 * entry's fields, and the page count follows the list size.
 */
package com.lorrara.duniabola

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import java.util.ArrayList

class HeadAdvAdapter(var fragmentManager: FragmentManager, var heads: ArrayList<HeadAdv>) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return ImageSlideFragment.newInstance(heads[position])
    }
    override fun getCount(): Int {
        return heads.size
    }


}
