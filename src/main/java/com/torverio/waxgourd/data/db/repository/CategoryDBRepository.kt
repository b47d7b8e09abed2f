/*
 * Wraps the category DAO so callers get reactive streams. Reads pass straight through as
 * Observables. updateCategories replaces the whole table by running a delete and then an insert in
 * sequence. The DAO is fetched once per instance from the database singleton.
 */
package com.torverio.waxgourd.data.db.repository

import com.torverio.waxgourd.WaxGourdApplication
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.dao.CategoryDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

/**
 * 数据库仓库, 视频类型
 */
class CategoryDBRepository @Inject constructor() {
    /**
     * The !! throws during construction if getDatabase returns null, so injection of this
     * repository fails.
     */
    private val categoryDao: CategoryDao = WaxGourdRoomDatabase.getDatabase(WaxGourdApplication.application)!!.categoryDao()

    /**
     * 查询 / 获取所有视频类型
     * @return 类型列表
     */
    fun queryCategories(): Observable<List<Category>> {
        return categoryDao.queryCategories()
    }

    /**
     * 根据id获取视频类型对象
     * @return 类型对象
     */
    fun queryCategory(categoryId: Int): Observable<Category> {
        return categoryDao.queryCategory(categoryId)
    }

    /**
     * 更新视频类型数据库表
     * - 清空并插入视频类型列表中数据
     * @param categories 类型列表
     */
    fun updateCategories(categories: List<Category>): Observable<Int> {
        // An empty list stops here: nothing is deleted, the existing rows stay, and 0 is emitted.
        if (categories.isEmpty()) return Observable.just(0)
        // concat subscribes to the insert only after the delete succeeds, so the stream emits two
        // values, the deleted row count and then the inserted count. An error in the delete ends
        // the stream before anything is inserted.
        return Single.concat(
            categoryDao.deleteAllCategories(),
            categoryDao.insertCategories(categories)
                .flatMap {
                    AnkoLogger(Category::class.java).info { "updateCategories, insert count is ${it.size}" }
                    // Reports the size of the list the insert returns, e.g. five categories give
                    // 5.
                    Single.just(it.size)
                }
        ).toObservable()
    }

    /**
     * 从数据库中移除所有视频类型数据
     */
    fun removeAllCategories(): Single<Int> {
        return categoryDao.deleteAllCategories()
    }

}
