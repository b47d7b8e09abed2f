/*
 * Exposes the play-history table through the history DAO. Queries return Observables, an insert
 * returns the new row id as a Single<Long>, and deletes return the affected row count. Every
 * method forwards to the DAO and adds no logic of its own.
 */
package com.torverio.waxgourd.data.db.repository

import com.torverio.waxgourd.WaxGourdApplication
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.dao.VodHistoryDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class HistoryDBRepository @Inject constructor() {
    /**
     * The DAO is obtained once at construction, and the !! throws if the database singleton is
     * null.
     */
    private val historyDao: VodHistoryDao = WaxGourdRoomDatabase.getDatabase(WaxGourdApplication.application)!!.historyDao()

    /**
     * 查询 / 获取所播放视频历史
     * @return 视频对象列表
     */
    fun queryHistories(): Observable<List<VodHistory>> {
        return historyDao.queryHistories()
    }

    /**
     * 查询指定历史视频
     * @param vodId 视频 ID
     * @return 视频对象
     */
    fun queryHistoryByVodId(vodId: Int): Observable<List<VodHistory>> {
        // This returns a list even for one video id, so callers must handle zero or several
        // matches.
        return historyDao.queryHistoryByVodId(vodId)
    }

    /**
     * 插入历史视频
     * @param vod 视频对象
     */
    fun insertHistory(vod: VodHistory): Single<Long> {
        return historyDao.insertHistory(vod)
    }

    /**
     * 删除指定历史视频
     * @param vodId 视频 ID
     * @return 影响的行数
     */
    fun deleteHistory(vodId: Int): Single<Int> {
        return historyDao.deleteHistory(vodId)
    }

    /**
     * 删除所有历史视频
     * @return 影响得行数
     */
    fun deleteAllHistories(): Single<Int> {
        return historyDao.deleteAllHistories()
    }
}
