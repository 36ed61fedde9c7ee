/*
 * A Room entity for one standings row, with every statistic stored as text; the team name is the
 * primary key.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class Klasmen(
    @PrimaryKey
    var tim: String = "",
    var main: String = "",
    var seri: String = "",
    var menang: String = "",
    var kalah: String = "",
    var goal: String = "",
    var poin: String = "",
    var cat: String = "",
    var orderklasmen: Int = 0
)
