/*
 * Implements the News table's queries: insert-or-replace of one News, delete by category, and list
 * by category ordered by ordernews. The constructor prepares an insertion adapter and a reusable
 * delete statement over the shared RoomDatabase, and each write method wraps its work in a
 * transaction. The read method binds the category, walks the cursor and copies each row into a new
 * News through its setters.
 */
package com.lorrara.duniabola;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNews;

  /**
   * One compiled statement shared across calls; each use must acquire it and release it afterwards
   * or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 7 used in bind below; a row with an
        // existing uid replaces the old one.
        return "INSERT OR REPLACE INTO `News`(`uid`,`cat`,`title`,`desc`,`link`,`img`,`ordernews`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // A null field is bound as SQL NULL, and since every News column is NOT NULL and has no
        // default, the insert then fails instead of storing the row.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getCat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCat());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        // ordernews is read as a primitive int, so it is always bound as a number.
        stmt.bindLong(7, value.getOrdernews());
      }
    };
    this.__preparedStmtOfClearNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so news here refers to the News table.
        final String _query = "Delete From news Where cat = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNews(News news) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached; an exception
    // from insert rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearNews(String cat) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNews.acquire();
    __db.beginTransaction();
    try {
      // With a null cat the condition cat = NULL is never true in SQL, so nothing is deleted.
      if (cat == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, cat);
      }
      // The count of deleted rows is returned by this call but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearNews.release(_stmt);
    }
  }

  @Override
  public List<News> findNewsByCategory(String cat) {
    final String _sql = "SELECT * FROM news WHERE cat = ? ORDER BY ordernews";
    // The second argument is the number of placeholders in the query, here the single cat.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cat matches no rows, so the method returns an empty list rather than failing.
    if (cat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfCat = _cursor.getColumnIndexOrThrow("cat");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfOrdernews = _cursor.getColumnIndexOrThrow("ordernews");
      // The list is pre-sized to the row count, so an empty result gives an empty list, never
      // null.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCat;
        _tmpCat = _cursor.getString(_cursorIndexOfCat);
        _item.setCat(_tmpCat);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final int _tmpOrdernews;
        _tmpOrdernews = _cursor.getInt(_cursorIndexOfOrdernews);
        _item.setOrdernews(_tmpOrdernews);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
