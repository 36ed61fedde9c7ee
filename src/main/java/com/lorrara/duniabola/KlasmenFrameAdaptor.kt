/*
 * Pages klasmen categories in a ViewPager, building one KlasmenGeneratorFragment per entry of kcat
 * and titling each tab with that category's name.
 */
package com.lorrara.duniabola

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class KlasmenFrameAdaptor( fragmentManager: FragmentManager, kcat: List<KlasmenCategory>) : FragmentStatePagerAdapter(fragmentManager) {
    var fragmentManager: FragmentManager = fragmentManager
    var kcat = kcat


    override fun getItem(position: Int): Fragment {
        return KlasmenGeneratorFragment.newInstance(kcat[position])
    }

    /**
     * The page count follows kcat's size, so an empty list shows no pages.
     */
    override fun getCount(): Int {
        return kcat.size
    }
    override fun getPageTitle(position: Int): CharSequence {
        return kcat[position].name
    }
}
