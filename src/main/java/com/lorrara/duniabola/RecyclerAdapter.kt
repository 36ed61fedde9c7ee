/*
 * Binds MenuItem entries to white rounded cards showing each item's title and drawable, and
 * reports card taps by adapter position. setAdapterItemClickListener must run before any card is
 * tapped, because the tap handler calls the lateinit OnItemClick.
 */
package com.lorrara.duniabola

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class RecyclerAdapter(private val context: Context, private val list: MutableList<MenuItem>) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {
    /**
     * Reading this before setAdapterItemClickListener throws UninitializedPropertyAccessException.
     */
    lateinit var OnItemClick: onAdapterItemClickListener

    fun setAdapterItemClickListener(p: onAdapterItemClickListener) {
        OnItemClick = p
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_menu,parent,false)
        val card = view.findViewById<CardView>(R.id.card_view)
        // Card styling is applied once when a view is created, not on every bind, so recycled
        // cards keep it.
        card.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        card.maxCardElevation = 2f
        card.radius = 35f
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.titleText.text = item.title
        holder.imgPic.setImageResource(item.drawable)

        // The lambda captures the position passed to this bind, which is the index reported on
        // tap.
        holder.card.setOnClickListener { v -> OnItemClick.onItemClick(position)}



    }

    override fun getItemCount(): Int {
        return list.size

    }

    /**
     * Looks up the title, image and card views once per holder, so binding only assigns content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView
        var imgPic: ImageView
        var card: CardView

        init {
            titleText = itemView.findViewById<TextView>(R.id.item_title)
            // item_img must be an ImageView, or this throws when the holder is created.
            imgPic = itemView.findViewById<ImageView>(R.id.item_img)
            card = itemView.findViewById<CardView>(R.id.card_view)

        }


    }

    interface onAdapterItemClickListener {
        fun onItemClick(position:Int)
    }
}
