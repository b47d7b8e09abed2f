/*
 * Defines the Room database over five entity tables at schema version 2 and hands out one shared
 * instance. getDatabase builds the instance lazily, using double-checked locking on the class
 * object. It builds from the application context, so no shorter-lived context is kept. It also
 * registers the one migration, which takes a version-1 file to version 2 by dropping the Advert
 * table.
 */
package com.torverio.waxgourd.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.data.db.dao.CategoryDao
import com.torverio.waxgourd.data.db.dao.FavDao
import com.torverio.waxgourd.data.db.dao.TvUserDao
import com.torverio.waxgourd.data.db.dao.VodHistoryDao
import com.torverio.waxgourd.data.db.dao.WeatherDao

@Database(
    entities = [Category::class, VodHistory::class, VodFav::class, TvUser::class, Weather::class],
    version = 2,
    exportSchema = false
)
abstract class WaxGourdRoomDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
    abstract fun favDao(): FavDao
    abstract fun weatherDao(): WeatherDao
    abstract fun historyDao(): VodHistoryDao
    abstract fun tvUserDao(): TvUserDao
    /**
     * Overridden with an empty body, so calling it leaves the rows of every table in place.
     */
    override fun clearAllTables() {}

    companion object {
        @Volatile
        private var INSTANCE: WaxGourdRoomDatabase? = null

        /**
         * @param context 上下文对象
         * @return [WaxGourdRoomDatabase]
         */
        fun getDatabase(context: Context): WaxGourdRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(WaxGourdRoomDatabase::class.java) {
                    // This second check inside the lock stops two threads that both passed the
                    // first check from each building a database.
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            WaxGourdRoomDatabase::class.java, "wax_gourd_database.db"
                        ).addMigrations(
                            MIGRATION_1_2
                        ).build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * Only drops Advert. The other tables keep their rows across the upgrade.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE Advert")
            }
        }
    }
}
