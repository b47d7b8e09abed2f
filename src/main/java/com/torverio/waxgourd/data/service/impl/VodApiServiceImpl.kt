package com.torverio.waxgourd.data.service.impl

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torverio.baselibrary.data.bean.DataType
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.data.bean.Status
import com.torverio.baselibrary.extension.convertDBToResource
import com.torverio.baselibrary.extension.convertToResource
import com.torverio.baselibrary.rx.BaseException
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.data.db.repository.CategoryDBRepository
import com.torverio.waxgourd.data.net.repository.VodApiRepository
import com.torverio.waxgourd.data.service.VodApiService

import io.reactivex.Observable

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error

class VodApiServiceImpl @Inject constructor() : VodApiService {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var vodApiRepository: VodApiRepository
    @Inject
    lateinit var dbRepository: CategoryDBRepository

    override fun getCategories(): Observable<Resource<List<Category>>> {
        return dbRepository.queryCategories().flatMap {
            if (it.isEmpty()) {
                vodApiRepository.getCategories().flatMap { resp ->
                    val categories = resp.data
                    return@flatMap if (categories.isNullOrEmpty()) Observable.error(
                        BaseException(
                            resp.code,
                            resp.msg
                        )
                    ) else {
                        packageCategories(categories)
                        dbRepository.updateCategories(categories).flatMap {
                            Observable.just(
                                Resource(
                                    Status.LOAD_FINISH,
                                    mutableListOf(),
                                    DataType.NEW
                                )
                            )
                        }
                    }
                }
            } else {
                Observable.just(it).convertDBToResource()
            }
        }
    }

    private fun packageCategories(categories: MutableList<Category>) {
        val recommendCategory = Category(
            -1,
            context.getString(R.string.category_recommend)
        )
        categories.add(0, recommendCategory)
        val rankCategory = Category(
            -2,
            context.getString(R.string.category_rank)
        )
        categories.add(rankCategory)
        categories.forEach { category ->
            if (!category.list_extend.isNullOrBlank()) {
                val extendJson = category.list_extend
                    .replace("\"{", "{")
                    .replace("\\\"", "\"")
                    .replace("}\"", "}")
                val extend: JsonObject = Gson().fromJson(extendJson, JsonObject::class.java)
                category.area = extend["area"].toString().replace("\"", "")
                category.language = extend["language"].toString().replace("\"", "")
                category.star = extend["star"].toString().replace("\"", "")
                category.type = extend["type"].toString().replace("\"", "")
                category.year = extend["year"].toString().replace("\"", "")
            }
        }
    }

    override fun getCategory(categoryId: Int): Observable<Resource<Category>> {
        return dbRepository.queryCategory(categoryId).convertDBToResource()
    }

    override fun getRecommend(): Observable<Resource<List<VodSimple>>> {
        return vodApiRepository.getRecommend().convertToResource()
    }

    override fun getPopularRecommend(): Observable<Resource<List<VodsByGrouped>>> {
        return vodApiRepository.getPopularRecommend().convertToResource()
    }

    override fun getHotSearch(): Observable<Resource<List<VodSimple>>> {
        return vodApiRepository.getHotSearch().convertToResource()
    }

    override fun getYourLike(vodId: Int): Observable<Resource<List<VodSimple>>> {
        return vodApiRepository.getYourLike(vodId).convertToResource()
    }

    override fun getRankVod(): Observable<Resource<List<VodsByGrouped>>> {
        return vodApiRepository.getRankVod().convertToResource()
    }

    override fun getRecommendByCId(categoryId: Int): Observable<Resource<List<VodSimple>>> {
        return vodApiRepository.getRecommendByCId(categoryId).convertToResource()
    }

    override fun getVodsByCId(categoryId: Int): Observable<Resource<List<VodsByGrouped>>> {
        return vodApiRepository.getVodsByCId(categoryId).convertToResource()
    }

    override fun getVodsByType(
        idx: Int,
        typeName: String,
        page: Int
    ): Observable<Resource<VodsByGrouped>> {
        return vodApiRepository.getVodsByType(typeName, page).convertToResource().flatMap {
            Observable.just(
                Resource(
                    it.status,
                    VodsByGrouped(
                        idx,
                        typeName,
                        it.data
                    ), it.dataType
                )
            )
        }
    }

    override fun getVodsByFilter(
        categoryId: Int,
        typeName: String,
        areaStr: String,
        yearStr: String,
        page: Int,
        vodIds: String
    ): Observable<Resource<List<VodSimple>>> {
        return vodApiRepository.getVodsByFilter(
            categoryId,
            typeName,
            areaStr,
            yearStr,
            page,
            vodIds
        ).convertToResource()
    }

    /**
     * 获取影片详情
     */
    override fun getVodDetailById(vodId: Int): Observable<Resource<VodDetail>> {
        return vodApiRepository.getVodDetailById(vodId).flatMap {
            val vodDetail = it.data
            if (vodDetail == null) {
                Observable.error(BaseException(it.code, it.msg))
            } else {
                if (vodDetail.vod_url.isNotEmpty()) {
                    parseUrlToChapters(vodDetail.vod_url, vodDetail)
                }
                Observable.just(Resource(Status.LOAD_FINISH, vodDetail, DataType.NEW))
            }
        }
    }


    /**
     * 将播放链接解析成集
     */
    private fun parseUrlToChapters(vodUrl: String, vodDetail: VodDetail) {
        val urlCluster = vodUrl.split("$\$\$")
        if (urlCluster.isEmpty()) return
        val chapterData = urlCluster[0].split("\r\n")
        if (chapterData.isEmpty()) return

        val chapters = mutableListOf<Chapter>()
        //遍历集数链接
        for (idx in 0..chapterData.lastIndex) {
            val chapterStr = chapterData[idx]
            val playUrls = mutableListOf<String>()
            val nameAndUrl = chapterStr.split("$")
            if (nameAndUrl.isEmpty()) continue

            var chapterName = ""
            if (nameAndUrl.size == 1) {
                if (chapterStr.contains(".m3u8")) {
                    playUrls.add(chapterStr)
                }else{
                    chapterName = chapterStr
                }
            } else {
                chapterName = nameAndUrl[0]
                playUrls.add(nameAndUrl[1])
            }
            var chapterIndex = 0
            try {
                chapterIndex = chapterName.replace("第", "").replace("集", "").toInt()
            } catch (e: NumberFormatException) {
                AnkoLogger(VodApiService::class.java).error { e.message }
                chapterIndex = idx
            }
            var isNewChapter = true
            for (chapter in chapters) {
                if (chapter.chapterIndex == chapterIndex || (chapterName.isNotEmpty() && chapter.chapterName == chapterName)) {
                    chapter.playUrls.addAll(playUrls)
                    isNewChapter = false
                }
            }
            if (isNewChapter) {
                chapters.add(
                    Chapter(
                        chapters.size, vodDetail.pc_id, vodDetail.vod_id, vodDetail.vod_name,
                        vodDetail.vod_pic, chapterIndex, chapterName, vodDetail.vod_pic,
                        isShowVIP(vodDetail, idx), getFreeTime(vodDetail, idx), playUrls
                    )
                )
            }
        }
        //按顺序重新编排集数
        for ((idx, chapter) in chapters.withIndex()) {
            chapter.chapterIndex = (idx + 1)
        }
        vodDetail.chapters = chapters
    }


    private fun getFreeTime(vodDetail: VodDetail, idx: Int): Int {
        if (!vodDetail.isNeedPay) {
            return -1
        }
        if (vodDetail.pc_id == 1) {
            return vodDetail.trySee
        }
        return if (idx < vodDetail.trySee) -1 else 0
    }

    private fun isShowVIP(vodDetail: VodDetail, idx: Int): Boolean {
        if (!vodDetail.isNeedPay) {
            return false
        }
        if (vodDetail.pc_id == 1) {
            return true
        }
        return idx >= vodDetail.trySee
    }

    /**
     * 搜索影片
     */
    override fun searchVodsByKeyword(keyword: String): Observable<Resource<List<VodSimple>>> {
        return vodApiRepository.searchVodsByKeyword(keyword).convertToResource()
    }

}
