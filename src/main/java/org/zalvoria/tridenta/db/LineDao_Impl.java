/*
 * Implements LineDao on a RoomDatabase. It stores DbLine and DbNewsItem rows with INSERT OR
 * IGNORE, empties either table with a reusable DELETE statement, and reads lines (each joined with
 * a favorite flag from DbLineAndFavorite) and news items back into objects. Every write runs in
 * its own transaction on __db. Every read acquires a RoomSQLiteQuery, binds its arguments and
 * walks a cursor, and it always closes the cursor and releases the query in a finally block. Enum
 * columns hold the constant's name through the private converters at the bottom, and
 * OffsetDateTime values pass through DbTypeConverters as strings.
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

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.zalvoria.tridenta.db.data.DbLine;
import org.zalvoria.tridenta.db.data.DbNewsItem;
import org.zalvoria.tridenta.db.views.DbLineAndFavorite;
import org.zalvoria.tridenta.enums.Area;
import org.zalvoria.tridenta.enums.StopLineType;

@SuppressWarnings("unchecked")
public final class LineDao_Impl implements LineDao {
  /**
   * Database that every insert, delete, query and transaction in this class runs against; the
   * constructor binds all four adapters and statements to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes DbLine rows. Because the SQL uses INSERT OR IGNORE, a row that would break a key or
   * uniqueness constraint is silently skipped and the stored row keeps its old values.
   */
  private final EntityInsertionAdapter<DbLine> __insertionAdapterOfDbLine;

  private final EntityInsertionAdapter<DbNewsItem> __insertionAdapterOfDbNewsItem;

  /**
   * Holds the DELETE for DbLine so it can be compiled once and reused; each acquire() must be
   * paired with a release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDbLines;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDbNewsItems;

  public LineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbLine = new EntityInsertionAdapter<DbLine>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: lineId is 1, type is 2, area is
        // 3, color is 4, longName is 5 and shortName is 6.
        return "INSERT OR IGNORE INTO `DbLine` (`lineId`,`type`,`area`,`color`,`longName`,`shortName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbLine value) {
        // lineId is bound as a primitive with no null branch, while every other column can be
        // written as SQL NULL.
        stmt.bindLong(1, value.getLineId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          // The type is stored as its constant name, for example StopLineType.Suburban becomes
          // "Suburban"; reads parse it back with __StopLineType_stringToEnum, so both mappings
          // must stay in step.
          stmt.bindString(2, __StopLineType_enumToString(value.getType()));
        }
        if (value.getArea() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __Area_enumToString(value.getArea()));
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          // color is a nullable Integer, widened to long for the bind; null becomes SQL NULL
          // rather than 0.
          stmt.bindLong(4, value.getColor());
        }
        if (value.getLongName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShortName());
        }
      }
    };
    this.__insertionAdapterOfDbNewsItem = new EntityInsertionAdapter<DbNewsItem>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders, in the same order as the bind calls: serviceType, startDate,
        // endDate, header, details, url, lineId, lineType.
        return "INSERT OR IGNORE INTO `DbNewsItem` (`serviceType`,`startDate`,`endDate`,`header`,`details`,`url`,`lineId`,`lineType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbNewsItem value) {
        if (value.getServiceType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceType());
        }
        final String _tmp;
        // Start and end dates are turned into strings by DbTypeConverters before binding; when the
        // converter yields null, the column gets SQL NULL.
        _tmp = DbTypeConverters.INSTANCE.fromOffsetDateTime(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DbTypeConverters.INSTANCE.fromOffsetDateTime(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getHeader() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeader());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // lineId and lineType link a news item to a line; getNewsForLine filters on exactly these
        // two columns.
        stmt.bindLong(7, value.getLineId());
        if (value.getLineType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __StopLineType_enumToString(value.getLineType()));
        }
      }
    };
    // Reusable statements that delete every row of DbLine or DbNewsItem, with no WHERE clause.
    this.__preparedStmtOfDeleteAllDbLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbLine";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDbNewsItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbNewsItem";
        return _query;
      }
    };
  }

  @Override
  public void insertDbLines(final Collection<DbLine> lines) {
    // Room's guard against running this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The whole collection goes in under one transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
    // empty collection commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbLine.insert(lines);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means a failed insert still releases the transaction
      // instead of leaving it open.
      __db.endTransaction();
    }
  }

  @Override
  public void insertDbNewsItems(final Collection<DbNewsItem> newsItems) {
    // Same transaction pattern as insertDbLines, so a batch of news items is committed together or
    // not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbNewsItem.insert(newsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDbLines() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, both in
    // this order, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDbLines.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is ignored; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDbLines.release(_stmt);
    }
  }

  @Override
  public void deleteAllDbNewsItems() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteAllDbLines, applied to DbNewsItem.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDbNewsItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDbNewsItems.release(_stmt);
    }
  }

  @Override
  public DbLineAndFavorite getLineImpl(final int lineId, final StopLineType type) {
    final String _sql = "SELECT * FROM DbLineAndFavorite WHERE lineId = ? AND type = ?";
    // Borrows a query object sized for two bind arguments; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    // A null type binds NULL, and in SQL "type = NULL" never matches, so a null type always makes
    // this method return null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __StopLineType_enumToString(type));
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns the cursor that the finally block below
    // closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name, so the view must expose every one of these seven columns
      // or the lookup throws.
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "longName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final DbLineAndFavorite _result;
      // Only the first matching row is mapped; any further rows with the same lineId and type are
      // ignored.
      if (_cursor.moveToFirst()) {
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // isFavorite is read as an integer and any nonzero value counts as true, so 1 gives true
        // and 0 gives false.
        _tmpIsFavorite = _tmp != 0;
        final DbLine _tmpLine;
        // The nested DbLine is null only when all six line columns are NULL. A row with just
        // color, longName and shortName NULL still builds a DbLine with those fields null.
        if (_cursor.isNull(_cursorIndexOfLineId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfShortName)) {
          _tmpLine = null;
        } else {
          final int _tmpLineId;
          // lineId is read without a null check, unlike color and the two names.
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
          final StopLineType _tmpType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          // An unknown stored string makes the converter throw IllegalArgumentException, which
          // aborts the whole read; a NULL value maps to a null type.
          _tmpType = __StopLineType_stringToEnum(_tmp_1);
          final Area _tmpArea;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfArea);
          _tmpArea = __Area_stringToEnum(_tmp_2);
          final Integer _tmpColor;
          // Nullable columns are tested with isNull first, so SQL NULL stays null instead of being
          // read as 0 or an empty value.
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          }
          final String _tmpLongName;
          if (_cursor.isNull(_cursorIndexOfLongName)) {
            _tmpLongName = null;
          } else {
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
          }
          _tmpLine = new DbLine(_tmpLineId,_tmpType,_tmpArea,_tmpColor,_tmpLongName,_tmpShortName);
        }
        _result = new DbLineAndFavorite(_tmpLine,_tmpIsFavorite);
      } else {
        // No matching row gives a null result rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when column lookup or
      // enum parsing throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbLineAndFavorite> getLinesByAreaImpl(final Area area) {
    // Matches on the stored area name. A null area binds NULL, which matches nothing and returns
    // an empty list.
    final String _sql = "SELECT * FROM DbLineAndFavorite WHERE area = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __Area_enumToString(area));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "longName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      // The list is presized to the cursor's row count; with no rows, an empty list is returned
      // and never null.
      final List<DbLineAndFavorite> _result = new ArrayList<DbLineAndFavorite>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once. With no ORDER BY in the
      // SQL, the list order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final DbLineAndFavorite _item;
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final DbLine _tmpLine;
        // Same rule as in getLineImpl: a null DbLine appears only when all six line columns are
        // NULL, and the favorite flag is still kept.
        if (_cursor.isNull(_cursorIndexOfLineId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfShortName)) {
          _tmpLine = null;
        } else {
          final int _tmpLineId;
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
          final StopLineType _tmpType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          // Unknown type or area text throws here and drops the partial list built so far.
          _tmpType = __StopLineType_stringToEnum(_tmp_1);
          final Area _tmpArea;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfArea);
          _tmpArea = __Area_stringToEnum(_tmp_2);
          final Integer _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          }
          final String _tmpLongName;
          if (_cursor.isNull(_cursorIndexOfLongName)) {
            _tmpLongName = null;
          } else {
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
          }
          _tmpLine = new DbLine(_tmpLineId,_tmpType,_tmpArea,_tmpColor,_tmpLongName,_tmpShortName);
        }
        _item = new DbLineAndFavorite(_tmpLine,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbLineAndFavorite> getAllLinesImpl() {
    // No WHERE clause and no bind arguments, so every row of the view is returned.
    final String _sql = "SELECT * FROM DbLineAndFavorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "longName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final List<DbLineAndFavorite> _result = new ArrayList<DbLineAndFavorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbLineAndFavorite _item;
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final DbLine _tmpLine;
        // Same all-NULL test as in the other line queries; see getLineImpl for the rule and an
        // example.
        if (_cursor.isNull(_cursorIndexOfLineId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfShortName)) {
          _tmpLine = null;
        } else {
          final int _tmpLineId;
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
          final StopLineType _tmpType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          _tmpType = __StopLineType_stringToEnum(_tmp_1);
          final Area _tmpArea;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfArea);
          _tmpArea = __Area_stringToEnum(_tmp_2);
          final Integer _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          }
          final String _tmpLongName;
          if (_cursor.isNull(_cursorIndexOfLongName)) {
            _tmpLongName = null;
          } else {
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
          }
          _tmpLine = new DbLine(_tmpLineId,_tmpType,_tmpArea,_tmpColor,_tmpLongName,_tmpShortName);
        }
        _item = new DbLineAndFavorite(_tmpLine,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbNewsItem> getNewsForLine(final int lineId, final StopLineType lineType) {
    // Returns every news row for one line; as with getLineImpl, a null lineType binds NULL and
    // yields an empty list.
    final String _sql = "SELECT * FROM DbNewsItem WHERE lineId = ? AND lineType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    if (lineType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __StopLineType_enumToString(lineType));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final List<DbNewsItem> _result = new ArrayList<DbNewsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbNewsItem _item;
        final String _tmpServiceType;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmpServiceType = null;
        } else {
          _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        }
        final OffsetDateTime _tmpStartDate;
        final String _tmp;
        // A NULL date column passes null to DbTypeConverters, and whatever the converter returns
        // is stored unchanged in the item.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartDate);
        }
        _tmpStartDate = DbTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
        final OffsetDateTime _tmpEndDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpEndDate = DbTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpLineId;
        // lineId is read with getInt and has no null branch, matching the non-null bind used on
        // insert.
        _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
        final StopLineType _tmpLineType;
        final String _tmp_2;
        // lineType is parsed by name; text that matches no StopLineType constant throws
        // IllegalArgumentException.
        _tmp_2 = _cursor.getString(_cursorIndexOfLineType);
        _tmpLineType = __StopLineType_stringToEnum(_tmp_2);
        // Constructor arguments follow the same column order as the insert statement.
        _item = new DbNewsItem(_tmpServiceType,_tmpStartDate,_tmpEndDate,_tmpHeader,_tmpDetails,_tmpUrl,_tmpLineId,_tmpLineType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbLine getLine(final int lineId, final StopLineType type) {
    // Delegates to LineDao.DefaultImpls and passes this instance, so its result depends on that
    // shared implementation.
    return LineDao.DefaultImpls.getLine(this, lineId, type);
  }

  @Override
  public List<DbLine> getLinesByArea(final Area area) {
    return LineDao.DefaultImpls.getLinesByArea(this, area);
  }

  @Override
  public List<DbLine> getAllLines() {
    return LineDao.DefaultImpls.getAllLines(this);
  }

  /**
   * Returns an empty list of type converter classes; DbTypeConverters is used directly through its
   * INSTANCE field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each StopLineType constant to its own name and null to null. The default branch throws if
   * the enum gains a constant this switch does not list.
   */
  private String __StopLineType_enumToString(StopLineType _value) {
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
   * Maps each of the thirteen Area constants to the identical name. A new Area constant must be
   * added here and in __Area_stringToEnum, or writing it throws.
   */
  private String __Area_enumToString(Area _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case All: return "All";
        case Suburban1: return "Suburban1";
        case Suburban2: return "Suburban2";
        case Suburban3: return "Suburban3";
        case Suburban4: return "Suburban4";
        case Suburban5: return "Suburban5";
        case Suburban6: return "Suburban6";
        case Railway: return "Railway";
        case Funicular: return "Funicular";
        case UrbanPergine: return "UrbanPergine";
        case UrbanAltoGarda: return "UrbanAltoGarda";
        case UrbanTrento: return "UrbanTrento";
        case UrbanRovereto: return "UrbanRovereto";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * The reverse of __StopLineType_enumToString. Matching is exact and case-sensitive, so "Urban"
   * parses but "urban" throws IllegalArgumentException.
   */
  private StopLineType __StopLineType_stringToEnum(String _value) {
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
   * The reverse of __Area_enumToString. Any stored text outside the thirteen names, including a
   * differently cased one, throws, and null maps to null.
   */
  private Area __Area_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "All": return Area.All;
        case "Suburban1": return Area.Suburban1;
        case "Suburban2": return Area.Suburban2;
        case "Suburban3": return Area.Suburban3;
        case "Suburban4": return Area.Suburban4;
        case "Suburban5": return Area.Suburban5;
        case "Suburban6": return Area.Suburban6;
        case "Railway": return Area.Railway;
        case "Funicular": return Area.Funicular;
        case "UrbanPergine": return Area.UrbanPergine;
        case "UrbanAltoGarda": return Area.UrbanAltoGarda;
        case "UrbanTrento": return Area.UrbanTrento;
        case "UrbanRovereto": return Area.UrbanRovereto;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
