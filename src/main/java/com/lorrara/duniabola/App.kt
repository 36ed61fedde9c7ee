/*
 * Stores the Application instance at construction, so getApplicationContext works anywhere;
 * calling it before any App exists throws.
 */
package com.lorrara.duniabola

import android.app.Application
import android.content.Context

class App : Application() {

    companion object {

        private var instance: App? = null

        fun getApplicationContext() : Context {
            return instance!!.applicationContext
        }
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

    }
}
