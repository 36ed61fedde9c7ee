/*
 * Stores and reads rows of two tables, Jadwaltanggal and Jadwalmain, through the RoomDatabase
 * passed to the constructor. The constructor builds two insertion adapters and one shared delete
 * statement once. Each write method borrows one of them and runs it inside its own transaction.
 * Each read method builds a pooled query, walks the cursor into new entity objects and returns
 * them as a list. Every member works on the single __db handle, and inserts replace conflicting
 * rows rather than failing.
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

public class JadwalDao_Impl implements JadwalDao {
  /**
   * Database handle used by every adapter, statement and query in this class; all transactions
   * begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insertJadwalTanggal for every insert; it binds one Jadwaltanggal per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJadwaltanggal;

  private final EntityInsertionAdapter __insertionAdapterOfJadwalmain;

  /**
   * Single reusable DELETE; clearJadwalTanggal acquires it and must release it afterwards so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearJadwalTanggal;

  public JadwalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJadwaltanggal = new EntityInsertionAdapter<Jadwaltanggal>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing unique or primary key
        // overwrite that row instead of raising a constraint error, so inserting the same key
        // twice leaves one row.
        return "INSERT OR REPLACE INTO `Jadwaltanggal`(`tgl`,`orderjadwal`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Jadwaltanggal value) {
        // Placeholders are 1-based and follow the column list above: 1 is tgl, 2 is orderjadwal. A
        // null tgl goes in as SQL NULL instead of going through bindString.
        if (value.getTgl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTgl());
        }
        // orderjadwal has no null check, so it is bound as a number on every insert.
        stmt.bindLong(2, value.getOrderjadwal());
      }
    };
    this.__insertionAdapterOfJadwalmain = new EntityInsertionAdapter<Jadwalmain>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Jadwalmain`(`duel`,`waktu`,`liga`,`station`,`tgl`,`orderjadwalmain`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Jadwalmain value) {
        // Each text column gets the same null check. Positions 1 to 5 match duel, waktu, liga,
        // station and tgl in the INSERT, and 6 takes orderjadwalmain; changing the column list
        // without these indexes would put values in the wrong columns.
        if (value.getDuel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDuel());
        }
        if (value.getWaktu() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWaktu());
        }
        if (value.getLiga() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLiga());
        }
        if (value.getStation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStation());
        }
        if (value.getTgl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTgl());
        }
        stmt.bindLong(6, value.getOrderjadwalmain());
      }
    };
    this.__preparedStmtOfClearJadwalTanggal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed and Jadwalmain is untouched. SQLite matches
        // table names without regard to case, so this reaches the Jadwaltanggal table.
        final String _query = "Delete From jadwaltanggal";
        return _query;
      }
    };
  }

  @Override
  public void insertJadwalTanggal(final Jadwaltanggal jadwaltanggal) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back; on success it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJadwaltanggal.insert(jadwaltanggal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertJadwalMain(final Jadwalmain jadwalmain) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfJadwalmain.insert(jadwalmain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearJadwalTanggal() {
    // Acquired before the transaction and released only after endTransaction, inside finally, so
    // it returns for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearJadwalTanggal.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this deletes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearJadwalTanggal.release(_stmt);
    }
  }

  @Override
  public List<Jadwaltanggal> findJadwalTanggal() {
    // Sorted by orderjadwal ascending; rows with equal values have no set order.
    final String _sql = "SELECT * FROM jadwaltanggal ORDER BY orderjadwal";
    // The 0 is the count of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException for a missing column before any row is read.
      final int _cursorIndexOfTgl = _cursor.getColumnIndexOrThrow("tgl");
      final int _cursorIndexOfOrderjadwal = _cursor.getColumnIndexOrThrow("orderjadwal");
      // With no rows the loop never runs, so an empty list is returned, not null.
      final List<Jadwaltanggal> _result = new ArrayList<Jadwaltanggal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Jadwaltanggal _item;
        _item = new Jadwaltanggal();
        final String _tmpTgl;
        _tmpTgl = _cursor.getString(_cursorIndexOfTgl);
        _item.setTgl(_tmpTgl);
        final int _tmpOrderjadwal;
        _tmpOrderjadwal = _cursor.getInt(_cursorIndexOfOrderjadwal);
        _item.setOrderjadwal(_tmpOrderjadwal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query object is then released; both happen even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Jadwalmain> findJadwalMain() {
    // Same read path as findJadwalTanggal, over every Jadwalmain row.
    final String _sql = "SELECT * FROM jadwalmain ORDER BY orderjadwalmain";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDuel = _cursor.getColumnIndexOrThrow("duel");
      final int _cursorIndexOfWaktu = _cursor.getColumnIndexOrThrow("waktu");
      final int _cursorIndexOfLiga = _cursor.getColumnIndexOrThrow("liga");
      final int _cursorIndexOfStation = _cursor.getColumnIndexOrThrow("station");
      final int _cursorIndexOfTgl = _cursor.getColumnIndexOrThrow("tgl");
      final int _cursorIndexOfOrderjadwalmain = _cursor.getColumnIndexOrThrow("orderjadwalmain");
      final List<Jadwalmain> _result = new ArrayList<Jadwalmain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Jadwalmain _item;
        _item = new Jadwalmain();
        final String _tmpDuel;
        _tmpDuel = _cursor.getString(_cursorIndexOfDuel);
        _item.setDuel(_tmpDuel);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmpLiga;
        _tmpLiga = _cursor.getString(_cursorIndexOfLiga);
        _item.setLiga(_tmpLiga);
        final String _tmpStation;
        _tmpStation = _cursor.getString(_cursorIndexOfStation);
        _item.setStation(_tmpStation);
        final String _tmpTgl;
        _tmpTgl = _cursor.getString(_cursorIndexOfTgl);
        _item.setTgl(_tmpTgl);
        final int _tmpOrderjadwalmain;
        _tmpOrderjadwalmain = _cursor.getInt(_cursorIndexOfOrderjadwalmain);
        _item.setOrderjadwalmain(_tmpOrderjadwalmain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Jadwalmain> findJadwalMainByTgl(final String tgl) {
    // There is no ORDER BY, so unlike findJadwalMain the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM jadwalmain WHERE tgl= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tgl is bound as NULL, and tgl = NULL is never true in SQL. A null argument therefore
    // yields an empty list, even when rows have a null tgl.
    if (tgl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tgl);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDuel = _cursor.getColumnIndexOrThrow("duel");
      final int _cursorIndexOfWaktu = _cursor.getColumnIndexOrThrow("waktu");
      final int _cursorIndexOfLiga = _cursor.getColumnIndexOrThrow("liga");
      final int _cursorIndexOfStation = _cursor.getColumnIndexOrThrow("station");
      final int _cursorIndexOfTgl = _cursor.getColumnIndexOrThrow("tgl");
      final int _cursorIndexOfOrderjadwalmain = _cursor.getColumnIndexOrThrow("orderjadwalmain");
      final List<Jadwalmain> _result = new ArrayList<Jadwalmain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Jadwalmain _item;
        _item = new Jadwalmain();
        final String _tmpDuel;
        _tmpDuel = _cursor.getString(_cursorIndexOfDuel);
        _item.setDuel(_tmpDuel);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmpLiga;
        _tmpLiga = _cursor.getString(_cursorIndexOfLiga);
        _item.setLiga(_tmpLiga);
        final String _tmpStation;
        _tmpStation = _cursor.getString(_cursorIndexOfStation);
        _item.setStation(_tmpStation);
        final String _tmpTgl;
        _tmpTgl = _cursor.getString(_cursorIndexOfTgl);
        _item.setTgl(_tmpTgl);
        final int _tmpOrderjadwalmain;
        _tmpOrderjadwalmain = _cursor.getInt(_cursorIndexOfOrderjadwalmain);
        _item.setOrderjadwalmain(_tmpOrderjadwalmain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
