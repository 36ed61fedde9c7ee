/*
 * Room entity for one news item: uid is the primary key, and ordernews sets the item's position
 * within its category.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class News(
        @PrimaryKey var uid : String = "",
        var cat : String = "",
        var title : String = "",
        var desc : String = "",
        var link : String = "",
        var img : String = "",
        var ordernews : Int = 0
)
