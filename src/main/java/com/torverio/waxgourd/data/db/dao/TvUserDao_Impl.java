/*
 * Stores, clears and watches user rows in the tv_user table through a Room database, handing each
 * operation back as an RxJava type that does no work until it is subscribed. Writes and the bulk
 * delete run inside their own transaction, so a failure before the commit call leaves the table as
 * it was. The reading side returns an Observable that re-runs its SELECT whenever Room reports a
 * change to tv_user, so a successful insertUser or deleteAllUsers causes subscribers of queryUser
 * to receive a fresh list. All three methods share the one RoomDatabase passed to the constructor.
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

import com.torverio.waxgourd.data.bean.TvUser;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps TvUser objects to and from the 27 columns of tv_user; the column order in the INSERT, the
 * bind indexes and the TvUser constructor arguments must all stay in step.
 */
public final class TvUserDao_Impl implements TvUserDao {
  private final RoomDatabase db;

  /**
   * Built once and reused for every insert, so the INSERT text is prepared a single time for this
   * object.
   */
  private final EntityInsertionAdapter<TvUser> insertionAdapter;

  /**
   * Holds the table-wide DELETE as a reusable statement that is borrowed with acquire and must be
   * returned with release after each run.
   */
  private final SharedSQLiteStatement deleteAllUsersStatement;

  /**
   * Only builds the statement holders; no SQL runs until one of the returned Single or Observable
   * values is subscribed.
   */
  public TvUserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<TvUser>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a TvUser with id 0 is written with no id of
        // its own, while id 7 is written as 7 and, under OR REPLACE, supersedes any row it
        // conflicts with on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `tv_user` (`id`,`user_avatar`,`user_deadtime`,`user_device`,`user_down`,`user_email`,`user_face`,`user_follow`,`user_group`,`user_hits`,`user_id`,`user_invite`,`user_joinip`,`user_jointime`,`user_logip`,`user_lognum`,`user_logtime`,`user_name`,`user_phone`,`user_pid`,`user_pwd`,`user_qq`,`user_score`,`user_status`,`user_token`,`user_up`,`user_vip_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvUser value) {
        // Parameter numbers are 1-based and follow the column list above: 1 is id, 2 is
        // user_avatar, up to 27 for user_vip_time; moving a column in the INSERT without
        // renumbering here would store values under the wrong names.
        stmt.bindLong(1, value.getId());
        // Every String field is checked for null so a missing value is stored as SQL NULL rather
        // than passed to bindString, which cannot take null.
        if (value.getUser_avatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_avatar());
        }
        if (value.getUser_deadtime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_deadtime());
        }
        if (value.getUser_device() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_device());
        }
        if (value.getUser_down() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_down());
        }
        if (value.getUser_email() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_email());
        }
        if (value.getUser_face() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUser_face());
        }
        if (value.getUser_follow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_follow());
        }
        if (value.getUser_group() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_group());
        }
        if (value.getUser_hits() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUser_hits());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser_id());
        }
        if (value.getUser_invite() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser_invite());
        }
        if (value.getUser_joinip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUser_joinip());
        }
        if (value.getUser_jointime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_jointime());
        }
        if (value.getUser_logip() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUser_logip());
        }
        if (value.getUser_lognum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_lognum());
        }
        if (value.getUser_logtime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser_logtime());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUser_name());
        }
        if (value.getUser_phone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUser_phone());
        }
        if (value.getUser_pid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUser_pid());
        }
        if (value.getUser_pwd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUser_pwd());
        }
        if (value.getUser_qq() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUser_qq());
        }
        if (value.getUser_score() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUser_score());
        }
        if (value.getUser_status() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUser_status());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUser_token());
        }
        if (value.getUser_up() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUser_up());
        }
        if (value.getUser_vip_time() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUser_vip_time());
        }
      }
    };
    // Deletes every row with no WHERE clause and no parameters, so the same compiled statement can
    // be handed out on each call without rebinding.
    this.deleteAllUsersStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_user";
        return _query;
      }
    };
  }

  /**
   * The Single emits the row id reported by insertAndReturnId; each new subscription runs the
   * insert again, so subscribing twice writes twice.
   */
  @Override
  public Single<Long> insertUser(final TvUser user) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The write is wrapped in a transaction so an exception from the bind or the insert skips
        // setTransactionSuccessful and endTransaction then rolls the change back.
        db.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(user);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, keeping begin and end balanced on the database.
          db.endTransaction();
        }
      }
    });
  }

  /**
   * The Single emits how many rows were removed, for example 3 when the table held three users and
   * 0 when it was already empty.
   */
  @Override
  public Single<Integer> deleteAllUsers() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is taken before the transaction opens and given back only after it
        // ends, so it is never returned while still executing.
        final SupportSQLiteStatement _stmt = deleteAllUsersStatement.acquire();
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction in the same finally block, so the statement goes
          // back even if the delete throws.
          deleteAllUsersStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * The returned Observable emits a complete list on subscription and again after each change to
   * tv_user, rather than completing after one read.
   */
  @Override
  public Observable<List<TvUser>> queryUser() {
    // Sorts by id from high to low, so with rows of id 2, 9 and 5 the list comes out as 9, 5, 2.
    final String _sql = "SELECT * FROM tv_user ORDER By id DESC";
    // The query object comes from Room's pool with zero bound arguments; it is kept for the life
    // of the callable below because the callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which invalidations trigger a re-query; the false flag means
    // the read is not wrapped in a transaction.
    return RxRoom.createObservable(db, false, new String[]{"tv_user"}, new Callable<List<TvUser>>() {
      @Override
      public List<TvUser> call() throws Exception {
        // Opens a fresh cursor on every run of the callable, so each emission reflects the table
        // at that moment.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not per row, and a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
          final int _cursorIndexOfUserDeadtime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_deadtime");
          final int _cursorIndexOfUserDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "user_device");
          final int _cursorIndexOfUserDown = CursorUtil.getColumnIndexOrThrow(_cursor, "user_down");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfUserFace = CursorUtil.getColumnIndexOrThrow(_cursor, "user_face");
          final int _cursorIndexOfUserFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_follow");
          final int _cursorIndexOfUserGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "user_group");
          final int _cursorIndexOfUserHits = CursorUtil.getColumnIndexOrThrow(_cursor, "user_hits");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_invite");
          final int _cursorIndexOfUserJoinip = CursorUtil.getColumnIndexOrThrow(_cursor, "user_joinip");
          final int _cursorIndexOfUserJointime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_jointime");
          final int _cursorIndexOfUserLogip = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logip");
          final int _cursorIndexOfUserLognum = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lognum");
          final int _cursorIndexOfUserLogtime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logtime");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
          final int _cursorIndexOfUserPid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_pid");
          final int _cursorIndexOfUserPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "user_pwd");
          final int _cursorIndexOfUserQq = CursorUtil.getColumnIndexOrThrow(_cursor, "user_qq");
          final int _cursorIndexOfUserScore = CursorUtil.getColumnIndexOrThrow(_cursor, "user_score");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
          final int _cursorIndexOfUserUp = CursorUtil.getColumnIndexOrThrow(_cursor, "user_up");
          final int _cursorIndexOfUserVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vip_time");
          // Sized from the cursor's row count so the list does not grow while filling; an empty
          // table yields an empty list, not null.
          final List<TvUser> _result = new ArrayList<TvUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TvUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUser_avatar;
            _tmpUser_avatar = _cursor.getString(_cursorIndexOfUserAvatar);
            final String _tmpUser_deadtime;
            _tmpUser_deadtime = _cursor.getString(_cursorIndexOfUserDeadtime);
            final String _tmpUser_device;
            _tmpUser_device = _cursor.getString(_cursorIndexOfUserDevice);
            final String _tmpUser_down;
            _tmpUser_down = _cursor.getString(_cursorIndexOfUserDown);
            final String _tmpUser_email;
            _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            final String _tmpUser_face;
            _tmpUser_face = _cursor.getString(_cursorIndexOfUserFace);
            final String _tmpUser_follow;
            _tmpUser_follow = _cursor.getString(_cursorIndexOfUserFollow);
            final String _tmpUser_group;
            _tmpUser_group = _cursor.getString(_cursorIndexOfUserGroup);
            final String _tmpUser_hits;
            _tmpUser_hits = _cursor.getString(_cursorIndexOfUserHits);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUser_invite;
            _tmpUser_invite = _cursor.getString(_cursorIndexOfUserInvite);
            final String _tmpUser_joinip;
            _tmpUser_joinip = _cursor.getString(_cursorIndexOfUserJoinip);
            final String _tmpUser_jointime;
            _tmpUser_jointime = _cursor.getString(_cursorIndexOfUserJointime);
            final String _tmpUser_logip;
            _tmpUser_logip = _cursor.getString(_cursorIndexOfUserLogip);
            final String _tmpUser_lognum;
            _tmpUser_lognum = _cursor.getString(_cursorIndexOfUserLognum);
            final String _tmpUser_logtime;
            _tmpUser_logtime = _cursor.getString(_cursorIndexOfUserLogtime);
            final String _tmpUser_name;
            _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpUser_phone;
            _tmpUser_phone = _cursor.getString(_cursorIndexOfUserPhone);
            final String _tmpUser_pid;
            _tmpUser_pid = _cursor.getString(_cursorIndexOfUserPid);
            final String _tmpUser_pwd;
            _tmpUser_pwd = _cursor.getString(_cursorIndexOfUserPwd);
            final String _tmpUser_qq;
            _tmpUser_qq = _cursor.getString(_cursorIndexOfUserQq);
            final String _tmpUser_score;
            _tmpUser_score = _cursor.getString(_cursorIndexOfUserScore);
            final String _tmpUser_status;
            _tmpUser_status = _cursor.getString(_cursorIndexOfUserStatus);
            final String _tmpUser_token;
            _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
            final String _tmpUser_up;
            _tmpUser_up = _cursor.getString(_cursorIndexOfUserUp);
            final String _tmpUser_vip_time;
            _tmpUser_vip_time = _cursor.getString(_cursorIndexOfUserVipTime);
            // Arguments go in the same column order as the INSERT, id first and user_vip_time
            // last, matching the TvUser constructor signature.
            _item = new TvUser(_tmpId,_tmpUser_avatar,_tmpUser_deadtime,_tmpUser_device,_tmpUser_down,_tmpUser_email,_tmpUser_face,_tmpUser_follow,_tmpUser_group,_tmpUser_hits,_tmpUser_id,_tmpUser_invite,_tmpUser_joinip,_tmpUser_jointime,_tmpUser_logip,_tmpUser_lognum,_tmpUser_logtime,_tmpUser_name,_tmpUser_phone,_tmpUser_pid,_tmpUser_pwd,_tmpUser_qq,_tmpUser_score,_tmpUser_status,_tmpUser_token,_tmpUser_up,_tmpUser_vip_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or read throws, so a failed run does
          // not hold it open.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because
      // releasing it after one run would leave later re-runs using a statement already handed back
      // to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
