/*
 * Stores, clears and reads advert rows through Room on the RoomDatabase held in __db. Both writes
 * are returned as Single values that do nothing until subscribed, and each then runs its statement
 * inside one transaction. The read is an Observable that queries again whenever the advert table
 * changes. The constructor builds the insert adapter and the shared delete statement once, and
 * every DAO call reuses them.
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

import com.torverio.waxgourd.data.bean.Advert;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AdvertDao_Impl implements AdvertDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Advert> __insertionAdapterOfAdvert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdverts;

  public AdvertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an Advert to the five placeholders in column order, and any null string becomes SQL
    // NULL. The nullif(?, 0) wrapper stores an id of 0 as NULL, so on an integer primary key
    // SQLite assigns a new rowid. A non-zero id that already exists replaces that row because of
    // OR REPLACE.
    this.__insertionAdapterOfAdvert = new EntityInsertionAdapter<Advert>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `advert` (`id`,`jump_type`,`jump_url`,`type`,`url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advert value) {
        stmt.bindLong(1, value.getId());
        if (value.getJump_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJump_type());
        }
        if (value.getJump_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJump_url());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
      }
    };
    // This statement is reused, so each caller must acquire it and release it afterwards, as
    // deleteAllAdverts does in its finally block.
    this.__preparedStmtOfDeleteAllAdverts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advert";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> insertAdverts(final List<Advert> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction covers the whole list. If any insert throws before
        // setTransactionSuccessful, none of the adverts is kept, and the returned row ids follow
        // the order of list.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfAdvert.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllAdverts() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Returns the number of rows removed, which is 0 on an empty table. The statement is
        // released only after the transaction ends, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdverts.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAdverts.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<Advert>> queryAdverts(String type) {
    final String _sql = "SELECT * FROM advert WHERE type = ? ORDER By id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and because type = NULL is never true in SQL, the query then yields
    // an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Emits a list on subscription and again each time the advert table is invalidated. Rows come
    // highest id first, so ids 1, 3, 2 arrive as 3, 2, 1.
    return RxRoom.createObservable(__db, false, new String[]{"advert"}, new Callable<List<Advert>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Advert> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the result lacks that column, and getString yields null for NULL
          // cells.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
          final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<Advert> _result = new ArrayList<Advert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Advert _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpJump_type;
            _tmpJump_type = _cursor.getString(_cursorIndexOfJumpType);
            final String _tmpJump_url;
            _tmpJump_url = _cursor.getString(_cursorIndexOfJumpUrl);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new Advert(_tmpId,_tmpJump_type,_tmpJump_url,_tmpType,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
