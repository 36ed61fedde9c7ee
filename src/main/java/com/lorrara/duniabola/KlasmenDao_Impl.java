/*
 * Saves, clears and reads Klasmen rows through the RoomDatabase given to the constructor. The cat
 * column filters both deletion and lookup. The constructor prepares one insertion adapter and one
 * shared delete that takes a parameter. insertKlasmen and clearKlasmen each run in their own
 * transaction, while findKlasmenByCategory runs a pooled query and maps every cursor row into a
 * new Klasmen. Clearing and re-inserting are separate transactions, so a read between them can see
 * a category empty.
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

public class KlasmenDao_Impl implements KlasmenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfKlasmen;

  /**
   * Reused DELETE with one placeholder for cat; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearKlasmen;

  public KlasmenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKlasmen = new EntityInsertionAdapter<Klasmen>(__db) {
      @Override
      public String createQuery() {
        // Eight text columns followed by orderklasmen; a key collision replaces the existing row.
        return "INSERT OR REPLACE INTO `Klasmen`(`tim`,`main`,`seri`,`menang`,`kalah`,`goal`,`poin`,`cat`,`orderklasmen`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Klasmen value) {
        // Positions 1 to 8 are all bound as strings, including main through poin, so those values
        // are stored and read back as text. A null getter result becomes SQL NULL.
        if (value.getTim() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTim());
        }
        if (value.getMain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMain());
        }
        if (value.getSeri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSeri());
        }
        if (value.getMenang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMenang());
        }
        if (value.getKalah() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKalah());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoal());
        }
        if (value.getPoin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoin());
        }
        if (value.getCat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCat());
        }
        // orderklasmen is bound without a null check and is the sort key for
        // findKlasmenByCategory.
        stmt.bindLong(9, value.getOrderklasmen());
      }
    };
    this.__preparedStmtOfClearKlasmen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose cat equals the bound value; other categories stay.
        final String _query = "Delete From klasmen Where cat = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertKlasmen(final Klasmen klasmen) {
    // A failed insert leaves the transaction unmarked, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKlasmen.insert(klasmen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearKlasmen(final String cat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearKlasmen.acquire();
    __db.beginTransaction();
    try {
      // Binding happens inside try, so a bind failure still ends the transaction and releases the
      // statement. With cat null, cat = NULL matches nothing and no rows are deleted.
      int _argIndex = 1;
      if (cat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cat);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearKlasmen.release(_stmt);
    }
  }

  @Override
  public List<Klasmen> findKlasmenByCategory(final String cat) {
    // Filters and sorts at once: for cat "A" with rows whose orderklasmen values are 2, 0 and 1,
    // the list comes back as 0, 1, 2.
    final String _sql = "SELECT * FROM klasmen WHERE cat = ? ORDER BY orderklasmen";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cat returns an empty list, for the same reason clearKlasmen deletes nothing on null.
    if (cat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTim = _cursor.getColumnIndexOrThrow("tim");
      final int _cursorIndexOfMain = _cursor.getColumnIndexOrThrow("main");
      final int _cursorIndexOfSeri = _cursor.getColumnIndexOrThrow("seri");
      final int _cursorIndexOfMenang = _cursor.getColumnIndexOrThrow("menang");
      final int _cursorIndexOfKalah = _cursor.getColumnIndexOrThrow("kalah");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfPoin = _cursor.getColumnIndexOrThrow("poin");
      final int _cursorIndexOfCat = _cursor.getColumnIndexOrThrow("cat");
      final int _cursorIndexOfOrderklasmen = _cursor.getColumnIndexOrThrow("orderklasmen");
      // No matching rows gives an empty list, never null.
      final List<Klasmen> _result = new ArrayList<Klasmen>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Klasmen _item;
        _item = new Klasmen();
        final String _tmpTim;
        _tmpTim = _cursor.getString(_cursorIndexOfTim);
        _item.setTim(_tmpTim);
        final String _tmpMain;
        _tmpMain = _cursor.getString(_cursorIndexOfMain);
        _item.setMain(_tmpMain);
        final String _tmpSeri;
        _tmpSeri = _cursor.getString(_cursorIndexOfSeri);
        _item.setSeri(_tmpSeri);
        final String _tmpMenang;
        _tmpMenang = _cursor.getString(_cursorIndexOfMenang);
        _item.setMenang(_tmpMenang);
        final String _tmpKalah;
        _tmpKalah = _cursor.getString(_cursorIndexOfKalah);
        _item.setKalah(_tmpKalah);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpPoin;
        _tmpPoin = _cursor.getString(_cursorIndexOfPoin);
        _item.setPoin(_tmpPoin);
        final String _tmpCat;
        _tmpCat = _cursor.getString(_cursorIndexOfCat);
        _item.setCat(_tmpCat);
        final int _tmpOrderklasmen;
        _tmpOrderklasmen = _cursor.getInt(_cursorIndexOfOrderklasmen);
        _item.setOrderklasmen(_tmpOrderklasmen);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
