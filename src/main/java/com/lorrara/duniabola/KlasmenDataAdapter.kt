/*
 * Lists standings rows in a RecyclerView. Each item inflates item_klasmen, and onBindViewHolder
 * fills seven text views from the Klasmen at that position. The item count follows kllist.
 */
package com.lorrara.duniabola

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class KlasmenDataAdapter(val context: Context, var kllist: List<Klasmen>) : RecyclerView.Adapter<KlasmenDataAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_klasmen, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val kl = kllist[position]
            // Rank is shown one-based: an orderklasmen of 0 displays as "1".
            holder.no.text = (kl.orderklasmen + 1).toString()
            holder.tim.text = kl.tim
            holder.main.text = kl.main
            holder.menang.text = kl.menang
            // The seri field feeds the draw column; goal and cat are not displayed.
            holder.draw.text = kl.seri
            holder.kalah.text = kl.kalah
            holder.poin.text = kl.poin
        }

        override fun getItemCount(): Int {
            return kllist.size
        }

        /**
         * The views are looked up once when the holder is created, so binding only sets text.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var no: TextView = itemView.findViewById(R.id.no)
            var tim: TextView = itemView.findViewById(R.id.tim)
            var main: TextView = itemView.findViewById(R.id.main)
            var menang: TextView = itemView.findViewById(R.id.menang)
            var draw: TextView = itemView.findViewById(R.id.draw)
            var kalah: TextView = itemView.findViewById(R.id.kalah)
            var poin: TextView = itemView.findViewById(R.id.poin)

        }
}
