/*
 * Hooks filtered video paging into the Paging library by handing out FilterVodsDataSource
 * instances that all share one FilterVodRepository.
 */
package com.torverio.waxgourd.data.service

import androidx.paging.DataSource
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.datasource.FilterVodsDataSource
import com.torverio.waxgourd.data.net.repository.FilterVodRepository

class FilterVodsFactory(private val mRepository: FilterVodRepository) : DataSource.Factory<Int, VodSimple>() {
    /**
     * The Paging library asks the factory for a new data source after each invalidation, so each
     * call must build a fresh instance rather than return a cached one.
     */
    override fun create(): FilterVodsDataSource = FilterVodsDataSource(mRepository)
}
