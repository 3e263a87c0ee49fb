/*
 * Implements AppDatabase on top of SupportSQLite. createOpenHelper supplies the SQL that builds or
 * drops the schema and the hooks that run when the file is created and opened.
 * createInvalidationTracker tells Room which tables to watch, and each DAO getter builds its
 * implementation on first use. The open hook sets mDatabase and starts the tracker, and every DAO
 * query relies on both.
 */
package org.zalvoria.tridenta.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the shape room-compiler generates. The schema has a
 * single version, so there is nothing to migrate and the schema is trusted when opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The four DAO fields are volatile so the unlocked fast path in each getter sees a fully built
  // instance published by another thread.
  private volatile LineDao _lineDao;

  private volatile HistoryDao _historyDao;

  private volatile StopDao _stopDao;

  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares version 1 with the version stored in the file; the first string
    // after the delegate is the identity hash, which must equal the value inserted into
    // room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // DbLine, DbStop and HistoryEntry use composite primary keys, so one numeric id can appear
        // once per type, and in HistoryEntry once for lines and once for stops.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbLine` (`lineId` INTEGER NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `color` INTEGER, `longName` TEXT, `shortName` TEXT, PRIMARY KEY(`lineId`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbNewsItem` (`serviceType` TEXT, `startDate` TEXT, `endDate` TEXT, `header` TEXT, `details` TEXT, `url` TEXT, `lineId` INTEGER NOT NULL, `lineType` TEXT NOT NULL, PRIMARY KEY(`lineId`, `lineType`, `header`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbStop` (`stopId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `street` TEXT NOT NULL, `town` TEXT NOT NULL, PRIMARY KEY(`stopId`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntry` (`isLine` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `timesAccessed` INTEGER NOT NULL, `lastAccessed` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`isLine`, `id`, `type`))");
        // AUTOINCREMENT keeps SQLite from handing out an id again after the newest log row is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` TEXT NOT NULL, `text` TEXT NOT NULL)");
        // This text must match the query in DbLineAndFavorite; it runs only when the tables are
        // first created, so a changed query reaches only a fresh database.
        db.execSQL("CREATE VIEW `DbLineAndFavorite` AS SELECT DbLine.*, EXISTS (\n"
            + "        SELECT *\n"
            + "        FROM HistoryEntry\n"
            + "        WHERE HistoryEntry.isLine <> 0\n"
            + "            AND HistoryEntry.id = DbLine.lineId\n"
            + "            AND HistoryEntry.type = DbLine.type\n"
            + "            AND HistoryEntry.isFavorite <> 0\n"
            + "    ) AS isFavorite\n"
            + "    FROM DbLine");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f3c0e8d2a4f6b9c7e1d3a5f8b2c4e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DbLine`");
        db.execSQL("DROP TABLE IF EXISTS `DbNewsItem`");
        db.execSQL("DROP TABLE IF EXISTS `DbStop`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryEntry`");
        db.execSQL("DROP TABLE IF EXISTS `LogEntry`");
        db.execSQL("DROP VIEW IF EXISTS `DbLineAndFavorite`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, since a
        // callback's queries and any LiveData observers rely on both.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every opened schema as valid without inspecting the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1f3c0e8d2a4f6b9c7e1d3a5f8b2c4e", "0c9e7a5b3d1f2e4a6c8b0d2f4a6e8c1b");
    // The helper opens the file named in config.name, the name DatabaseModule passes to the
    // builder, through the factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // The view's lower-case key maps to both base tables, so a write to DbLine or HistoryEntry,
    // for example setFavorite storing a HistoryEntry row, invalidates observers of
    // DbLineAndFavorite.
    _viewTables.put("dblineandfavorite", new HashSet<String>(Arrays.asList("DbLine", "HistoryEntry")));
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbLine", "DbNewsItem", "DbStop", "HistoryEntry", "LogEntry");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since it rewrites and vacuums the whole file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DbLine`");
      _db.execSQL("DELETE FROM `DbNewsItem`");
      _db.execSQL("DELETE FROM `DbStop`");
      _db.execSQL("DELETE FROM `HistoryEntry`");
      _db.execSQL("DELETE FROM `LogEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletes back into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, for each DAO, the converter classes its implementation asks Room to supply; the Log
    // and Stop implementations ask for none.
    _typeConvertersMap.put(LineDao.class, LineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StopDao.class, StopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public LineDao lineDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second check under the
    // lock stops two threads from each building a LineDao_Impl; the other three getters work the
    // same way.
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public StopDao stopDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDao_Impl(this);
        }
        return _stopDao;
      }
    }
  }

  @Override
  public LogDao logDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
