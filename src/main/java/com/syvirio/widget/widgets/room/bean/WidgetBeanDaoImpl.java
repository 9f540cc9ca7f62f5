/*
 * Implements WidgetDao on top of one RoomDatabase. The constructor builds reusable statement
 * helpers for insert, update and two deletes, all bound to that database. Writes run inside a
 * transaction that is marked successful only after the statement returns. Reads acquire a pooled
 * RoomSQLiteQuery, bind the single argument, run it through DBUtil.query and copy each row's nine
 * columns by name into a new WidgetBean. Every read and write method first calls
 * assertNotSuspendingTransaction, then closes or releases what it acquired in a finally block.
 */
package com.syvirio.widget.widgets.room.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetBeanDaoImpl implements WidgetDao {
  // Shared by every statement helper below and by each query; transactions are begun and ended on
  // it.
  private final RoomDatabase __db;

  // Caches the INSERT statement text and binds one WidgetBean per call.
  private final EntityInsertionAdapter<WidgetBean> __insertionAdapterOfWidgetBean;

  // Caches the UPDATE statement text and binds one WidgetBean per call, matching the row by id.
  private final EntityDeletionOrUpdateAdapter<WidgetBean> __updateAdapterOfWidgetBean;

  // Reusable statement that removes every row whose widgetId equals its one argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWidgetId;

  // Reusable statement that removes the row whose primary key equals its one argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public WidgetBeanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetBean = new EntityInsertionAdapter<WidgetBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id; for example,
        // a bean with id 0 gets a fresh key. A non-zero id is inserted as given, and if that id
        // already exists, OR ABORT stops the statement and a constraint exception is thrown.
        return "INSERT OR ABORT INTO `WidgetBean` (`id`,`widgetName`,`widgetDescribe`,`installStatus`,`bitmapPath`,`type`,`widgetId`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetBean value) {
        // Bind positions 1 to 9 must follow the column order in createQuery; changing one without
        // the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable text fields go through bindNull, because the framework's bindString does not
        // accept null.
        if (value.getWidgetName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWidgetName());
        }
        if (value.getWidgetDescribe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidgetDescribe());
        }
        // Primitive int fields cannot be null, so they are bound directly as longs; an unset field
        // stores 0.
        stmt.bindLong(4, value.getInstallStatus());
        if (value.getBitmapPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBitmapPath());
        }
        stmt.bindLong(6, value.getType());
        if (value.getWidgetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWidgetId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
      }
    };
    this.__updateAdapterOfWidgetBean = new EntityDeletionOrUpdateAdapter<WidgetBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, but parameter 1 and the WHERE parameter both
        // come from getId, so the key does not change. A bean whose id has no row updates nothing
        // and raises no error.
        return "UPDATE OR ABORT `WidgetBean` SET `id` = ?,`widgetName` = ?,`widgetDescribe` = ?,`installStatus` = ?,`bitmapPath` = ?,`type` = ?,`widgetId` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetBean value) {
        // Positions 1 to 9 follow the SET list order; a mismatch would write values into the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        if (value.getWidgetName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWidgetName());
        }
        if (value.getWidgetDescribe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidgetDescribe());
        }
        stmt.bindLong(4, value.getInstallStatus());
        if (value.getBitmapPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBitmapPath());
        }
        stmt.bindLong(6, value.getType());
        if (value.getWidgetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWidgetId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        // Parameter 10 is the WHERE key that selects the row to overwrite.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Equality matching means a NULL argument matches no rows, and several rows with the same
        // widgetId are all removed.
        final String _query = "delete from WidgetBean where widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from WidgetBean where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WidgetBean widgetBean) {
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // change back instead of committing it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetBean.insert(widgetBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WidgetBean widgetBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows returned by handle is discarded, so callers cannot tell whether
      // any row matched the id.
      __updateAdapterOfWidgetBean.handle(widgetBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound outside the transaction, and it is released only
    // in finally, after endTransaction, so it is free for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows removed: 1 if the id existed and 0 if it did not, since id is the primary
      // key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public WidgetBean findById(final long id) {
    // acquire declares one bind argument; the pooled query is returned to the pool by release in
    // the finally block.
    final String _sql = "select * from WidgetBean where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read; a missing column throws here
      // rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfWidgetDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDescribe");
      final int _cursorIndexOfInstallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installStatus");
      final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final WidgetBean _result;
      // With no matching row, moveToFirst is false and the method returns null; because id is the
      // primary key, at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new WidgetBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWidgetName;
        // The isNull check keeps a SQL NULL as a Java null instead of depending on what getString
        // returns for it.
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _result.setWidgetName(_tmpWidgetName);
        final String _tmpWidgetDescribe;
        if (_cursor.isNull(_cursorIndexOfWidgetDescribe)) {
          _tmpWidgetDescribe = null;
        } else {
          _tmpWidgetDescribe = _cursor.getString(_cursorIndexOfWidgetDescribe);
        }
        _result.setWidgetDescribe(_tmpWidgetDescribe);
        _result.setInstallStatus(_cursor.getInt(_cursorIndexOfInstallStatus));
        final String _tmpBitmapPath;
        if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
          _tmpBitmapPath = null;
        } else {
          _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
        }
        _result.setBitmapPath(_tmpBitmapPath);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        _result.setWidgetId(_tmpWidgetId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is not leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WidgetBean findByBitmapPath(final String bitmapPath) {
    // Several rows may share a bitmapPath; only the first row the cursor yields is returned, and
    // no ORDER BY fixes which one. A null argument binds NULL, which never compares equal, so the
    // result is null.
    final String _sql = "select * from WidgetBean where bitmapPath = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bitmapPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bitmapPath);
    }
    __db.assertNotSuspendingTransaction();
    // Same lookup as findById; a null result means no row had this path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfWidgetDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDescribe");
      final int _cursorIndexOfInstallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installStatus");
      final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final WidgetBean _result;
      if(_cursor.moveToFirst()) {
        _result = new WidgetBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _result.setWidgetName(_tmpWidgetName);
        final String _tmpWidgetDescribe;
        if (_cursor.isNull(_cursorIndexOfWidgetDescribe)) {
          _tmpWidgetDescribe = null;
        } else {
          _tmpWidgetDescribe = _cursor.getString(_cursorIndexOfWidgetDescribe);
        }
        _result.setWidgetDescribe(_tmpWidgetDescribe);
        _result.setInstallStatus(_cursor.getInt(_cursorIndexOfInstallStatus));
        final String _tmpBitmapPath;
        if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
          _tmpBitmapPath = null;
        } else {
          _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
        }
        _result.setBitmapPath(_tmpBitmapPath);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        _result.setWidgetId(_tmpWidgetId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WidgetBean findByWidgetId(final String widgetId) {
    // widgetId is not a unique column here, so only the first matching row comes back; a null
    // argument never matches and yields null.
    final String _sql = "select * from WidgetBean where widgetId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the same pooled query and by-name column lookup as the other single-row finds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfWidgetDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDescribe");
      final int _cursorIndexOfInstallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installStatus");
      final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final WidgetBean _result;
      if(_cursor.moveToFirst()) {
        _result = new WidgetBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _result.setWidgetName(_tmpWidgetName);
        final String _tmpWidgetDescribe;
        if (_cursor.isNull(_cursorIndexOfWidgetDescribe)) {
          _tmpWidgetDescribe = null;
        } else {
          _tmpWidgetDescribe = _cursor.getString(_cursorIndexOfWidgetDescribe);
        }
        _result.setWidgetDescribe(_tmpWidgetDescribe);
        _result.setInstallStatus(_cursor.getInt(_cursorIndexOfInstallStatus));
        final String _tmpBitmapPath;
        if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
          _tmpBitmapPath = null;
        } else {
          _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
        }
        _result.setBitmapPath(_tmpBitmapPath);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        _result.setWidgetId(_tmpWidgetId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WidgetBean> findByType(final int type) {
    // Returns every row of the given type, in whatever order SQLite produces without an ORDER BY.
    final String _sql = "select * from WidgetBean where type = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfWidgetDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDescribe");
      final int _cursorIndexOfInstallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installStatus");
      final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Sized from getCount so the list does not grow while filling; a query with no matches
      // returns this empty list, never null.
      final List<WidgetBean> _result = new ArrayList<WidgetBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final WidgetBean _item;
        _item = new WidgetBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final String _tmpWidgetDescribe;
        if (_cursor.isNull(_cursorIndexOfWidgetDescribe)) {
          _tmpWidgetDescribe = null;
        } else {
          _tmpWidgetDescribe = _cursor.getString(_cursorIndexOfWidgetDescribe);
        }
        _item.setWidgetDescribe(_tmpWidgetDescribe);
        _item.setInstallStatus(_cursor.getInt(_cursorIndexOfInstallStatus));
        final String _tmpBitmapPath;
        if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
          _tmpBitmapPath = null;
        } else {
          _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
        }
        _item.setBitmapPath(_tmpBitmapPath);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        // Each row becomes a separate WidgetBean; the list owns all of them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WidgetBean> getAll() {
    final String _sql = "select * from WidgetBean";
    // Zero bind arguments, since the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfWidgetDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDescribe");
      final int _cursorIndexOfInstallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installStatus");
      final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // An empty table gives an empty list, not null.
      final List<WidgetBean> _result = new ArrayList<WidgetBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetBean _item;
        _item = new WidgetBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final String _tmpWidgetDescribe;
        if (_cursor.isNull(_cursorIndexOfWidgetDescribe)) {
          _tmpWidgetDescribe = null;
        } else {
          _tmpWidgetDescribe = _cursor.getString(_cursorIndexOfWidgetDescribe);
        }
        _item.setWidgetDescribe(_tmpWidgetDescribe);
        _item.setInstallStatus(_cursor.getInt(_cursorIndexOfInstallStatus));
        final String _tmpBitmapPath;
        if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
          _tmpBitmapPath = null;
        } else {
          _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
        }
        _item.setBitmapPath(_tmpBitmapPath);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is a long, int or String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
