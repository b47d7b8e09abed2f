/*
 * Gateway to the ApiVod video endpoints: categories, recommendation lists, rankings, listings by
 * category or type, filtering, details and keyword search. Each method takes the factory instance,
 * creates an ApiVod proxy and returns the endpoint's BaseResp Observable as is, leaving threading
 * and error handling to the caller. Only getVodsByFilter reshapes its input, packing its arguments
 * into a multipart form through generateRequestBody, which drops blank values.
 */
package com.torverio.waxgourd.data.net.repository

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.data.net.DapaoInRetrofitFactory
import com.torverio.waxgourd.data.net.api.ApiVod

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Injectable with no dependencies or fields; every method creates its own ApiVod proxy.
 */
class VodApiRepository @Inject constructor() {
    fun getCategories(): Observable<BaseResp<MutableList<Category>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getCategories()

    /**
     * Returns a flat VodSimple list, while getPopularRecommend below returns VodsByGrouped groups.
     */
    fun getRecommend(): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getRecommend()

    fun getPopularRecommend(): Observable<BaseResp<List<VodsByGrouped>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getPopularRecommend()

    fun getHotSearch(): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getHotSearch()

    /**
     * vodId is forwarded unchanged as the endpoint's vodId argument.
     */
    fun getYourLike(vodId: Int): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getYourLike(vodId = vodId)

    fun getRankVod(): Observable<BaseResp<List<VodsByGrouped>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getRankVod()

    /**
     * Gives a flat VodSimple list for the category, whereas getVodsByCId gives grouped lists for
     * the same id.
     */
    fun getRecommendByCId(categoryId: Int): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getRecommendByCId(categoryId = categoryId)

    fun getVodsByCId(categoryId: Int): Observable<BaseResp<List<VodsByGrouped>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getVodsByCId(categoryId = categoryId)

    /**
     * page is passed through unchanged, so its numbering base is whatever the endpoint expects.
     */
    fun getVodsByType(typeName: String, page: Int): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getVodsByType(typeName = typeName, page = page)

    /**
     * Values go into the form as given: no "全部" mapping and no vodIds tracking happen here, unlike
     * FilterVodRepository, so the caller supplies both. Example: typeName "" and vodIds "" leave
     * vod_type and vod_ids out, while c_id and page are always present.
     */
    fun getVodsByFilter(categoryId: Int, typeName: String, areaStr: String, yearStr: String, page: Int, vodIds: String): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getVodsByFilter(requestBodyMap = generateRequestBody(mutableMapOf(
                "c_id" to categoryId.toString(),
                "vod_type" to typeName,
                "vod_area" to areaStr,
                "vod_year" to yearStr,
                "page" to page.toString(),
                "vod_ids" to vodIds
            )))

    /**
     * Returns a single VodDetail rather than a list.
     */
    fun getVodDetailById(vodId: Int): Observable<BaseResp<VodDetail>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .getVodDetailById(vodId = vodId)


    /**
     * keyWord is forwarded unchanged, and a blank keyword is not checked here.
     */
    fun searchVodsByKeyword(keyWord: String): Observable<BaseResp<List<VodSimple>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiVod::class.java)
            .searchVodsByKeyword(keyWord = keyWord)

    // Blank values are left out of the multipart form
    private fun generateRequestBody(requestDataMap: Map<String, String>): HashMap<String, RequestBody> {
        // Every non-blank value becomes a separate multipart/form-data RequestBody under its own
        // key.
        val requestBodyMap = HashMap<String, RequestBody>()
        requestDataMap.keys.forEach { key ->
            if (!requestDataMap[key].isNullOrBlank()) {
                requestBodyMap[key] = RequestBody.create(
                    MediaType.get("multipart/form-data"),
                    requestDataMap[key]
                )
            }
        }
        // An input with only blank values yields an empty map.
        return requestBodyMap
    }

}
