/*
 * Shows the home menu as a two-column grid of four MenuItem entries and opens a screen for the
 * tapped one. onCreateView fills the list through prepareList, hands it to RecyclerAdapter and
 * registers itself as that adapter's click listener, so onItemClick receives grid positions.
 * onAttach checks that the host implements OnFragmentInteractionListener. newInstance packs two
 * strings into the arguments, which onCreate reads back.
 */
package com.lorrara.duniabola

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.crashlytics.android.Crashlytics

/**
 * A simple [Fragment] subclass.
 * Use the [MainFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MainFragment : Fragment(), RecyclerAdapter.onAdapterItemClickListener {



    /**
     * Both are copied from the arguments in onCreate and stay null when no arguments were set.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null


    private lateinit var recyclerView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var head_pager: ViewPager? = null


    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments.getString(ARG_PARAM1)
            mParam2 = arguments.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater!!.inflate(R.layout.fragment_main, container, false)

        linearLayoutManager = LinearLayoutManager(activity)

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Two spans per row lay the four menu entries out as a two-by-two grid.
        recyclerView.layoutManager = GridLayoutManager(activity,2,GridLayoutManager.VERTICAL, false)
        val menuItemArrayList: ArrayList<MenuItem> = ArrayList<MenuItem>()

        prepareList(menuItemArrayList)
        val recyclerAdapter = RecyclerAdapter(activity, menuItemArrayList)
        recyclerView.adapter = recyclerAdapter
        recyclerAdapter.setAdapterItemClickListener(this)

        return view
    }

    override fun onItemClick(position: Int) {
        // Positions follow the order in which prepareList adds items, not the MenuItem ids.
        // Position 3 is Klasmen Liga (id 4) and opens KlasmenActivity, while position 2, Hasil
        // Bola, only shows a toast and logs. Any other position does nothing.
        when(position){
            0->{startActivity(Intent(context, NewsActivity::class.java))}
            1->{startActivity(Intent(context, JadwalActivity::class.java))}
            2->{
                Toast.makeText(context, "Will be available soon", Toast.LENGTH_SHORT).show()
                Crashlytics.log("TES")
            }
            3->{
                startActivity(Intent(context, KlasmenActivity::class.java))
            }
        }
    }

    /**
     * The order of these adds fixes each item's grid position and therefore its onItemClick
     * branch. The ids run from 1 to 4, one above each position.
     */
    private fun prepareList(menuItemArrayList: ArrayList<MenuItem>) {
        menuItemArrayList.add(MenuItem(1, "Berita Bola", R.drawable.beritaicon))
        menuItemArrayList.add(MenuItem(2, "Jadwal TV", R.drawable.jadwalicon))
        menuItemArrayList.add(MenuItem(3, "Hasil Bola", R.drawable.hasilicon))
        menuItemArrayList.add(MenuItem(4, "Klasmen Liga", R.drawable.klasmenicon))
    }


    fun onButtonPressed(uri: Uri) {
        if (mListener != null) {
            mListener!!.onFragmentInteraction(uri)
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // This throws when the host activity does not implement OnFragmentInteractionListener, so
        // a wrong host fails as soon as it attaches.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes onButtonPressed a no-op once the fragment has left its
        // activity.
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
        /**
         * Both strings are stored under ARG_PARAM1 and ARG_PARAM2 and read back in onCreate.
         */
        fun newInstance(param1: String,  param2: String): MainFragment {
            val fragment = MainFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
