/*
 * Room DAO for the jadwalmain and jadwaltanggal tables. Both inserts replace an existing row on
 * key conflict, and jadwaltanggal can be emptied in one call. Reads return jadwaltanggal sorted by
 * orderjadwal, and jadwalmain either sorted by orderjadwalmain or filtered on an exact tgl match.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query

@Dao
interface JadwalDao {
    @Insert(onConflict = REPLACE)
    fun insertJadwalMain(jadwal: Jadwalmain)

    @Insert(onConflict = REPLACE)
    fun insertJadwalTanggal(tgl: Jadwaltanggal)

    @Query("Delete From jadwaltanggal")
    fun clearJadwalTanggal()

    @Query("SELECT * FROM jadwalmain ORDER BY orderjadwalmain")
    fun findJadwalMain(): List<Jadwalmain>

    @Query("SELECT * FROM jadwalmain WHERE tgl= :arg0")
    fun findJadwalMainByTgl(arg0: String): List<Jadwalmain>

    @Query("SELECT * FROM jadwaltanggal ORDER BY orderjadwal")
    fun findJadwalTanggal(): List<Jadwaltanggal>

}
