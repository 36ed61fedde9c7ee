/*
 * Shows the news sources as swipeable tabs. A ViewPager gets a NewsFrameAdapter built from the
 * fixed category list, and the TabLayout is then bound to that pager.
 */
package com.lorrara.duniabola

import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

class NewsActivity : AppCompatActivity(), NewsGeneratorFragment.OnFragmentInteractionListener{
    override fun onFragmentInteraction(uri: Uri) {
    }

    lateinit var slide_tab : TabLayout
    var NLPackage : MutableList<DbMaster.NewsPackage> = mutableListOf()
    lateinit var pager_news : ViewPager
    lateinit var adapter : NewsFrameAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        pager_news = findViewById(R.id.pager_news)
        adapter = NewsFrameAdapter(supportFragmentManager, NewsCategory.getNewsCategory())
        pager_news.adapter = adapter
        slide_tab = findViewById(R.id.sliding_tabs)
        // Binding the tabs to the pager makes one tab per adapter page and keeps tab selection and
        // page swipes in step.
        slide_tab.setupWithViewPager(pager_news)

    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up button simply closes this screen.
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
