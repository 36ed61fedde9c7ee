/*
 * Shares one Volley request queue, built on first use from the application context, across the
 * app.
 */
package com.lorrara.duniabola

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

object VolleyMaster {
    private val mRequestQueue = Volley.newRequestQueue(App.getApplicationContext())
    fun getRequestQueue(): RequestQueue = mRequestQueue
}
