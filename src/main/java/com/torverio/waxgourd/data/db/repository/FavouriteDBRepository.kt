package com.torverio.waxgourd.data.db.repository

import com.torverio.waxgourd.WaxGourdApplication
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.dao.FavDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * 数据库仓库, 收藏夹
 */
class FavouriteDBRepository @Inject constructor() {
    private val favDao: FavDao = WaxGourdRoomDatabase.getDatabase(WaxGourdApplication.application)!!.favDao()

    /**
     * 查询 / 获取所有收藏视频
     * @return 视频对象列表
     */
    fun queryFavourites(): Observable<List<VodFav>> {
        return favDao.queryFavourites()
    }

    /**
     * 查询指定收藏视频
     * @param vodId 视频 ID
     * @return 视频对象
     */
    fun queryFavouriteByVodId(vodId: Int): Observable<List<VodFav>> {
        return favDao.queryFavouriteByVodId(vodId)
    }

    /**
     * 收藏视频
     * @param favVod 视频对象
     */
    fun insertFavourite(favVod: VodFav): Single<Long> {
        return favDao.insertFavourite(favVod)
    }

    /**
     * 取消收藏视频
     * @param vodId 视频 ID
     * @return 影响的行数
     */
    fun deleteFavourite(vodId: Int): Single<Int> {
        return favDao.deleteFavourite(vodId)
    }

    /**
     * 取消所有收藏视频
     * @return 影响得行数
     */
    fun deleteAllFavourites(): Single<Int> {
        return favDao.deleteAllFavourites()
    }
}
