/*
 * Gives a fragment-state pager one NewsGeneratorFragment per entry of ncategory, so the page count
 * follows that list, while each page title is read from NewsCategory.getNewsCategory() at the same
 * index.
 */
package com.lorrara.duniabola

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class NewsFrameAdapter(var fragmentManager: FragmentManager, var ncategory: ArrayList<NewsCategory>) : FragmentStatePagerAdapter(fragmentManager) {



    override fun getItem(position: Int): Fragment {
        return NewsGeneratorFragment.newInstance(ncategory[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        return NewsCategory.getNewsCategory()[position].name
    }

    override fun getCount(): Int {
        return ncategory.size
    }
}
