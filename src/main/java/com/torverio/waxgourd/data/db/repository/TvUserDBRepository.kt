/*
 * Keeps only the most recently saved user: updateUser deletes every user row and then inserts the
 * given user, in that order. queryUser and deleteAllUsers forward straight to the DAO.
 */
package com.torverio.waxgourd.data.db.repository

import com.torverio.waxgourd.WaxGourdApplication
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.dao.TvUserDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

/**
 * 数据库仓库, 用户
 */
class TvUserDBRepository @Inject constructor() {
    private val userDao: TvUserDao = WaxGourdRoomDatabase.getDatabase(WaxGourdApplication.application)!!.tvUserDao()
    fun queryUser(): Observable<List<TvUser>> {
        return userDao.queryUser()
    }

    /**
     * The Observable emits two Ints: first the deleted row count, then the new row id.
     */
    fun updateUser(user: TvUser): Observable<Int> {
        // This logs the whole user object when updateUser is called, before any database work and
        // even if the stream is never subscribed.
        AnkoLogger(TvUser::class.java).info { "update user info, user : $user" }
        return Single.concat(
            userDao.deleteAllUsers(),
            userDao.insertUser(user)
                .flatMap {
                    AnkoLogger(TvUser::class.java).info { "id : $it" }
                    // The Long row id is narrowed to Int so both emissions share one type.
                    Single.just(it.toInt())
                }
        ).toObservable()
    }

    fun deleteAllUsers(): Single<Int> {
        return userDao.deleteAllUsers()
    }
}
