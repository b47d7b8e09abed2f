/*
 * Loads pages of filtered videos for one fixed set of category, type, area and year filters, and
 * remembers which video ids have already come back. getVodsByFilter blanks any filter meaning
 * "all" and posts the filters, page number and remembered ids as a multipart form. It turns the
 * reply into a Resource, records the returned ids and delivers the result to the given observer on
 * the main thread. The id list lives on the instance between calls: page 1 restarts it and any
 * other page appends to it.
 */
package com.torverio.waxgourd.data.net.repository

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.convertToResource
import com.torverio.baselibrary.rx.ExecuteOnceObserver
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.datasource.FilterVodsDataSource
import com.torverio.waxgourd.data.net.DapaoInRetrofitFactory
import com.torverio.waxgourd.data.net.api.ApiVod

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Filters are fixed at construction and have no setters, so each filter combination needs its own
 * instance.
 */
class FilterVodRepository(categoryId: Int, typeName: String, areaStr: String, yearStr: String) {

    private var mCategoryId: Int = categoryId
    private var mTypeName: String = typeName
    private var mAreaStr: String = areaStr
    private var mYearStr: String = yearStr

    /**
     * Comma-terminated ids of the videos returned since the last page-1 response, e.g. "5,9,12,";
     * it starts empty, so the first form leaves it out.
     */
    private var vodIds: String = ""

    /**
     * Returns nothing, so results arrive only through executor as the Resource built by
     * convertToResource.
     */
    fun getVodsByFilter(page: Int, executor: ExecuteOnceObserver<Resource<List<VodSimple>>>) {
        // "全部" (all) means the field is not filtered
        val finalTypeName = if (mTypeName.contains("全部")) "" else mTypeName
        // contains rather than equality, so any label that includes the word counts as no filter,
        // not just the bare word.
        val finalAreaStr = if (mAreaStr.contains("全部")) "" else mAreaStr
        val finalYearStr = if (mYearStr.contains("全部")) "" else mYearStr
        // Logs the raw values, before blanking, under the FilterVodsDataSource tag.
        AnkoLogger(FilterVodsDataSource::class.java).info("typeName : $mTypeName  ,  areaStr : $mAreaStr  , yearStr : $mYearStr")

        // The form is built here, so it carries vodIds as it was before this page's response
        // updates it.
        val call = DapaoInRetrofitFactory.getInstance()
                .create(ApiVod::class.java)
                .getVodsByFilter(requestBodyMap = generateRequestBody(mutableMapOf(
                        "c_id" to mCategoryId.toString(),
                        "vod_type" to finalTypeName,
                        "vod_area" to finalAreaStr,
                        "vod_year" to finalYearStr,
                        "page" to page.toString(),
                        "vod_ids" to vodIds)))
                .convertToResource()
        // Runs only for its side effect on vodIds; the Resource passes through unchanged.
        call.flatMap(object : Function<Resource<List<VodSimple>>, ObservableSource<out Resource<List<VodSimple>>>> {
            override fun apply(it: Resource<List<VodSimple>>): ObservableSource<out Resource<List<VodSimple>>> {
                var buffer = StringBuffer()
                // Null data or an empty list leaves the buffer empty, so page 1 clears vodIds and
                // later pages leave it as it was.
                it.data?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { vodSimple ->
                            buffer.append(vodSimple.vod_id).append(",")
                        }
                    }
                }
                // Example: page 1 returns ids 5 and 9, giving "5,9,"; page 2 then returns 12,
                // giving "5,9,12,".
                vodIds = if (1 == page) {
                    buffer.toString()
                } else {
                    vodIds + buffer.toString()
                }
                return Observable.just(it)
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(executor)
    }

    // Blank values are left out of the multipart form
    private fun generateRequestBody(requestDataMap: Map<String, String>): HashMap<String, RequestBody> {
        // Each kept value becomes its own multipart/form-data RequestBody, and HashMap does not
        // keep the input key order.
        val requestBodyMap = HashMap<String, RequestBody>()
        requestDataMap.keys.forEach { key ->
            if (!requestDataMap[key].isNullOrBlank()) {
                requestBodyMap[key] = RequestBody.create(
                    MediaType.get("multipart/form-data"),
                    requestDataMap[key]
                )
            }
        }
        return requestBodyMap
    }
}
