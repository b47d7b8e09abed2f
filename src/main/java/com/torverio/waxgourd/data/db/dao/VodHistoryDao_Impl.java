/*
 * Records, removes and watches playback history in the vod_history table, wrapping each database
 * operation in an RxJava type that only runs once subscribed. Inserts replace on conflict, and
 * each write runs in its own transaction so a failure leaves earlier data unchanged. Two delete
 * paths share the pattern of borrowing a prepared statement, running it, then returning it after
 * the transaction ends. Both reads return Observables tied to vod_history, so any successful
 * insert or delete makes them query again and emit a new list.
 */
package com.torverio.waxgourd.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torverio.waxgourd.data.bean.VodHistory;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Converts VodHistory objects to and from the eight vod_history columns; the INSERT column list,
 * bind indexes and constructor arguments share one order.
 */
public final class VodHistoryDao_Impl implements VodHistoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<VodHistory> insertionAdapter;

  /**
   * Two shared deletes are held separately: one removes rows matching a vod_id bound on each call,
   * the other clears the whole table.
   */
  private final SharedSQLiteStatement deleteHistoryStatement;

  private final SharedSQLiteStatement deleteAllHistoriesStatement;

  public VodHistoryDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<VodHistory>(db) {
      @Override
      public String createQuery() {
        // vod_id is bound as given with no nullif, so the caller's value is always stored; OR
        // REPLACE means a row that conflicts on a unique key is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `vod_history` (`vod_id`,`vod_name`,`vod_poster_url`,`chapter_index`,`play_url`,`position`,`duration`,`u_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodHistory value) {
        // Numeric fields are bound straight with bindLong and never as NULL; only the three String
        // fields are checked for null.
        stmt.bindLong(1, value.getVodId());
        if (value.getVodName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodName());
        }
        if (value.getVodPosterUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVodPosterUrl());
        }
        // chapter_index sits at position 4, between the poster URL and play URL, mirroring the
        // INSERT column list.
        stmt.bindLong(4, value.getChapterIndex());
        if (value.getPlayUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayUrl());
        }
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getUTime());
      }
    };
    this.deleteHistoryStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vod_history where vod_id = ?";
        return _query;
      }
    };
    this.deleteAllHistoriesStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vod_history";
        return _query;
      }
    };
  }

  /**
   * The Single emits the row id from insertAndReturnId, and each subscription performs the insert
   * again.
   */
  @Override
  public Single<Long> insertHistory(final VodHistory history) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Commit happens only if insertAndReturnId returns; an exception skips
        // setTransactionSuccessful so endTransaction rolls back.
        db.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(history);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteHistory(final int vodId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The vod_id is bound to parameter 1 before the transaction opens, and the statement is
        // returned in the finally block after the transaction ends.
        final SupportSQLiteStatement _stmt = deleteHistoryStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, vodId);
        db.beginTransaction();
        try {
          // Emits the number of rows matched, for example 1 when one entry has that vod_id and 0
          // when none does.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteHistoryStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes every history row and emits how many were deleted, 0 on an empty table.
   */
  @Override
  public Single<Integer> deleteAllHistories() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllHistoriesStatement.acquire();
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteAllHistoriesStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the full history on subscription and again after each change to vod_history.
   */
  @Override
  public Observable<List<VodHistory>> queryHistories() {
    // Newest first by u_time: entries with u_time 100, 300 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT * FROM vod_history ORDER BY u_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable when vod_history is invalidated; false means the read is not
    // wrapped in a transaction.
    return RxRoom.createObservable(db, false, new String[]{"vod_history"}, new Callable<List<VodHistory>>() {
      @Override
      public List<VodHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
          final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
          final int _cursorIndexOfVodPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_poster_url");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
          final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
          // Pre-sized from the row count; an empty table emits an empty list.
          final List<VodHistory> _result = new ArrayList<VodHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodHistory _item;
            final int _tmpVodId;
            _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
            final String _tmpVodName;
            _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
            final String _tmpVodPosterUrl;
            _tmpVodPosterUrl = _cursor.getString(_cursorIndexOfVodPosterUrl);
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpPlayUrl;
            _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpUTime;
            // u_time is read as a long while position and duration are read as int, matching the
            // types the VodHistory constructor takes.
            _tmpUTime = _cursor.getLong(_cursorIndexOfUTime);
            _item = new VodHistory(_tmpVodId,_tmpVodName,_tmpVodPosterUrl,_tmpChapterIndex,_tmpPlayUrl,_tmpPosition,_tmpDuration,_tmpUTime);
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
   * Despite filtering on one id, the result is a list that can hold zero, one or several rows,
   * since nothing in the query limits it.
   */
  @Override
  public Observable<List<VodHistory>> queryHistoryByVodId(final int vodId) {
    final String _sql = "SELECT * FROM vod_history WHERE vod_id = ?";
    // Acquired with room for one argument, matching the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // vodId is bound once when the Observable is built; every re-run after a table change reuses
    // this same bound value.
    _statement.bindLong(_argIndex, vodId);
    return RxRoom.createObservable(db, false, new String[]{"vod_history"}, new Callable<List<VodHistory>>() {
      @Override
      public List<VodHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
          final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
          final int _cursorIndexOfVodPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_poster_url");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
          final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
          final List<VodHistory> _result = new ArrayList<VodHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodHistory _item;
            final int _tmpVodId;
            _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
            final String _tmpVodName;
            _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
            final String _tmpVodPosterUrl;
            _tmpVodPosterUrl = _cursor.getString(_cursorIndexOfVodPosterUrl);
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final String _tmpPlayUrl;
            _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpUTime;
            _tmpUTime = _cursor.getLong(_cursorIndexOfUTime);
            _item = new VodHistory(_tmpVodId,_tmpVodName,_tmpVodPosterUrl,_tmpChapterIndex,_tmpPlayUrl,_tmpPosition,_tmpDuration,_tmpUTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize keeps the bound query alive for every re-run and returns it to the
      // pool only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
