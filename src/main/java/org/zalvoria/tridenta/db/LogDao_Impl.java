/*
 * Implements LogDao over the Room database. Inserts go through an insertion adapter inside a
 * transaction. getLogEntries returns LiveData that re-runs one prepared query whenever LogEntry
 * changes, mapping each row back with DbTypeConverters.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.zalvoria.tridenta.db.data.LogEntry;

/**
 * Room implementation of LogDao, in the shape of HistoryDao_Impl.
 */
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(__db) {
      @Override
      public String createQuery() {
        // A zero id becomes NULL, so SQLite assigns the next one.
        return "INSERT OR ABORT INTO `LogEntry` (`id`,`dateTime`,`text`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntry value) {
        // A non-zero id is written as given, and OR ABORT makes the insert throw if that id
        // already exists.
        stmt.bindLong(1, value.getId());
        // The time is stored as UTC text; fromOffsetDateTime returns null only for a null input,
        // and dateTime is non-null.
        stmt.bindString(2, DbTypeConverters.INSTANCE.fromOffsetDateTime(value.getDateTime()));
        stmt.bindString(3, value.getText());
      }
    };
  }

  @Override
  public void insertLogEntry(final LogEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LogEntry>> getLogEntries() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LogEntry ORDER BY id DESC", 0);
    // false means the query does not run in a transaction; listing LogEntry makes any write to
    // that table re-run the callable.
    return __db.getInvalidationTracker().createLiveData(new String[] {"LogEntry"}, false, new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Times come back converted from UTC to the device's time zone.
            _result.add(new LogEntry(_cursor.getInt(_cursorIndexOfId),
                DbTypeConverters.INSTANCE.toOffsetDateTime(_cursor.getString(_cursorIndexOfDateTime)),
                _cursor.getString(_cursorIndexOfText)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same _statement serves every re-run, so it is released only here, when the callable
        // is collected, unlike the one-shot queries in StopDao_Impl.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
