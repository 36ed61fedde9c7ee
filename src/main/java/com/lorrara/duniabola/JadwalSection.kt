/*
 * Renders one date's group of match schedule entries as a section of a sectioned RecyclerView,
 * with a header line for the date and one card per entry. The section holds a
 * DbMaster.JadwalPackage: its jl list supplies the item count and row texts, dt supplies the
 * header date, and liveType chooses the card colours. The library creates holders through
 * getItemViewHolder and getHeaderViewHolder and then fills them through the matching bind methods.
 */
package com.lorrara.duniabola

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import java.text.SimpleDateFormat
import java.util.Calendar

class JadwalSection (var jtgl: DbMaster.JadwalPackage) : StatelessSection( SectionParameters.Builder(R.layout.section_item)
        .headerResourceId(R.layout.section_header)
        .build()) {

    /**
     * The item count is the size of jl, so any position passed to onBindItemViewHolder must stay
     * below this value to index jl safely.
     */
    override fun getContentItemsTotal(): Int {
        return jtgl.jl.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    @SuppressLint("NewApi")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = jtgl.jl[position]
        var itemViewHolder = holder as ItemViewHolder
        itemViewHolder.itemDuel.text = item.duel
        itemViewHolder.itemStation.text = item.station
        itemViewHolder.itemLiga.text = item.liga
        itemViewHolder.itemWaktu.text = item.waktu
        // Every branch of the when below sets the background and all four text colours, which
        // matters because holders are recycled. A reused card would otherwise keep the previous
        // item's colours.
        itemViewHolder.itemCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        itemViewHolder.itemCard.maxCardElevation = 2f
        itemViewHolder.itemCard.radius = 25f
        // The colour depends only on the package's liveType, so every card in one section shares
        // it: NOW is green, FUTURE is light blue, and anything else is white with black text.
        when (jtgl.liveType) {
            Jadwaltanggal.Companion.LiveType.NOW -> {
                itemViewHolder.itemCard.setCardBackgroundColor(Color.parseColor("#a4c639"))
                itemViewHolder.itemDuel.setTextColor(Color.WHITE)
                itemViewHolder.itemWaktu.setTextColor(Color.WHITE)
                itemViewHolder.itemLiga.setTextColor(Color.WHITE)
                itemViewHolder.itemStation.setTextColor(Color.WHITE)
            }
            Jadwaltanggal.Companion.LiveType.FUTURE -> {
                itemViewHolder.itemCard.setCardBackgroundColor(Color.parseColor("#00BFFF"))
                itemViewHolder.itemDuel.setTextColor(Color.WHITE)
                itemViewHolder.itemWaktu.setTextColor(Color.WHITE)
                itemViewHolder.itemLiga.setTextColor(Color.WHITE)
                itemViewHolder.itemStation.setTextColor(Color.WHITE)
            }
            else -> {
                itemViewHolder.itemCard.setCardBackgroundColor(Color.WHITE)
                itemViewHolder.itemDuel.setTextColor(Color.BLACK)
                itemViewHolder.itemWaktu.setTextColor(Color.BLACK)
                itemViewHolder.itemLiga.setTextColor(Color.BLACK)
                itemViewHolder.itemStation.setTextColor(Color.BLACK)
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    @SuppressLint("NewApi")
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // dt must follow dd/MM/yyyy, or SimpleDateFormat.parse throws ParseException.
        val tglString = jtgl.dt
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val d = sdf.parse(tglString)
        val cal = Calendar.getInstance()
        // Today is truncated to midnight in the default time zone, and the parsed date is also at
        // midnight. compareTo therefore returns 0 only when both fall on the same calendar day.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val time = cal.time
        val headHolder = holder as HeaderViewHolder
        // The live icon shows only for today's section. Both branches set visibility because the
        // header view may be recycled.
        if (time.compareTo(d) == 0) {
            headHolder.liveImg.visibility = View.VISIBLE
        } else {
            headHolder.liveImg.visibility = View.GONE
        }
        // The month number is read from the raw string's second field, not from d. For example,
        // "07" parses to 7 and gives "Juli", while any value outside 1–11, such as 12 or 13, falls
        // to "Desember".
        var parts = tglString.split("/")
        var month = Integer.parseInt(parts[1])
        var monthName = ""
        when (month) {
            1 -> {
                monthName = "Januari"
            }
            2 -> {
                monthName = "Februari"
            }
            3 -> {
                monthName = "Maret"
            }
            4 -> {
                monthName = "April"
            }
            5 -> {
                monthName = "Mei"
            }
            6 -> {
                monthName = "Juni"
            }
            7 -> {
                monthName = "Juli"
            }
            8 -> {
                monthName = "Agustus"
            }
            9 -> {
                monthName = "September"
            }
            10 -> {
                monthName = "Oktober"
            }
            11 -> {
                monthName = "November"
            }
            else -> {
                monthName = "Desember"
            }
        }
        val calendar = Calendar.getInstance()
        calendar.time = d
        // The weekday comes from the parsed Date. All seven Calendar constants are covered, so
        // dayName is never left empty for a valid date.
        var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        var dayName = ""
        when (dayOfWeek) {
            Calendar.SUNDAY -> {
                dayName = "Minggu"
            }
            Calendar.MONDAY -> {
                dayName = "Senin"
            }
            Calendar.TUESDAY -> {
                dayName = "Selasa"
            }
            Calendar.WEDNESDAY -> {
                dayName = "Rabu"
            }
            Calendar.THURSDAY -> {
                dayName = "Kamis"
            }
            Calendar.FRIDAY -> {
                dayName = "Jumat"
            }
            Calendar.SATURDAY -> {
                dayName = "Sabtu"
            }
        }

        // The header joins the day name, a comma, the day field exactly as written (leading zero
        // kept) and the month name, leaving out the year. For example, a Monday with fields "07"
        // and "7" gives "Senin, 07 Juli".
        headHolder.headerText.text = (dayName + ", " + parts[0] + " " +  monthName)
        // Or-ing the flag keeps the existing paint flags and adds underlining.
        headHolder.headerText.paintFlags = headHolder.headerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * The views are looked up once, when the holder is built. If section_item lacks any of these
     * ids, assigning the null result to a non-null property throws right away.
     */
    class ItemViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var itemDuel: TextView = view.findViewById<TextView>(R.id.item_duel)
        var itemWaktu: TextView = view.findViewById<TextView>(R.id.item_waktu)
        var itemStation: TextView = view.findViewById<TextView>(R.id.item_station)
        var itemLiga: TextView = view.findViewById<TextView>(R.id.item_liga)
        var itemCard: CardView = view.findViewById<CardView>(R.id.card_jadwal)
    }

    /**
     * Holds the header text and live icon from section_header; onBindHeaderViewHolder fills both.
     */
    class HeaderViewHolder(var view: View) :
            RecyclerView.ViewHolder(view) {
        var headerText: TextView = view.findViewById<TextView>(R.id.text_header)
        var liveImg: ImageView = view.findViewById<ImageView>(R.id.livenow)

    }

}
