package com.lorrara.duniabola

import com.mukesh.tinydb.TinyDB

object SimpleDB {
    var db = TinyDB(App.applicationContext)

    enum class Data {
        INDEX_HEADER
    }
}
