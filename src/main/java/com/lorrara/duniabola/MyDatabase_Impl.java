/*
 * Defines and manages the app's SQLite schema of four tables (News, Klasmen, Jadwaltanggal,
 * Jadwalmain) and hands out the DAO objects that read and write them. createOpenHelper wires a
 * RoomOpenHelper delegate that creates or drops the tables, turns on foreign keys when a
 * connection opens, and checks after a migration that each table matches the expected columns and
 * keys. createInvalidationTracker lists the same four tables so Room can notify observers when
 * they change. Each DAO accessor lazily builds one implementation bound to this database and
 * returns that same instance on later calls.
 */
package com.lorrara.duniabola;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class MyDatabase_Impl extends MyDatabase {
  /**
   * Volatile so the unlocked null check in newsDao sees a fully built instance published by
   * another thread; the other two DAO fields follow the same rule.
   */
  private volatile NewsDao _newsDao;

  private volatile KlasmenDao _klasmenDao;

  private volatile JadwalDao _jadwalDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 5, and the hash string passed after it must equal the
    // one written into room_master_table, which RoomOpenHelper compares when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only key, so a second row with the same uid conflicts; NewsDao_Impl relies on
        // that with INSERT OR REPLACE to overwrite rather than duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`uid` TEXT NOT NULL, `cat` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `link` TEXT NOT NULL, `img` TEXT NOT NULL, `ordernews` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Klasmen` (`tim` TEXT NOT NULL, `main` TEXT NOT NULL, `seri` TEXT NOT NULL, `menang` TEXT NOT NULL, `kalah` TEXT NOT NULL, `goal` TEXT NOT NULL, `poin` TEXT NOT NULL, `cat` TEXT NOT NULL, `orderklasmen` INTEGER NOT NULL, PRIMARY KEY(`tim`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Jadwaltanggal` (`tgl` TEXT NOT NULL, `orderjadwal` INTEGER NOT NULL, PRIMARY KEY(`tgl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Jadwalmain` (`duel` TEXT NOT NULL, `waktu` TEXT NOT NULL, `liga` TEXT NOT NULL, `station` TEXT NOT NULL, `tgl` TEXT NOT NULL, `orderjadwalmain` INTEGER NOT NULL, PRIMARY KEY(`duel`), FOREIGN KEY(`tgl`) REFERENCES `Jadwaltanggal`(`tgl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Row id 42 holds the schema identity; INSERT OR REPLACE keeps exactly one such row even
        // if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"14c7f4b165cb721146632c745ac245ff\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays and is overwritten by
        // the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `Klasmen`");
        _db.execSQL("DROP TABLE IF EXISTS `Jadwaltanggal`");
        _db.execSQL("DROP TABLE IF EXISTS `Jadwalmain`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the guard avoids a
        // NullPointerException on every open.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works through this connection.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off by default for each new connection, so without
        // this the ON DELETE CASCADE on Jadwalmain would have no effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: an expected TableInfo is built from column name,
        // type, NOT NULL flag and primary-key position (1 for the key column, 0 otherwise), read
        // back from the file, and compared; the first mismatch throws IllegalStateException
        // showing both versions, so later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(7);
        _columnsNews.put("uid", new TableInfo.Column("uid", "TEXT", true, 1));
        _columnsNews.put("cat", new TableInfo.Column("cat", "TEXT", true, 0));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsNews.put("desc", new TableInfo.Column("desc", "TEXT", true, 0));
        _columnsNews.put("link", new TableInfo.Column("link", "TEXT", true, 0));
        _columnsNews.put("img", new TableInfo.Column("img", "TEXT", true, 0));
        _columnsNews.put("ordernews", new TableInfo.Column("ordernews", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle News(com.lorrara.duniabola.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final HashMap<String, TableInfo.Column> _columnsKlasmen = new HashMap<String, TableInfo.Column>(9);
        _columnsKlasmen.put("tim", new TableInfo.Column("tim", "TEXT", true, 1));
        _columnsKlasmen.put("main", new TableInfo.Column("main", "TEXT", true, 0));
        _columnsKlasmen.put("seri", new TableInfo.Column("seri", "TEXT", true, 0));
        _columnsKlasmen.put("menang", new TableInfo.Column("menang", "TEXT", true, 0));
        _columnsKlasmen.put("kalah", new TableInfo.Column("kalah", "TEXT", true, 0));
        _columnsKlasmen.put("goal", new TableInfo.Column("goal", "TEXT", true, 0));
        _columnsKlasmen.put("poin", new TableInfo.Column("poin", "TEXT", true, 0));
        _columnsKlasmen.put("cat", new TableInfo.Column("cat", "TEXT", true, 0));
        _columnsKlasmen.put("orderklasmen", new TableInfo.Column("orderklasmen", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKlasmen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKlasmen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKlasmen = new TableInfo("Klasmen", _columnsKlasmen, _foreignKeysKlasmen, _indicesKlasmen);
        final TableInfo _existingKlasmen = TableInfo.read(_db, "Klasmen");
        if (! _infoKlasmen.equals(_existingKlasmen)) {
          throw new IllegalStateException("Migration didn't properly handle Klasmen(com.lorrara.duniabola.Klasmen).\n"
                  + " Expected:\n" + _infoKlasmen + "\n"
                  + " Found:\n" + _existingKlasmen);
        }
        final HashMap<String, TableInfo.Column> _columnsJadwaltanggal = new HashMap<String, TableInfo.Column>(2);
        _columnsJadwaltanggal.put("tgl", new TableInfo.Column("tgl", "TEXT", true, 1));
        _columnsJadwaltanggal.put("orderjadwal", new TableInfo.Column("orderjadwal", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJadwaltanggal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJadwaltanggal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJadwaltanggal = new TableInfo("Jadwaltanggal", _columnsJadwaltanggal, _foreignKeysJadwaltanggal, _indicesJadwaltanggal);
        final TableInfo _existingJadwaltanggal = TableInfo.read(_db, "Jadwaltanggal");
        if (! _infoJadwaltanggal.equals(_existingJadwaltanggal)) {
          throw new IllegalStateException("Migration didn't properly handle Jadwaltanggal(com.lorrara.duniabola.Jadwaltanggal).\n"
                  + " Expected:\n" + _infoJadwaltanggal + "\n"
                  + " Found:\n" + _existingJadwaltanggal);
        }
        // tgl here is not part of the key (position 0); it is only the link column to
        // Jadwaltanggal.
        final HashMap<String, TableInfo.Column> _columnsJadwalmain = new HashMap<String, TableInfo.Column>(6);
        _columnsJadwalmain.put("duel", new TableInfo.Column("duel", "TEXT", true, 1));
        _columnsJadwalmain.put("waktu", new TableInfo.Column("waktu", "TEXT", true, 0));
        _columnsJadwalmain.put("liga", new TableInfo.Column("liga", "TEXT", true, 0));
        _columnsJadwalmain.put("station", new TableInfo.Column("station", "TEXT", true, 0));
        _columnsJadwalmain.put("tgl", new TableInfo.Column("tgl", "TEXT", true, 0));
        _columnsJadwalmain.put("orderjadwalmain", new TableInfo.Column("orderjadwalmain", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJadwalmain = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // local and referenced columns; they must match the CREATE statement exactly or validation
        // fails.
        _foreignKeysJadwalmain.add(new TableInfo.ForeignKey("Jadwaltanggal", "CASCADE", "NO ACTION",Arrays.asList("tgl"),Arrays.asList("tgl")));
        final HashSet<TableInfo.Index> _indicesJadwalmain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJadwalmain = new TableInfo("Jadwalmain", _columnsJadwalmain, _foreignKeysJadwalmain, _indicesJadwalmain);
        final TableInfo _existingJadwalmain = TableInfo.read(_db, "Jadwalmain");
        if (! _infoJadwalmain.equals(_existingJadwalmain)) {
          throw new IllegalStateException("Migration didn't properly handle Jadwalmain(com.lorrara.duniabola.Jadwalmain).\n"
                  + " Expected:\n" + _infoJadwalmain + "\n"
                  + " Found:\n" + _existingJadwalmain);
        }
      }
    }, "14c7f4b165cb721146632c745ac245ff");
    // The database file name comes from the configuration, and the open callback above is what
    // runs create, open and migration checks on that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These table names must match those in the CREATE statements, since the tracker watches
    // changes by name.
    return new InvalidationTracker(this, "News", "Klasmen", "Jadwaltanggal", "Jadwalmain");
  }

  /**
   * Double-checked locking: the common path returns without locking, and the second null check
   * inside the lock stops two threads from each building a NewsDao_Impl.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public KlasmenDao klasmenDao() {
    if (_klasmenDao != null) {
      return _klasmenDao;
    } else {
      synchronized(this) {
        if(_klasmenDao == null) {
          _klasmenDao = new KlasmenDao_Impl(this);
        }
        return _klasmenDao;
      }
    }
  }

  @Override
  public JadwalDao jadwalDao() {
    if (_jadwalDao != null) {
      return _jadwalDao;
    } else {
      synchronized(this) {
        if(_jadwalDao == null) {
          _jadwalDao = new JadwalDao_Impl(this);
        }
        return _jadwalDao;
      }
    }
  }
}
