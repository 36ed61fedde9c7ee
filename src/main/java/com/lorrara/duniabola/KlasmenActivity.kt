/*
 * Shows the standings in tabs: onCreate gives the pager an adapter built from the fixed category
 * list, then ties the tab strip to that pager so each category gets a swipeable tab.
 */
package com.lorrara.duniabola

import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

class KlasmenActivity : AppCompatActivity(), KlasmenGeneratorFragment.OnFragmentInteractionListener {

    lateinit var klasmenPager: ViewPager
    lateinit var klasmenTab: TabLayout
    lateinit var klasmenAdapter: KlasmenFrameAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_klasmen)
        // The non-null assertions throw if the activity's theme has no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        klasmenPager = findViewById(R.id.pager_klasmen)
        klasmenTab = findViewById(R.id.sliding_klasmen)
        klasmenAdapter = KlasmenFrameAdaptor(supportFragmentManager, KlasmenCategory.klasmenCategory)
        klasmenPager.adapter = klasmenAdapter
        klasmenTab.setupWithViewPager(klasmenPager)

    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation closes this activity and returns to whatever started it.
        finish()
        return super.onSupportNavigateUp()
    }
    /**
     * Left empty; it exists only to satisfy the fragment's listener interface.
     */
    override fun onFragmentInteraction(uri: Uri) {

    }
}
