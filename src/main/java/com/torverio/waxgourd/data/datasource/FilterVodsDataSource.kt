/*
 * Supplies a paged list of VodSimple items by asking FilterVodRepository for numbered pages. The
 * first load asks for page 1 and gives 2 as the next key. Each later load asks for params.key and
 * gives key + 1, so pages move forward one at a time. Results come back through
 * ExecuteOnceObserver callbacks. loadBefore is empty, so the list only grows at its end.
 */
package com.torverio.waxgourd.data.datasource

import androidx.paging.PageKeyedDataSource

import com.torverio.baselibrary.rx.ExecuteOnceObserver
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.net.repository.FilterVodRepository

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.logi

/**
 * @param repository 影视数据仓库
 */
class FilterVodsDataSource(repository: FilterVodRepository) : PageKeyedDataSource<Int, VodSimple>() {

    private var mRepository: FilterVodRepository
    private var retry: (() -> Any?)? = null

    init {
        mRepository = repository
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, VodSimple>
    ) {
        AnkoLogger<VodSimple>().logi { "loadInitial!" }
        mRepository.getVodsByFilter(1, ExecuteOnceObserver({
            // Position 0 puts these items at the start of the list. The key 2 is the page the
            // first loadAfter will ask for.
            callback.onResult(it.data!!.toList(), 0, 2)
        }))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, VodSimple>) {
        AnkoLogger<VodSimple>().logi { "params : ${params.key}" }
        mRepository.getVodsByFilter(params.key, ExecuteOnceObserver({
            // For example, key 2 loads page 2 and sets 3 as the next key.
            callback.onResult(it.data!!.toList(), params.key + 1)
        }))
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, VodSimple>
    ) {
    }

}
