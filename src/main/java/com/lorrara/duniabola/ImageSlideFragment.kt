/*
 * Shows one header advert page. newInstance packs a HeadAdv's fields into the arguments Bundle,
 * and onCreateView reads them back to load the header drawable with Picasso. It also shows or
 * hides a floating button that opens the advert's install URL through an ACTION_VIEW intent. The
 * hosting context must implement OnFragmentInteractionListener or attaching throws, and the
 * listener is held only between onAttach and onDetach.
 */
package com.lorrara.duniabola

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso

class ImageSlideFragment : Fragment() {
    private var mTitle: String? = null
    private var mImg: String? = null

    private var mListener: OnFragmentInteractionListener? = null
    lateinit var mUrlInstall: String

    override fun onCreateView(
            inflater: LayoutInflater?, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Relies on the arguments set by newInstance; the click handler below reads this field
        // when tapped.
        mUrlInstall = arguments.getString(HeadAdv.URL_INSTALL)
        val view = inflater!!.inflate(R.layout.fragment_image_slide, container, false)
        val img = view.findViewById<ImageView>(R.id.img)
        val fab = view.findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(mUrlInstall)
            startActivity(browserIntent)
        }


        if (arguments.getBoolean(HeadAdv.SHOW_INSTALL)) {
            fab.show()
        } else {
            fab.hide()
        }
        mImg = arguments.getString(HeadAdv.IMG_HEAD)
        // The header image is a drawable resource looked up by its name
        Picasso.with(activity).load(resources.getIdentifier(mImg, "drawable", activity.packageName)).into(img)
        return view
    }

    /**
     * Forwards the uri to the host; does nothing once onDetach has cleared the listener.
     */
    fun onButtonPressed(uri: Uri) {
        mListener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Failing here means a host that lacks the interface crashes on attach instead of
            // silently dropping onButtonPressed events.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        fun newInstance(head: HeadAdv) =
                ImageSlideFragment().apply {
                    arguments = Bundle().apply {
                        putString(HeadAdv.TITLE_HEAD, head.title)
                        putString(HeadAdv.IMG_HEAD, head.img)
                        putInt(HeadAdv.IMG_TYPE, head.imgType)
                        putBoolean(HeadAdv.SHOW_INSTALL,head.showInstallButton)
                        putString(HeadAdv.URL_INSTALL,head.urlInstall)
                    }
                }
    }
}
