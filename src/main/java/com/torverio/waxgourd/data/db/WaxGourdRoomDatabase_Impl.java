/*
 * Opens and checks the app's SQLite database of five tables: category, vod_history, fav_vod,
 * tv_user and weather. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create or
 * drop those tables, forward create and open events to the builder's callbacks, and compare each
 * live table with its expected shape. createInvalidationTracker names the same five tables, so
 * that changes to them reach observers. Each dao getter builds its *_Impl on the first call and
 * returns that same instance afterwards.
 */
package com.torverio.waxgourd.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torverio.waxgourd.data.db.dao.CategoryDao;
import com.torverio.waxgourd.data.db.dao.CategoryDao_Impl;
import com.torverio.waxgourd.data.db.dao.FavDao;
import com.torverio.waxgourd.data.db.dao.FavDao_Impl;
import com.torverio.waxgourd.data.db.dao.TvUserDao;
import com.torverio.waxgourd.data.db.dao.TvUserDao_Impl;
import com.torverio.waxgourd.data.db.dao.VodHistoryDao;
import com.torverio.waxgourd.data.db.dao.VodHistoryDao_Impl;
import com.torverio.waxgourd.data.db.dao.WeatherDao;
import com.torverio.waxgourd.data.db.dao.WeatherDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by the "_Impl" suffix. It creates the tables whose SQL
 * the dao *_Impl classes run, and checks them after a migration. The identity hash is a fixed
 * constant for schema version 2: room_master_table holds it, and opening a file that holds another
 * one fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaxGourdRoomDatabase_Impl extends WaxGourdRoomDatabase {
  // Each dao field starts null and is filled by its getter; volatile lets the getter's unlocked
  // first read see a fully built instance.
  private volatile CategoryDao _categoryDao;

  private volatile FavDao _favDao;

  private volatile WeatherDao _weatherDao;

  private volatile VodHistoryDao _vodHistoryDao;

  private volatile TvUserDao _tvUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the delegate's version, 2, with the version stored in the file, and
    // from that chooses between creating the tables, migrating or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a new file and, in a destructive migration, right after dropAllTables; IF NOT
      // EXISTS keeps a rerun from failing on a table that is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // category is keyed by (id, list_id) and keeps the implicit rowid, so a plain SELECT reads
        // the rows in insertion order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `list_id` INTEGER NOT NULL, `list_name` TEXT NOT NULL, `area` TEXT NOT NULL, `language` TEXT NOT NULL, `star` TEXT NOT NULL, `type` TEXT NOT NULL, `year` TEXT NOT NULL, `list_extend` TEXT NOT NULL, PRIMARY KEY(`id`, `list_id`))");
        // vod_id alone is the key, so a second row with the same vod_id is a constraint conflict
        // unless the insert replaces the old row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod_history` (`vod_id` INTEGER NOT NULL, `vod_name` TEXT NOT NULL, `vod_poster_url` TEXT NOT NULL, `chapter_index` INTEGER NOT NULL, `play_url` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `u_time` INTEGER NOT NULL, PRIMARY KEY(`vod_id`))");
        // fav_vod keeps the same one-row-per-vod_id rule, with update_time as its only column
        // besides name and poster.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fav_vod` (`vod_id` INTEGER NOT NULL, `vod_name` TEXT NOT NULL, `vod_poster_url` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`vod_id`))");
        // An INTEGER PRIMARY KEY aliases the rowid, and AUTOINCREMENT stops SQLite from reusing
        // the ids of deleted rows; every user_ column is nullable TEXT, which matches notNull
        // false in the validation below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tv_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_avatar` TEXT, `user_deadtime` TEXT, `user_device` TEXT, `user_down` TEXT, `user_email` TEXT, `user_face` TEXT, `user_follow` TEXT, `user_group` TEXT, `user_hits` TEXT, `user_id` TEXT, `user_invite` TEXT, `user_joinip` TEXT, `user_jointime` TEXT, `user_logip` TEXT, `user_lognum` TEXT, `user_logtime` TEXT, `user_name` TEXT, `user_phone` TEXT, `user_pid` TEXT, `user_pwd` TEXT, `user_qq` TEXT, `user_score` TEXT, `user_status` TEXT, `user_token` TEXT, `user_up` TEXT, `user_vip_time` TEXT)");
        // weather uses the same auto-increment id, with four nullable TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT, `tem` TEXT, `wea` TEXT, `shortWeather` TEXT)");
        // Creates the table that holds the identity hash; dropAllTables does not remove it.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // With a fixed row id, INSERT OR REPLACE overwrites the single hash row, so running this
        // again after a destructive migration still leaves one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1e7d0a93b24f68a0d4c2b6e8f17a39')");
      }

      // Drops only the five entity tables, in creation order; none declares a foreign key, so the
      // order carries no dependency.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `vod_history`");
        _db.execSQL("DROP TABLE IF EXISTS `fav_vod`");
        _db.execSQL("DROP TABLE IF EXISTS `tv_user`");
        _db.execSQL("DROP TABLE IF EXISTS `weather`");
      }

      // RoomOpenHelper calls this after createAllTables on a newly created file; the new database
      // goes to each callback registered on the builder, and mCallbacks may be null, hence the
      // check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set first, so the invalidation tracker setup and the callbacks that follow
      // already work on this open database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS sync triggers before the migration steps run, so those steps do not
      // fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore: this schema has no FTS tables whose triggers would need rebuilding
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in creation order against the file and returns at the first difference,
      // so later tables go unchecked in that pass; the result is true only when all five matched.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, not-null flag, position in the primary key (0
        // when outside it) and default value, null here for none; 9 is the column count. id and
        // list_id take key positions 1 and 2, matching PRIMARY KEY(`id`, `list_id`).
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(9);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("list_name", new TableInfo.Column("list_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("area", new TableInfo.Column("area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("star", new TableInfo.Column("star", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("list_extend", new TableInfo.Column("list_extend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the table as it stands in the file, so any difference in a column's type,
        // nullability or key position makes equals fail.
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // Example: if the file's category lacked list_extend, the live info would have 8 columns,
        // equals would be false, and the message would print both shapes under the table and
        // entity names.
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.torverio.waxgourd.data.bean.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsVodHistory = new HashMap<String, TableInfo.Column>(8);
        // vod_id alone holds key position 1, matching the single-column key of vod_history.
        _columnsVodHistory.put("vod_id", new TableInfo.Column("vod_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("vod_name", new TableInfo.Column("vod_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("vod_poster_url", new TableInfo.Column("vod_poster_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("chapter_index", new TableInfo.Column("chapter_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("play_url", new TableInfo.Column("play_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodHistory.put("u_time", new TableInfo.Column("u_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodHistory = new TableInfo("vod_history", _columnsVodHistory, _foreignKeysVodHistory, _indicesVodHistory);
        final TableInfo _existingVodHistory = TableInfo.read(_db, "vod_history");
        if (! _infoVodHistory.equals(_existingVodHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "vod_history(com.torverio.waxgourd.data.bean.VodHistory).\n"
                  + " Expected:\n" + _infoVodHistory + "\n"
                  + " Found:\n" + _existingVodHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsVodFav = new HashMap<String, TableInfo.Column>(4);
        _columnsVodFav.put("vod_id", new TableInfo.Column("vod_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodFav.put("vod_name", new TableInfo.Column("vod_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodFav.put("vod_poster_url", new TableInfo.Column("vod_poster_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodFav.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodFav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodFav = new TableInfo("fav_vod", _columnsVodFav, _foreignKeysVodFav, _indicesVodFav);
        final TableInfo _existingVodFav = TableInfo.read(_db, "fav_vod");
        if (! _infoVodFav.equals(_existingVodFav)) {
          return new RoomOpenHelper.ValidationResult(false, "fav_vod(com.torverio.waxgourd.data.bean.VodFav).\n"
                  + " Expected:\n" + _infoVodFav + "\n"
                  + " Found:\n" + _existingVodFav);
        }
        // 27 slots: id plus 26 nullable user_ columns.
        final HashMap<String, TableInfo.Column> _columnsTvUser = new HashMap<String, TableInfo.Column>(27);
        // id is expected not-null because the CREATE statement declares it NOT NULL; the user_
        // columns declare no constraint.
        _columnsTvUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_deadtime", new TableInfo.Column("user_deadtime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_device", new TableInfo.Column("user_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_down", new TableInfo.Column("user_down", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_face", new TableInfo.Column("user_face", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_follow", new TableInfo.Column("user_follow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_group", new TableInfo.Column("user_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_hits", new TableInfo.Column("user_hits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_invite", new TableInfo.Column("user_invite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_joinip", new TableInfo.Column("user_joinip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_jointime", new TableInfo.Column("user_jointime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_logip", new TableInfo.Column("user_logip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_lognum", new TableInfo.Column("user_lognum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_logtime", new TableInfo.Column("user_logtime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_phone", new TableInfo.Column("user_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_pid", new TableInfo.Column("user_pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_pwd", new TableInfo.Column("user_pwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_qq", new TableInfo.Column("user_qq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_score", new TableInfo.Column("user_score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_token", new TableInfo.Column("user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_up", new TableInfo.Column("user_up", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvUser.put("user_vip_time", new TableInfo.Column("user_vip_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvUser = new TableInfo("tv_user", _columnsTvUser, _foreignKeysTvUser, _indicesTvUser);
        final TableInfo _existingTvUser = TableInfo.read(_db, "tv_user");
        if (! _infoTvUser.equals(_existingTvUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_user(com.torverio.waxgourd.data.bean.TvUser).\n"
                  + " Expected:\n" + _infoTvUser + "\n"
                  + " Found:\n" + _existingTvUser);
        }
        final HashMap<String, TableInfo.Column> _columnsWeather = new HashMap<String, TableInfo.Column>(5);
        // Same rule as tv_user: a NOT NULL auto-increment id and nullable TEXT columns.
        _columnsWeather.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("tem", new TableInfo.Column("tem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("wea", new TableInfo.Column("wea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("shortWeather", new TableInfo.Column("shortWeather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeather = new TableInfo("weather", _columnsWeather, _foreignKeysWeather, _indicesWeather);
        final TableInfo _existingWeather = TableInfo.read(_db, "weather");
        if (! _infoWeather.equals(_existingWeather)) {
          return new RoomOpenHelper.ValidationResult(false, "weather(com.torverio.waxgourd.data.bean.Weather).\n"
                  + " Expected:\n" + _infoWeather + "\n"
                  + " Found:\n" + _existingWeather);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c1e7d0a93b24f68a0d4c2b6e8f17a39");
    // The file name comes from the builder's configuration; the callback above creates, migrates
    // and validates when a connection opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the builder makes the helper; the file is opened only when a database is
    // first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the same five tables, so a write to any of them reaches the observers of that table;
  // both maps are empty because there are no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","vod_history","fav_vod","tv_user","weather");
  }

  // Double-checked creation: the unlocked read serves every call once the field is set, and the
  // second check under the lock stops two threads from building two daos. Example: two threads
  // both see null, one builds CategoryDao_Impl inside the lock, and the other then finds the field
  // set and returns that same instance.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same double-checked creation as categoryDao.
  @Override
  public FavDao favDao() {
    if (_favDao != null) {
      return _favDao;
    } else {
      synchronized(this) {
        if(_favDao == null) {
          _favDao = new FavDao_Impl(this);
        }
        return _favDao;
      }
    }
  }

  // Same double-checked creation as categoryDao.
  @Override
  public WeatherDao weatherDao() {
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new WeatherDao_Impl(this);
        }
        return _weatherDao;
      }
    }
  }

  // Named historyDao, yet it returns the VodHistoryDao kept in _vodHistoryDao, built the same
  // double-checked way.
  @Override
  public VodHistoryDao historyDao() {
    if (_vodHistoryDao != null) {
      return _vodHistoryDao;
    } else {
      synchronized(this) {
        if(_vodHistoryDao == null) {
          _vodHistoryDao = new VodHistoryDao_Impl(this);
        }
        return _vodHistoryDao;
      }
    }
  }

  // Same double-checked creation, for the TvUserDao.
  @Override
  public TvUserDao tvUserDao() {
    if (_tvUserDao != null) {
      return _tvUserDao;
    } else {
      synchronized(this) {
        if(_tvUserDao == null) {
          _tvUserDao = new TvUserDao_Impl(this);
        }
        return _tvUserDao;
      }
    }
  }
}
