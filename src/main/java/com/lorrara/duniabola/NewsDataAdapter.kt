/*
 * Binds a list of News items to card rows in a RecyclerView and loads each image with Picasso.
 * Taps and long presses go to a listener that the host must set through
 * setAdapterItemClickListener. A tap reports the row position and a long press reports the item's
 * link. A null list is treated as empty.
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

import com.squareup.picasso.Picasso

class NewsDataAdapter(private val context: Context, private val nl : List<News>?) : RecyclerView.Adapter<NewsDataAdapter.ViewHolder>(){

    /**
     * This is lateinit, so touching a card before a listener is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var OnItemClick : onAdapterItemClickListener

    fun setAdapterItemClickListener(p: onAdapterItemClickListener) {
        OnItemClick = p
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var title : TextView
        var desc : TextView
        var img : ImageView
        var card : CardView
        init {
            title = itemView.findViewById<TextView>(R.id.news_title)
            desc = itemView.findViewById<TextView>(R.id.news_desc)
            img = itemView.findViewById<ImageView>(R.id.news_img)
            card = itemView.findViewById(R.id.card_news)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (nl != null) {
            var news = nl[position]
            holder.title.setText(news.title.trim())
            holder.desc.setText(news.desc.trim())
            Picasso.with(context).load(news.img).into(holder.img)
            holder.card.setOnClickListener {
                // The position is captured at bind time, so it refers to the row's index when the
                // row was last bound.
                OnItemClick.onItemClick(position)
            }
            holder.card.setOnLongClickListener {
                OnItemClick.onLinkCopied(news.link)
                // Returning true consumes the long press, so the normal click does not also fire.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
        val card = itemView.findViewById<CardView>(R.id.card_news)
        // Styling is applied once per inflated view rather than on every bind, because holders are
        // reused.
        card.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        card.maxCardElevation = 2f
        card.radius = 25f
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        if (nl != null) {
            return nl.size
        }
        return 0
    }

    public interface onAdapterItemClickListener {
        fun onItemClick(position: Int)
        fun onLinkCopied(link: String)
    }

}
