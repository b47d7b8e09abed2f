/*
 * Stores favourite videos in the fav_vod table and exposes them through RxJava, following the same
 * pattern as the category DAO. Inserting, deleting one row by vod_id and clearing the table are
 * each a Single that runs its statement in a transaction on every subscription. Both queries are
 * RxRoom observables that run again after any write to fav_vod. Both map rows through
 * readFavourites, which also closes the cursor.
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

import com.torverio.waxgourd.data.bean.VodFav;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the fav_vod table, one row per vod_id.
 */
public final class FavDao_Impl implements FavDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<VodFav> insertionAdapter;

  /**
   * Shared DELETE with no arguments, used only by deleteAllFavourites.
   */
  private final SharedSQLiteStatement deleteAllFavouritesStatement;

  /**
   * Shared DELETE that takes one argument. deleteFavourite binds the vod_id again on each call
   * before it runs the statement.
   */
  private final SharedSQLiteStatement deleteFavouriteStatement;

  public FavDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<VodFav>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means saving a video that is already a favourite replaces its row, so its
        // name, poster and update_time are overwritten rather than duplicated. The four columns
        // match bind indexes 1 to 4.
        return "INSERT OR REPLACE INTO `fav_vod` (`vod_id`,`vod_name`,`vod_poster_url`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodFav value) {
        // vodId and updateTime are primitives and are always bound; name and poster URL bind NULL
        // when absent.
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
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
    this.deleteAllFavouritesStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fav_vod";
        return _query;
      }
    };
    this.deleteFavouriteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fav_vod WHERE vod_id= ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertFavourite(final VodFav favVod) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The result is the id that SQLite gives the written row. The transaction commits only
          // after the insert returns.
          long _result = insertionAdapter.insertAndReturnId(favVod);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllFavourites() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllFavouritesStatement.acquire();
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteAllFavouritesStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteFavourite(final int vodId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteFavouriteStatement.acquire();
        int _argIndex = 1;
        // The shared statement is bound before the transaction opens, so every call carries its
        // own vodId.
        _stmt.bindLong(_argIndex, vodId);
        db.beginTransaction();
        try {
          // This is 0 when no favourite had this vodId, so deleting an id that is not present
          // still succeeds.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteFavouriteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<VodFav>> queryFavourites() {
    final String _sql = "SELECT * FROM fav_vod";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any insert or delete on fav_vod makes this list be queried and emitted again.
    return RxRoom.createObservable(db, false, new String[]{"fav_vod"}, new Callable<List<VodFav>>() {
      @Override
      public List<VodFav> call() throws Exception {
        // readFavourites closes the cursor, so nothing here needs a finally block.
        return readFavourites(DBUtil.query(db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<VodFav>> queryFavouriteByVodId(final int vodId) {
    final String _sql = "SELECT * FROM fav_vod WHERE vod_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so each run after a change queries the same vodId.
    _statement.bindLong(_argIndex, vodId);
    // The result is a list, so a video that is not a favourite emits an empty list rather than
    // nothing.
    return RxRoom.createObservable(db, false, new String[]{"fav_vod"}, new Callable<List<VodFav>>() {
      @Override
      public List<VodFav> call() throws Exception {
        return readFavourites(DBUtil.query(db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every row of the cursor, then closes it.
   */
  private static List<VodFav> readFavourites(final Cursor _cursor) {
    try {
      // Indexes are resolved by column name, so the order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_poster_url");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // getCount sizes the list up front; an empty cursor returns an empty list.
      final List<VodFav> _result = new ArrayList<VodFav>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodFav _item;
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpVodName;
        _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        final String _tmpVodPosterUrl;
        _tmpVodPosterUrl = _cursor.getString(_cursorIndexOfVodPosterUrl);
        _item = new VodFav(_tmpVodId,_tmpVodName,_tmpVodPosterUrl);
        // update_time is not a constructor parameter, so it is set after construction.
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
