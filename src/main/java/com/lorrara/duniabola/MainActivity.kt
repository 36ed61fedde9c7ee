package com.lorrara.duniabola

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import io.fabric.sdk.android.Fabric

class MainActivity : AppCompatActivity(), MainFragment.OnFragmentInteractionListener,ImageSlideFragment.OnFragmentInteractionListener{


    override fun onFragmentInteraction(uri: Uri) {
        TODO("not implemented")
    }



    lateinit var mAdView : AdView

    lateinit var mPager: ViewPager

    val head_index = 0
    lateinit var headAdapter: HeadAdvAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // MainFragment requires its host to implement its listener interface, which this activity
        // does. A recreated activity gets it back from the fragment manager.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                    .add(R.id.lay_main, MainFragment.newInstance("param1", "param2"), "plusone").commit()

        val intent=Intent(this, ServiceMain::class.java)
        startService(intent)
        // Find the ViewPager in the layout using the view's ID.
        mPager = findViewById(R.id.pager)
        val headlist = HeadAdv.getHeadAdvList()
        headAdapter = HeadAdvAdapter(supportFragmentManager,headlist)
        mPager.adapter = headAdapter

        val tabLayout = findViewById<TabLayout>(R.id.tab)
        tabLayout.setupWithViewPager(mPager, true)

        mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        Fabric.with(this, Crashlytics())

        // Must run after mPager has its adapter, because setHeaderPager reads that adapter's count.
        setHeaderPager()
    }

    /**
     * Shows the header page saved last time, then stores the next index, wrapping after the last
     * page; with 3 pages a stored 2 shows page 2 and saves 0.
     */
    fun setHeaderPager(){


        var index = SimpleDB.db.getInt(SimpleDB.Data.INDEX_HEADER.name)

        mPager.currentItem = index
        // The wrap divides by this count; zero pages would throw ArithmeticException.
        var max = mPager.adapter!!.count
        index++
        index %= max
        SimpleDB.db.putInt(SimpleDB.Data.INDEX_HEADER.name,index)

    }

}
