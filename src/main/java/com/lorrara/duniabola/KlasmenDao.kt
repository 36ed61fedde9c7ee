/*
 * Room queries for standings rows, keyed by the category in cat.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface KlasmenDao {
    /**
     * :arg0 binds the method's first argument; ordering by orderklasmen gives table order.
     */
    @Query("SELECT * FROM klasmen WHERE cat = :arg0 ORDER BY orderklasmen")
    fun findKlasmenByCategory(cat: String): List<Klasmen>

    @Query("Delete From klasmen Where cat = :arg0")
    fun clearKlasmen(cat: String)

    /**
     * Because tim is the primary key, inserting a team already stored replaces that row, even if
     * its cat differs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKlasmen(klasmen: Klasmen)

}
