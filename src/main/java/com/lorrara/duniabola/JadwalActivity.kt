/*
 * Lists the match schedule. onCreate sets up a vertical RecyclerView, registers the activity as a
 * DbMaster listener and asks DbMaster for the schedule. When OnJadwalCommandUpdate delivers the
 * packages, each one becomes a JadwalSection in a new sectioned adapter. The news and standings
 * callbacks are left empty, and the listener is detached in onDestroy.
 */
package com.lorrara.duniabola

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class JadwalActivity : AppCompatActivity(),DbMaster.DbListener {
    override fun OnNewsCommandUpdate(news: DbMaster.NewsPackage) {
    }

    override fun OnKlasmenCommandUpdate(klas: DbMaster.KlasmenPackage) {
    }

    override fun OnJadwalCommandUpdate(jtotal: List<DbMaster.JadwalPackage>) {
        // A fresh adapter per update means a repeated delivery replaces the sections instead of
        // appending to them. An empty list gives the range 0..-1, which adds no sections.
        adapter = SectionedRecyclerViewAdapter()
        for(i in 0..(jtotal.size-1)) {
            val listSection = JadwalSection(jtotal.get(i))
            adapter!!.addSection(listSection)
        }
        rview.adapter = adapter
    }

    var adapter: SectionedRecyclerViewAdapter? = null
    lateinit var rview: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jadwal)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(true);
        rview = findViewById(R.id.rview_jadwal)
        rview.layoutManager = LinearLayoutManager(this)

        DbMaster.attachDbListener(this)
        DbMaster.getJadwal()
    }

    override fun onDestroy() {
        DbMaster.detachDbListener(this)
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
