/*
 * Keeps the category rows in the database and hands them out as RxJava streams. Writes are wrapped
 * in a Single whose callable does nothing until it is subscribed, and each subscription runs the
 * statement again inside its own transaction. Reads come from RxRoom observables that run the
 * query once and run it again after any write to the category table, so an insertCategories or
 * deleteAllCategories call is followed by fresh emissions on every open query. Each query binds
 * its SQL arguments once, when the Observable is built, and then reuses them on every run.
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

import com.torverio.waxgourd.data.bean.Category;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the category table. The table is keyed by (id, list_id): the recommend and rank entries
 * made on the client share id 0 and differ in list_id, while the server's categories are looked up
 * by id. Rows are read back in the order they were inserted.
 */
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * The database that runs every statement and transaction here; RxRoom also watches it for writes
   * to the category table.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused on every insert; it compiles the INSERT and binds one Category at a
   * time.
   */
  private final EntityInsertionAdapter<Category> insertionAdapter;

  /**
   * One compiled DELETE shared by all calls; deleteAllCategories acquires it and gives it back in
   * a finally block.
   */
  private final SharedSQLiteStatement deleteAllCategoriesStatement;

  public CategoryDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Category>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key deletes the old row and writes
        // the new one, so saving the same list again overwrites it instead of failing. The nine
        // columns match bind indexes 1 to 9 below.
        return "INSERT OR REPLACE INTO `category` (`id`,`list_id`,`list_name`,`area`,`language`,`star`,`type`,`year`,`list_extend`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // id and list_id are primitives, so they are always bound; each string column binds SQL
        // NULL when absent, because bindString does not take null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getList_id());
        if (value.getList_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getList_name());
        }
        if (value.getArea() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArea());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguage());
        }
        if (value.getStar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStar());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getYear() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getYear());
        }
        if (value.getList_extend() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getList_extend());
        }
      }
    };
    this.deleteAllCategoriesStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> insertCategories(final List<Category> categories) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction covers the whole list. If any row fails, endTransaction runs without
        // setTransactionSuccessful and none of the rows are kept. Given three categories, the
        // result is three row ids in the same order as the input.
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(categories);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllCategories() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block, so
        // the shared statement is given back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllCategoriesStatement.acquire();
        db.beginTransaction();
        try {
          // This is the number of rows removed, so an empty table gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteAllCategoriesStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<Category>> queryCategories() {
    final String _sql = "SELECT * FROM category";
    // There are no arguments to bind. The same query object serves every run of the observable and
    // goes back to the pool only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Here false means the query runs outside a transaction. Naming "category" makes any insert or
    // delete on that table run the callable again.
    return RxRoom.createObservable(db, false, new String[]{"category"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name on every run. A missing column throws and does not read
          // as null.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfListExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "list_extend");
          // An empty table gives an empty list, which is still emitted.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setList_id(_cursor.getInt(_cursorIndexOfListId));
            _item.setList_name(_cursor.getString(_cursorIndexOfListName));
            _item.setArea(_cursor.getString(_cursorIndexOfArea));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _item.setStar(_cursor.getString(_cursorIndexOfStar));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setYear(_cursor.getString(_cursorIndexOfYear));
            _item.setList_extend(_cursor.getString(_cursorIndexOfListExtend));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only once the callable is garbage-collected, so it stays bound
        // for as long as the Observable can run again.
        _statement.release();
      }
    });
  }

  /**
   * Emits nothing while no row has this id, and the first matching row after each change to
   * category.
   */
  @Override
  public Observable<Category> queryCategory(final int categoryId) {
    // Only id is matched and list_id is ignored, so every row that shares the id is a candidate.
    final String _sql = "SELECT * FROM category WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so each later run of the callable looks up this same categoryId.
    _statement.bindLong(_argIndex, categoryId);
    return RxRoom.createObservable(db, false, new String[]{"category"}, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfListExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "list_extend");
          final Category _result;
          // With no matching row the callable returns null rather than a Category.
          if(_cursor.moveToFirst()) {
            _result = new Category();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setList_id(_cursor.getInt(_cursorIndexOfListId));
            _result.setList_name(_cursor.getString(_cursorIndexOfListName));
            _result.setArea(_cursor.getString(_cursorIndexOfArea));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.setStar(_cursor.getString(_cursorIndexOfStar));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setYear(_cursor.getString(_cursorIndexOfYear));
            _result.setList_extend(_cursor.getString(_cursorIndexOfListExtend));
          } else {
            _result = null;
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
}
