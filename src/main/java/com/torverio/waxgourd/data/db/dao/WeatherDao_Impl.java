/*
 * Stores, clears and reads rows of the `weather` table in a Room database and exposes each
 * operation as an RxJava stream. The constructor builds two reusable statements on the shared
 * database: an insert-or-replace adapter and a delete-all statement. The two writes are wrapped in
 * Single callables, so they touch the database only when subscribed, and each runs in its own
 * transaction. The read is an Observable that re-runs its query when Room reports a change to the
 * `weather` table, and it maps each cursor row into a Weather object.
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

import com.torverio.waxgourd.data.bean.Weather;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherDao_Impl implements WeatherDao {
  // Shared database handle that every statement, transaction and query below runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Weather> __insertionAdapterOfWeather;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWeathers;

  public WeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeather = new EntityInsertionAdapter<Weather>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id for such a
        // Weather; a nonzero id is written as given, and OR REPLACE overwrites any existing row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `weather` (`id`,`city`,`tem`,`wea`,`shortWeather`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weather value) {
        // Parameter indexes start at 1 and follow the column order of the query above; the id is
        // bound as a long, although queryWeather reads it back with getInt.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked and written as SQL NULL when absent instead of being
        // passed to bindString.
        if (value.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCity());
        }
        if (value.getTem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTem());
        }
        if (value.getWea() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWea());
        }
        if (value.getShortWeather() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortWeather());
        }
      }
    };
    this.__preparedStmtOfDeleteAllWeathers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM weather";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertWeather(final Weather weather) {
    // fromCallable postpones the insert until subscription, and every new subscription runs it
    // again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is marked successful only after the insert returns; if the insert
        // throws, endTransaction in the finally rolls it back and the error reaches the Single's
        // subscriber.
        __db.beginTransaction();
        try {
          // This is the row id of the written row, so for an input id of 0 it is the key SQLite
          // just assigned.
          final Long _result = __insertionAdapterOfWeather.insertAndReturnId(weather);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllWeathers() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // after endTransaction, so it goes back for reuse whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWeathers.acquire();
        __db.beginTransaction();
        try {
          // Count of rows removed, which is 0 when the table was already empty.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWeathers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<Weather>> queryWeather() {
    // Every stored row is read; the list is empty when the table is empty.
    final String _sql = "SELECT * FROM weather";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the weather table is observed: each reported change to it runs call() again and emits a
    // new list, and the false flag means the query is not run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"weather"}, new Callable<List<Weather>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Weather> call() throws Exception {
        // The finally below closes this cursor even if reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and getColumnIndexOrThrow fails
          // the run if any column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTem = CursorUtil.getColumnIndexOrThrow(_cursor, "tem");
          final int _cursorIndexOfWea = CursorUtil.getColumnIndexOrThrow(_cursor, "wea");
          final int _cursorIndexOfShortWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "shortWeather");
          // The list is sized to the cursor's row count up front, so it does not grow while rows
          // are added.
          final List<Weather> _result = new ArrayList<Weather>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Weather _item;
            final int _tmpId;
            // The id column is read with getInt, and a NULL text column comes back from getString
            // as a null String.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpTem;
            _tmpTem = _cursor.getString(_cursorIndexOfTem);
            final String _tmpWea;
            _tmpWea = _cursor.getString(_cursorIndexOfWea);
            final String _tmpShortWeather;
            _tmpShortWeather = _cursor.getString(_cursorIndexOfShortWeather);
            _item = new Weather(_tmpId,_tmpCity,_tmpTem,_tmpWea,_tmpShortWeather);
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
