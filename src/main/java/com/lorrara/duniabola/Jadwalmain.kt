/*
 * Room entity for one scheduled match, keyed by its duel text. Its tgl must equal an existing
 * Jadwaltanggal tgl, and deleting that date row deletes the match by cascade.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey

@Entity(foreignKeys = arrayOf(
        ForeignKey(entity = Jadwaltanggal::class,
                parentColumns = arrayOf("tgl"),
                childColumns = arrayOf("tgl"),
                onDelete = ForeignKey.CASCADE)))
data class Jadwalmain (@PrimaryKey var duel : String = "", var waktu: String = "", var liga: String = "", var station: String = "", var tgl: String = "", var orderjadwalmain: Int = 0)
