/*
 * Implements StopDao over the Room database. Writes assert the thread state, open a transaction
 * and commit. Both reads go through __query, which maps DbStop rows and releases the statement.
 * StopLineType values are stored as their names by two switch-based mappers, which throw on any
 * value they do not list.
 */
package org.zalvoria.tridenta.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.zalvoria.tridenta.db.data.DbStop;
import org.zalvoria.tridenta.enums.StopLineType;

/**
 * Room implementation of StopDao, in the shape of LineDao_Impl.
 */
public final class StopDao_Impl implements StopDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbStop> __insertionAdapterOfDbStop;

  /**
   * One prepared DELETE is kept and lent out through acquire and release, so repeated calls reuse
   * one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDbStops;

  public StopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbStop = new EntityInsertionAdapter<DbStop>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DbStop` (`stopId`,`type`,`name`,`street`,`town`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStop value) {
        stmt.bindLong(1, value.getStopId());
        stmt.bindString(2, __StopLineType_enumToString(value.getType()));
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getStreet());
        stmt.bindString(5, value.getTown());
      }
    };
    this.__preparedStmtOfDeleteAllDbStops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DbStop";
      }
    };
  }

  @Override
  public void insertDbStops(final Collection<DbStop> stops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The INSERT OR IGNORE runs once per stop inside the one transaction, so a duplicate key
      // skips only that stop and the rest are still committed.
      __insertionAdapterOfDbStop.insert(stops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDbStops() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDbStops.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the pool only after the transaction has ended, whether the
      // delete succeeded or threw.
      __preparedStmtOfDeleteAllDbStops.release(_stmt);
    }
  }

  @Override
  public List<DbStop> getAllStops() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbStop ORDER BY name", 0);
    return __query(_statement);
  }

  @Override
  public DbStop getStop(final int stopId, final StopLineType type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbStop WHERE stopId = ? AND type = ?", 2);
    _statement.bindLong(1, stopId);
    _statement.bindString(2, __StopLineType_enumToString(type));
    final List<DbStop> _result = __query(_statement);
    // stopId and type form the primary key, so at most one row matches; an empty result becomes
    // null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Runs a query over DbStop and reads every row, releasing the statement afterwards.
   */
  private List<DbStop> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing, instead of reading from a
      // wrong index.
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final List<DbStop> _result = new ArrayList<DbStop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new DbStop(_cursor.getInt(_cursorIndexOfStopId),
            __StopLineType_stringToEnum(_cursor.getString(_cursorIndexOfType)),
            _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfStreet),
            _cursor.getString(_cursorIndexOfTown)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after one use, so each caller must acquire a fresh one per
      // query, as getAllStops and getStop do.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each constant maps to its own name; any StopLineType not listed here throws
   * IllegalArgumentException, so each added constant needs a case in both mappers.
   */
  private String __StopLineType_enumToString(final StopLineType _value) {
    switch (_value) {
      case Urban: return "Urban";
      case Suburban: return "Suburban";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private StopLineType __StopLineType_stringToEnum(final String _value) {
    switch (_value) {
      case "Urban": return StopLineType.Urban;
      case "Suburban": return StopLineType.Suburban;
      // A type column holding any text other than these two names makes the whole read throw,
      // rather than skipping that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
