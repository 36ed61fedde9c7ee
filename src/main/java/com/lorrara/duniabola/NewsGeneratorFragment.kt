/*
 * Shows one news category as a single-column vertical RecyclerView. newInstance stores the
 * category name and url in the arguments, and onCreateView reads them, registers with DbMaster and
 * asks it for that category's news. DbMaster replies through OnNewsCommandUpdate, which ignores
 * packages for other categories and builds a new adapter only when the first item's uid differs
 * from the one shown. Tapping an item opens NewsContentActivity with its link, and onDetach
 * unregisters the fragment from DbMaster.
 */
package com.lorrara.duniabola

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/**
 * A simple [Fragment] subclass.
 * Use the [NewsGeneratorFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class NewsGeneratorFragment : Fragment(), DbMaster.DbListener, NewsDataAdapter.onAdapterItemClickListener {
    private var adapter: NewsDataAdapter? = null
    /**
     * Items bound to rview, or null until the first matching update; onItemClick uses it to map a
     * tapped position to a link.
     */
    private var nlistnews:List<News>? = null
    private var name:String? = null
    private var url:String? = null
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Assigned in onCreateView before the DbMaster listener is attached, so news updates reaching
     * this fragment find it set.
     */
    lateinit var rview: RecyclerView

    /**
     * Copies the link to the clipboard as plain text with an empty label, then confirms with a
     * toast.
     */
    override fun onLinkCopied(link: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", link)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context,"Link copied",Toast.LENGTH_LONG).show()
    }

    override fun onItemClick(position: Int) {
        // With no list loaded yet this yields null, and the tap does nothing.
        val news = nlistnews?.get(position)
        if (news != null){

            startActivity(
                Intent(context,NewsContentActivity::class.java)
                .putExtra("url",news.link)
            )


        }
    }

    override fun OnJadwalCommandUpdate(jtotal: List<DbMaster.JadwalPackage>) {

    }

    override fun OnNewsCommandUpdate(news: DbMaster.NewsPackage) {
        if (news.cat == name) {
            // Uid of the first item currently shown, or "" when nothing is shown yet
            val lastUid = if (nlistnews != null) nlistnews?.get(0)?.uid!! else ""
            if (lastUid == news.nl[0].uid) {
                //Nothing change
            } else {
                // Example: shown list starts with uid "a" and the update starts with "b", so the
                // list and adapter are replaced and the click listener is attached again.
                nlistnews = news.nl
                val adapter = NewsDataAdapter(this.activity, news.nl)
                rview.adapter = adapter
                adapter.setAdapterItemClickListener(this)
            }

        }
    }

    override fun OnKlasmenCommandUpdate(klas: DbMaster.KlasmenPackage) {

    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        name = arguments.getString(NewsCategory.NAME)
        url = arguments.getString(NewsCategory.URL)
        val view = inflater!!.inflate(R.layout.fragment_news_generator, container, false)
        rview = view.findViewById<RecyclerView>(R.id.rview)
        rview.layoutManager = GridLayoutManager(activity,1,GridLayoutManager.VERTICAL,false)
        // Attached before the request so DbMaster's reply for this category can reach
        // OnNewsCommandUpdate.
        DbMaster.attachDbListener(this)
        DbMaster.getNews(name!!)



        return view
    }

    fun onButtonPressed(uri: Uri) {
        if (mListener != null) {
            mListener!!.onFragmentInteraction(uri)
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; any other host makes
     * attachment throw.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString()
                    + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        DbMaster.detachDbListener(this)
        mListener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        /**
         * Category values travel through the arguments Bundle, so onCreateView can read them again
         * whenever the fragment is recreated.
         */
        fun newInstance(nc: NewsCategory) : NewsGeneratorFragment {
            val fragment = NewsGeneratorFragment()
            val args = Bundle()
            args.putString(NewsCategory.NAME, nc.name)
            args.putString(NewsCategory.URL, nc.url)
            fragment.arguments = args
            return fragment
        }
    }
}
