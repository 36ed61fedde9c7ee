/*
 * Room access to the news table, scoped by category: read a category's items sorted by ordernews,
 * delete all of them, or insert one item.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query

@Dao
interface NewsDao {
    @Query("SELECT * FROM news WHERE cat = :arg0 ORDER BY ordernews")
    fun findNewsByCategory(cat : String)  : List<News>

    @Query("Delete From news Where cat = :arg0")
    fun clearNews(cat: String)

    /**
     * REPLACE overwrites any row that has the same uid.
     */
    @Insert(onConflict = REPLACE)
    fun insertNews(news: News)
}
