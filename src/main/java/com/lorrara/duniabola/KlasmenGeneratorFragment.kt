/*
 * Shows one klasmen category's table in a single-column RecyclerView. newInstance stores the
 * category name and url in the arguments. onCreateView reads them back, registers the fragment
 * with DbMaster and requests that category's klasmen. Packages reach it through
 * OnKlasmenCommandUpdate, which replaces the list adapter only when the package's cat equals this
 * fragment's name, and ignores packages for other categories. onDetach unregisters from DbMaster.
 */
package com.lorrara.duniabola

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [KlasmenGeneratorFragment.OnFragmentInteractionListener] interface
 * to handle interaction events.
 * Use the [KlasmenGeneratorFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class KlasmenGeneratorFragment : Fragment(),DbMaster.DbListener {

        override fun OnJadwalCommandUpdate(jtotal: List<DbMaster.JadwalPackage>) {
        }

        override fun OnKlasmenCommandUpdate(klas: DbMaster.KlasmenPackage) {
            // Matching on name keeps packages requested by other category pages out of this list.
            // The update relies on rview having been set in onCreateView.
            if (klas.cat==name){
                val adapter = KlasmenDataAdapter(activity,klas.kl)
                rview.adapter = adapter
            }
        }

        override fun OnNewsCommandUpdate(news: DbMaster.NewsPackage) {
        }




    private var mListener: OnFragmentInteractionListener? = null



    lateinit var rview : RecyclerView

    private var name : String? = null
    private var url : String? = null
    private var nlistklasmen : List<Klasmen>? = null
    private var adapter : KlasmenDataAdapter? = null

    companion object {

        fun newInstance(klasmen: KlasmenCategory): KlasmenGeneratorFragment {
            val fragment = KlasmenGeneratorFragment()
            val args = Bundle()
            args.putString(KlasmenCategory.NAME, klasmen.name)
            args.putString(KlasmenCategory.URL, klasmen.url)

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater!!.inflate(R.layout.fragment_klasmen_generator, container, false)
        // The arguments are expected to have been set by newInstance.
        name = arguments.getString(KlasmenCategory.NAME)
        url = arguments.getString(KlasmenCategory.URL)
        rview=view.findViewById<RecyclerView>(R.id.rview_klasmen)
        rview.setLayoutManager(GridLayoutManager(activity,1,GridLayoutManager.VERTICAL, false))
        // The listener is attached before getKlasmen so that an update produced by the request can
        // reach this fragment.
        DbMaster.attachDbListener(this)
        DbMaster.getKlasmen(name!!)

        return  view

    }

    fun onButtonPressed(uri: Uri) {
        if (mListener != null) {
            mListener!!.onFragmentInteraction(uri)
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener, or attaching fails with
        // a RuntimeException.
        if (context  is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        // This pairs with the attach in onCreateView, so later DbMaster updates stop reaching this
        // fragment.
        DbMaster.detachDbListener(this)
    }





    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
