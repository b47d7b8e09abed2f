/*
 * Backs the detail screen. It loads a vod's detail merged with its local favourite and history
 * state, and splits the chapter list into pages of CHAPTER_PAGE_COUNT. It also fetches a random
 * advert and "your like" suggestions, and writes favourites and watch history to the local
 * database. Network and database results reach DetailView through its callbacks, while the two
 * chapter methods run synchronously on the list they are given. getChapterRange and getChapters
 * use the same paging arithmetic, so a range index from the first selects the matching slice in
 * the second.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.extension.executeDbResult
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.ChapterRange
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.constants.AdvertType
import com.torverio.waxgourd.data.service.AdvertApiService
import com.torverio.waxgourd.data.service.LocalDBService
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.DetailView
import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject
import kotlin.random.Random
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.info

class DetailPresenter @Inject constructor(): BasePresenter<DetailView>() {

    /**
     * All three services are lateinit field injections and must be set before any method runs.
     */
    @Inject lateinit var vodApiService: VodApiService
    @Inject lateinit var advertApiService: AdvertApiService
    @Inject lateinit var mLocalDBService: LocalDBService

    companion object {
        /**
         * The page size shared by getChapterRange and getChapters, so both stay aligned when it
         * changes.
         */
        const val CHAPTER_PAGE_COUNT = 15
    }

    fun getVodDetailById(vodId: Int) {
        // zip waits for one item from each of the three sources and combines them, so the view
        // receives detail, favourite flag and history together in a single result.
        Observable.zip(
            vodApiService.getVodDetailById(vodId),
            mLocalDBService.getFavouriteById(vodId),
            mLocalDBService.getHistoryById(vodId),
            Function3<Resource<VodDetail>, List<VodFav>,
                    Resource<List<VodHistory>>, Resource<VodDetail>> { resource, vodFavourites, historyResource ->
                resource.data?.isAddedToFav = vodFavourites.isNotEmpty()
                // The detail's history list is replaced by a new mutable list built from the local
                // history result.
                resource.data?.histories = historyResource.data.toMutableList()
                return@Function3 resource
            }
        ).execute(object : BaseObserver<Resource<VodDetail>>(baseView) {
            override fun onNext(t: Resource<VodDetail>) {
                super.onNext(t)
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code, "get detail failed")
                } else {
                    baseView.onGetVodDetail(t.data)
                }
            }
        }, provider)
    }

    fun getChapterRange(chapters: List<Chapter>) {
        // Ceiling division. For example, 31 chapters give remainder 1 and therefore 3 ranges, 30
        // give exactly 2, and an empty list gives 0.
        val remainder = chapters.size % CHAPTER_PAGE_COUNT
        val rangeCount = if (remainder == 0) chapters.size / CHAPTER_PAGE_COUNT else
            chapters.size / CHAPTER_PAGE_COUNT + 1
        val chapterRanges = mutableListOf<ChapterRange>()
        for (i in 0 until rangeCount) {
            // Start and end are 1-based and inclusive. With 31 chapters the ranges are (0, 1, 15),
            // (1, 16, 30) and (2, 31, 31), with the last end clamped to the list size.
            val end = (i + 1) * CHAPTER_PAGE_COUNT
            chapterRanges.add(
                ChapterRange(
                    i,
                    i * CHAPTER_PAGE_COUNT + 1,
                    if (end > chapters.size)
                        chapters.size
                    else
                        end
                )
            )
        }
        baseView.onGetChapterRange(chapterRanges)
    }

    fun getChapters(rangePosition: Int, chapters: List<Chapter>) {
        val newChapters = mutableListOf<Chapter>()
        // When this page would run past the list, only the tail is copied. With 31 chapters,
        // rangePosition 2 copies index 30 alone, and rangePosition 3 copies nothing.
        if ((rangePosition + 1) * CHAPTER_PAGE_COUNT > chapters.size) {
            for (i in rangePosition * CHAPTER_PAGE_COUNT until chapters.size) {
                newChapters.add(chapters[i])
            }
        } else {
            // A full page copies the 0-based indices rangePosition*15 through rangePosition*15+14.
            for (i in rangePosition * CHAPTER_PAGE_COUNT until (rangePosition + 1) * CHAPTER_PAGE_COUNT) {
                newChapters.add(chapters[i])
            }
        }
        baseView.onGetChapters(rangePosition, newChapters)
    }

    fun getAdvert() {
        // Only adverts of type TV_B5 are requested.
        advertApiService.getAdvert(AdvertType.TV_B5.value).execute(object : BaseObserver<Resource<List<Advert>>>(baseView) {
            override fun onNext(t: Resource<List<Advert>>) {
                super.onNext(t)
                val adverts = t.data

                if (adverts.isNullOrEmpty()) {
                    baseView.onGetAdvert(null)
                } else {
                    // The upper bound of nextInt is exclusive, so the index stays within 0 until
                    // size.
                    baseView.onGetAdvert(adverts!![Random.nextInt(0, adverts.size)])
                }
            }

            // super is not called here, so an advert failure is reported only through
            // onGetAdvertError.
            override fun onError(e: Throwable) {
                baseView.onGetAdvertError()
            }
        }, provider)
    }

    fun getYourLike(vodId: Int) {
        vodApiService.getYourLike(vodId).execute(object : BaseObserver<Resource<List<VodSimple>>>(baseView) {
            override fun onNext(t: Resource<List<VodSimple>>) {
                super.onNext(t)
                // A null data field is passed on as it is, unlike the other loaders, which turn
                // null into an error.
                baseView.onGetYourLike(t.data)
            }
        }, provider)
    }

    fun addToFav(vodId: Int, vodName: String, posterUrl: String) {
        // A zero id or an empty name or poster is rejected before the database is touched, and the
        // view is told the add failed.
        if (vodId == 0 || vodName.isEmpty() || posterUrl.isEmpty()) {
            baseView.onAddFavourite(false)
            AnkoLogger<DetailPresenter>().error { "add fav failed, vodId : $vodId, vodName : $vodName, posterUrl : $posterUrl" }
            return
        }

        mLocalDBService.addFavourite(VodFav(vodId, vodName, posterUrl)).
            executeDbResult({
                // On success the database result is forwarded unchanged, whereas removeFromFav
                // always reports true on success.
                baseView.onAddFavourite(it)
            }, {
                baseView.onAddFavourite(false)
                AnkoLogger<DetailPresenter>().error { "add fav failed, ${it.message}" }
            })

    }

    fun removeFromFav(vodId: Int) {
        // A zero id counts as invalid and never reaches the database.
        if (vodId == 0) {
            baseView.onRemoveFavourite(false)
            AnkoLogger<DetailPresenter>().error { "remove fav failed, vodId : $vodId" }
        } else {
            mLocalDBService.removeFavourite(vodId).executeDbResult({
                baseView.onRemoveFavourite(true)
            }, {
                baseView.onRemoveFavourite(false)
                AnkoLogger<DetailPresenter>().error { "add fav failed, ${it.message}" }
            })
        }
    }

    fun saveHistory(vodId: Int, vodName: String, posterUrl: String, chapterIndex: Int,
                    playUrl: String, position: Int, duration: Int) {
        // The history write has no view callback, so its outcome is only logged.
        mLocalDBService.addHistory(
            VodHistory(vodId, vodName, posterUrl, chapterIndex, playUrl, position, duration)
        ).executeDbResult({
            AnkoLogger<DetailPresenter>().info { "add history success, vodName ${vodName}"  }
        }, {
            AnkoLogger<DetailPresenter>().error { "add fav failed, ${it.message}" }
        })
    }
}
