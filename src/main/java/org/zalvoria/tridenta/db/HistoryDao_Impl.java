/*
 * Reads and writes HistoryEntry rows, each identified by isLine, id and type and carrying an
 * access count, a last-access time and a favorite flag. The constructor builds one insertion
 * adapter that every upsert reuses. The single-row lookup runs on the calling thread, while
 * isFavorite and the three list queries return LiveData that reruns its query whenever the
 * HistoryEntry table changes. registerAccessed and setFavorite run the interface's default logic
 * inside one transaction. StopLineType values pass through the two private converters at the end,
 * and lastAccessed through DbTypeConverters.
 */
package org.zalvoria.tridenta.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.zalvoria.tridenta.db.data.HistoryEntry;
import org.zalvoria.tridenta.enums.StopLineType;

public final class HistoryDao_Impl implements HistoryDao {
  /**
   * The database every query and transaction here runs against; it also supplies the invalidation
   * tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each upsertHistoryEntry call, so the insert
   * statement is not rebuilt per call.
   */
  private final EntityInsertionAdapter<HistoryEntry> __insertionAdapterOfHistoryEntry;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new EntityInsertionAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: when the new row collides with an existing one on a
        // unique or primary key, the old row is removed and the new values take its place, so all
        // six columns are bound every time.
        return "INSERT OR REPLACE INTO `HistoryEntry` (`isLine`,`id`,`type`,`timesAccessed`,`lastAccessed`,`isFavorite`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        // Booleans are stored as 1 or 0, which is why the queries below test isFavorite with <> 0
        // and = 0.
        final int _tmp = value.isLine() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
        // A null type is stored as SQL NULL; the lookups below compare type with =, which is never
        // true against NULL, so they do not return such a row.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __StopLineType_enumToString(value.getType()));
        }
        stmt.bindLong(4, value.getTimesAccessed());
        // lastAccessed is stored as the text DbTypeConverters produces; a null result becomes SQL
        // NULL.
        final String _tmp_1 = DbTypeConverters.INSTANCE.fromOffsetDateTime(value.getLastAccessed());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final int _tmp_2 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
  }

  @Override
  public void upsertHistoryEntry(final HistoryEntry entry) {
    // The insert runs in its own transaction and commits only if setTransactionSuccessful is
    // reached; an exception skips that call and endTransaction then rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void registerAccessed(final boolean isLine, final int id, final StopLineType type) {
    // Whatever statements the interface's default registerAccessed issues through this object
    // commit together or, if it throws, roll back together.
    __db.beginTransaction();
    try {
      // DefaultImpls holds the interface's default body; passing this object lets that body call
      // the other DAO methods here.
      HistoryDao.DefaultImpls.registerAccessed(HistoryDao_Impl.this, isLine, id, type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setFavorite(final boolean isLine, final int id, final StopLineType type,
      final boolean favorite) {
    __db.beginTransaction();
    try {
      // Same pattern as registerAccessed: the default setFavorite body runs against this DAO
      // inside the transaction opened above.
      HistoryDao.DefaultImpls.setFavorite(HistoryDao_Impl.this, isLine, id, type, favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HistoryEntry getHistoryEntryOrNull(final boolean isLine, final int id,
      final StopLineType type) {
    // Matches on all three key columns; for example isLine=false, id=42, type=Urban binds 0, 42
    // and "Urban" to the three placeholders.
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM HistoryEntry\n"
        + "            WHERE HistoryEntry.isLine = ?\n"
        + "                AND HistoryEntry.id = ?\n"
        + "                AND HistoryEntry.type = ?\n"
        + "        ";
    // Three is the number of ? placeholders; acquire hands out a pooled query object that has to
    // be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp = isLine ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __StopLineType_enumToString(type));
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread; the assertion above rejects a call made while a
    // suspending transaction is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any row is read, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimesAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "timesAccessed");
      final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final HistoryEntry _result;
      // Only the first row is read; with no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsLine;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLine);
        _tmpIsLine = _tmp_1 != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final StopLineType _tmpType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        // An unrecognised type string throws IllegalArgumentException from the converter, failing
        // the whole lookup.
        _tmpType = __StopLineType_stringToEnum(_tmp_2);
        final int _tmpTimesAccessed;
        _tmpTimesAccessed = _cursor.getInt(_cursorIndexOfTimesAccessed);
        final OffsetDateTime _tmpLastAccessed;
        final String _tmp_3;
        // A NULL lastAccessed reaches the converter as null.
        if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLastAccessed);
        }
        _tmpLastAccessed = DbTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
        final boolean _tmpIsFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_4 != 0;
        _result = new HistoryEntry(_tmpIsLine,_tmpId,_tmpType,_tmpTimesAccessed,_tmpLastAccessed,_tmpIsFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including an
      // exception while mapping the row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> isFavorite(final boolean isLine, final int id, final StopLineType type) {
    // EXISTS yields a single 0 or 1, so the callable reads only column 0 of the first row.
    final String _sql = "\n"
        + "            SELECT EXISTS (\n"
        + "                SELECT *\n"
        + "                FROM HistoryEntry\n"
        + "                WHERE HistoryEntry.isLine = ?\n"
        + "                    AND HistoryEntry.id = ?\n"
        + "                    AND HistoryEntry.type = ?\n"
        + "                    AND HistoryEntry.isFavorite <> 0\n"
        + "            )\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp = isLine ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __StopLineType_enumToString(type));
    }
    // The LiveData reruns call() on Room's query executor each time the HistoryEntry table is
    // invalidated, for example after an upsert; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HistoryEntry"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(0);
            _result = _tmp_1 != 0;
          } else {
            // EXISTS always returns one row, so this branch only guards against an empty cursor
            // and maps it to false.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused on every rerun for the life of the LiveData, so it is
      // released only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryEntry>> getFavoritesSortedByTimesAccessed() {
    // Favorites only, most accessed first; rows tied on timesAccessed come back in no fixed order.
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM HistoryEntry\n"
        + "            WHERE HistoryEntry.isFavorite <> 0\n"
        + "            ORDER BY HistoryEntry.timesAccessed DESC\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"HistoryEntry"}, false, new Callable<List<HistoryEntry>>() {
      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimesAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "timesAccessed");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // Sized to the row count so the list does not grow while filling; no matching rows
          // yields an empty list, never null.
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryEntry _item;
            final boolean _tmpIsLine;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final StopLineType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __StopLineType_stringToEnum(_tmp_1);
            final int _tmpTimesAccessed;
            _tmpTimesAccessed = _cursor.getInt(_cursorIndexOfTimesAccessed);
            final OffsetDateTime _tmpLastAccessed;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = DbTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            _item = new HistoryEntry(_tmpIsLine,_tmpId,_tmpType,_tmpTimesAccessed,_tmpLastAccessed,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryEntry>> getHistorySortedByLastAccessed(final int limit) {
    // Non-favorites only, newest first by the stored text of lastAccessed; rows whose lastAccessed
    // is NULL sort last under DESC in SQLite.
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM HistoryEntry\n"
        + "            WHERE HistoryEntry.isFavorite = 0\n"
        + "            ORDER BY HistoryEntry.lastAccessed DESC\n"
        + "            LIMIT ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once, so this LiveData keeps it for its lifetime and another limit needs
    // a new call; SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[] {"HistoryEntry"}, false, new Callable<List<HistoryEntry>>() {
      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimesAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "timesAccessed");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryEntry _item;
            final boolean _tmpIsLine;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final StopLineType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __StopLineType_stringToEnum(_tmp_1);
            final int _tmpTimesAccessed;
            _tmpTimesAccessed = _cursor.getInt(_cursorIndexOfTimesAccessed);
            final OffsetDateTime _tmpLastAccessed;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = DbTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            _item = new HistoryEntry(_tmpIsLine,_tmpId,_tmpType,_tmpTimesAccessed,_tmpLastAccessed,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryEntry>> getEntriesForShortcuts(final int limit) {
    // Favorites come first, each group newest first: with limit 3 and two favorites, the result is
    // both favorites followed by the single most recently accessed non-favorite.
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM HistoryEntry\n"
        + "            ORDER BY (HistoryEntry.isFavorite <> 0) DESC, HistoryEntry.lastAccessed DESC\n"
        + "            LIMIT ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[] {"HistoryEntry"}, false, new Callable<List<HistoryEntry>>() {
      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimesAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "timesAccessed");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryEntry _item;
            final boolean _tmpIsLine;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final StopLineType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __StopLineType_stringToEnum(_tmp_1);
            final int _tmpTimesAccessed;
            _tmpTimesAccessed = _cursor.getInt(_cursorIndexOfTimesAccessed);
            final OffsetDateTime _tmpLastAccessed;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = DbTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            _item = new HistoryEntry(_tmpIsLine,_tmpId,_tmpType,_tmpTimesAccessed,_tmpLastAccessed,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Has to stay in step with __StopLineType_stringToEnum; a constant added to StopLineType throws
   * here until it is mapped in both.
   */
  private String __StopLineType_enumToString(final StopLineType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Urban: return "Urban";
        case Suburban: return "Suburban";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of __StopLineType_enumToString; any stored text other than the two names throws, so
   * one such row makes a whole list query fail.
   */
  private StopLineType __StopLineType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Urban": return StopLineType.Urban;
        case "Suburban": return StopLineType.Suburban;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Returns no converter classes; the conversions in this class call DbTypeConverters.INSTANCE
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
