/*
 * Room entity for one schedule date, keyed by its dd/MM/yyyy text, with a helper that sorts such a
 * date string against today into past, today or future.
 */
package com.lorrara.duniabola

import android.annotation.SuppressLint
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.text.SimpleDateFormat
import java.util.Calendar

@Entity
data class Jadwaltanggal (@PrimaryKey(autoGenerate = false) var tgl: String = "", var orderjadwal: Int = 0) {
    companion object {
        @SuppressLint("NewApi")
        fun getLiveType (tgl: String): LiveType {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val d = sdf.parse(tgl)
            val cal = Calendar.getInstance()
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val time = cal.time
            return if (time.compareTo(d) == 0){
                LiveType.NOW
            } else if (time.compareTo(d) < 0) {
                LiveType.FUTURE
            } else {
                LiveType.PASS
            }
        }
        enum class LiveType {
            PASS, NOW, FUTURE
        }
    }
}
