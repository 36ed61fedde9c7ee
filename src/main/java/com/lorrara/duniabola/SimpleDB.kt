/*
 * Holds one app-wide TinyDB store built from the application context.
 */
package com.lorrara.duniabola

import com.mukesh.tinydb.TinyDB

object SimpleDB {
    var db = TinyDB(App.getApplicationContext())

    enum class Data {
        INDEX_HEADER
    }
}
