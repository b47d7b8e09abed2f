/*
 * Retrofit definitions for video catalogue queries: filtering, paging by category name, ranks,
 * categories, recommendations, detail lookup and keyword search. Every call targets /api.php and
 * picks the server action through m and, where present, a defaults, so callers pass only the
 * varying argument such as a page, category id, video id or keyword. The filter call is a
 * multipart POST: each requestBodyMap entry becomes a part named by its key, while m and a stay in
 * the URL query. Results are RxJava Observables of BaseResp envelopes holding VodSimple lists,
 * grouped lists, categories or one VodDetail.
 */
package com.torverio.waxgourd.data.net.api

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * 视频 Service
 *
 */
interface ApiVod {


    /**
     * Get Vod-List by filter conditions
     */

    @Multipart
    @POST("/api.php")
    fun getVodsByFilter( @Query("m") m: String = "Vod",
                         @Query("a") a: String = "filter",
                         @PartMap requestBodyMap: HashMap<String, RequestBody> ):Observable<BaseResp<List<VodSimple>>>


    /**
     * Hot search carries no Cache-Control header, so, unlike most calls below, its response is not
     * marked as cacheable for 180 seconds. Both queries default, so it takes no arguments.
     */
    @GET("/api.php")
    fun getHotSearch(@Query("m") m: String = "recommend",
                       @Query("a") a: String = "hotSearch"
    ): Observable<BaseResp<List<VodSimple>>>

    /**
     * 分页获取Vod
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getVodsByType(@Query("m") m: String = "Vod",
                      @Query("a") a: String = "viaCname",
                      @Query("c_name") typeName: String,
                      @Query("page") page: Int = 1): Observable<BaseResp<List<VodSimple>>>

    /**
     * Get Rank Category Detail
     *
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getRankVod(@Query("m") m: String = "Rank"):Observable<BaseResp<List<VodsByGrouped>>>

    /**
     * Get Movie Category Map Id
     *
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getCategories(@Query("m") m: String = "category",
                      @Query("a") a: String = "top"):Observable<BaseResp<MutableList<Category>>>

    /**
     * Get Popular Recommendations grouped
     *
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getPopularRecommend(@Query("m") m: String = "recommend",
                            @Query("a") a: String = "popular"):Observable<BaseResp<List<VodsByGrouped>>>

    /**
     *
     * Get Vod-List by CategoryId
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getVodsByCId(@Query("m") m: String = "Vod",
                     @Query("a") a: String = "viaCid",
                     @Query("c_id") categoryId: Int):Observable<BaseResp<List<VodsByGrouped>>>

    /**
     * GetVideoDetail by Id
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getVodDetailById(@Query("m") m: String = "Vod",
                         @Query("a") a: String = "detail",
                         @Query("id") vodId: Int):Observable<BaseResp<VodDetail>>

    /**
     * Get Top Recommendation Items
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getRecommend(@Query("m") m: String = "recommend",
                     @Query("a") a: String = "top"):Observable<BaseResp<List<VodSimple>>>

    /**
     * Search Video Item By KeyWorld
     *
     */
    @GET("/api.php")
    fun searchVodsByKeyword(@Query("m") m: String = "Vod",
                            @Query("a") a: String = "search",
                            @Query("keyword") keyWord: String):Observable<BaseResp<List<VodSimple>>>
    /**
     * Get Rcommended Items By CategoryId
     *
     */
    @GET("/api.php")
    @Headers("Cache-Control: public, max-age=180")
    fun getRecommendByCId(@Query("m") m: String = "recommend",
                          @Query("a") a: String = "viaCid",
                          @Query("c_id") categoryId: Int):Observable<BaseResp<List<VodSimple>>>

    /**
     * The vodId argument is sent under the query name c_id, the same name the category-id calls
     * use, and, unlike getRecommendByCId, no Cache-Control header is added.
     */
    @GET("/api.php")
    fun getYourLike(@Query("m") m: String = "recommend",@Query("a") a: String = "yourLike", @Query("c_id") vodId: Int):Observable<BaseResp<List<VodSimple>>>

}
