package com.torverio.waxgourd.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.datasource.FilterVodsDataSource
import com.torverio.waxgourd.data.service.FilterVodsFactory
import javax.inject.Inject

/**
 * The paged list is keyed by Int and loads 10 items per page, starting the next page when 3
 * unread items remain.
 */
class FilterVodsViewModel @Inject constructor(filterVodsFactory: FilterVodsFactory) : ViewModel() {
    //视频列表实时集合
    val simpleVods: LiveData<PagedList<VodSimple>>
    var filterVodsDataSource: FilterVodsDataSource

    init {

        // 配置
        val config = PagedList.Config.Builder()
                // 一次性加载那么多数据
                .setPageSize(10)
                // 距离底部剩余3条数据的时候开始加载后面的数据
                .setPrefetchDistance(3)
                //剩下的item是否使用null占位?
                .setEnablePlaceholders(false)
                .build()

        // 初始化视频列表实时集合
        simpleVods = LivePagedListBuilder<Int, VodSimple>(filterVodsFactory, config).build()
        // This is a separate create() call from the one the builder makes; invalidateDataSource()
        // invalidates the one behind the current list.
        filterVodsDataSource = filterVodsFactory.create()
    }

    fun invalidateDataSource() {
        simpleVods.value?.dataSource?.invalidate()
    }

}
