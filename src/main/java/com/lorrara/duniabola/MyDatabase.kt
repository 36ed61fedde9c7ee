/*
 * Room database over the News, Klasmen, Jadwaltanggal and Jadwalmain tables, exposing jadwal,
 * klasmen and news DAOs, at schema version 5.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

@Database(entities = arrayOf(News::class,Klasmen::class, Jadwaltanggal::class, Jadwalmain::class), version = 5)
abstract class MyDatabase : RoomDatabase() {
    abstract fun jadwalDao(): JadwalDao
    abstract fun klasmenDao(): KlasmenDao
    abstract fun newsDao(): NewsDao

}
