/*
 * Declares the remote video catalogue: keyword and hot search, recommendations, categories,
 * filtered and grouped listings, rankings and detail lookup. Every call returns an Observable of a
 * Resource holding either simple video items, grouped lists, categories or one detail.
 */
package com.torverio.waxgourd.data.service

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import io.reactivex.Observable

interface VodApiService {
    fun searchVodsByKeyword(keyword: String): Observable<Resource<List<VodSimple>>>

    fun getHotSearch(): Observable<Resource<List<VodSimple>>>

    fun getRecommend(): Observable<Resource<List<VodSimple>>>

    fun getYourLike(vodId: Int): Observable<Resource<List<VodSimple>>>

    fun getCategories(): Observable<Resource<List<Category>>>

    fun getCategory(categoryId: Int): Observable<Resource<Category>>

    fun getRecommendByCId(categoryId: Int): Observable<Resource<List<VodSimple>>>

    /**
     * All six arguments are required. The vodIds value is passed as a single String, not a list,
     * and page selects which page of filtered results is returned.
     */
    fun getVodsByFilter(categoryId: Int, typeName: String, areaStr: String, yearStr: String, page: Int, vodIds: String): Observable<Resource<List<VodSimple>>>

    fun getPopularRecommend(): Observable<Resource<List<VodsByGrouped>>>

    fun getVodsByCId(categoryId: Int): Observable<Resource<List<VodsByGrouped>>>

    /**
     * Defaults declared on an interface method apply to every caller, and implementations cannot
     * redeclare them. Because idx comes before typeName and has a default, omitting it needs a
     * named argument: getVodsByType(typeName = t) runs with idx 0 and page 1.
     */
    fun getVodsByType(idx:Int=0,typeName: String, page: Int=1): Observable<Resource<VodsByGrouped>>

    fun getRankVod(): Observable<Resource<List<VodsByGrouped>>>

    fun getVodDetailById(vodId: Int): Observable<Resource<VodDetail>>
}
