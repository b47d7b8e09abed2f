/*
 * Builds each data service as the component does: the checked-in _Factory classes get Providers of
 * the app and of new repositories, and the result goes through DataServiceModule. Each service is
 * then called against the stub server and the app's Room database. Results are awaited with
 * blocking Rx helpers on the io scheduler. serverLog captures System.out while a block runs, so a
 * test can count or inspect the requests the stub server prints. The tests cover category caching,
 * detail parsing into chapters, favourites and history, weather caching, the token flow with
 * AuthInterceptor, filter paging and error delivery to BaseObserver.
 */
package com.torverio.waxgourd.data

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.rx.ExecuteOnceObserver
import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.repository.CategoryDBRepository
import com.torverio.waxgourd.data.db.repository.FavouriteDBRepository
import com.torverio.waxgourd.data.db.repository.HistoryDBRepository
import com.torverio.waxgourd.data.db.repository.TvUserDBRepository
import com.torverio.waxgourd.data.db.repository.WeatherDBRepository
import com.torverio.waxgourd.data.net.AuthInterceptor
import com.torverio.waxgourd.data.net.repository.FilterVodRepository
import com.torverio.waxgourd.data.net.repository.SysApiRepository
import com.torverio.waxgourd.data.net.repository.UserApiRepository
import com.torverio.waxgourd.data.net.repository.VodApiRepository
import com.torverio.waxgourd.data.service.impl.LocalDBServiceImpl_Factory
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl_Factory
import com.torverio.waxgourd.data.service.impl.UserServiceImpl_Factory
import com.torverio.waxgourd.data.service.impl.VodApiServiceImpl_Factory
import com.torverio.waxgourd.injection.module.DataServiceModule
import com.torverio.waxgourd.utils.SessionManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The services as DaggerMainComponent builds them (the checked-in factories, new repositories,
 * DataServiceModule's providers), against stubs/server and the app's Room database.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * The server must run, with waxgourd.server set, before any repository builds a request.
     */
    private val server = TestServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val module = DataServiceModule()

    /**
     * Each call makes a new service with new repositories, so state carries between calls only
     * through Room and the server.
     */
    private fun vodService() = module.providesVodApiService(VodApiServiceImpl_Factory.create(
        Provider { app }, Provider { VodApiRepository() }, Provider { CategoryDBRepository() }).get())

    private fun sysService() = module.providesSysApiService(SysApiServiceImpl_Factory.create(
        Provider { app }, Provider { SysApiRepository() }, Provider { WeatherDBRepository() }).get())

    private fun userService() = module.providesUserApiService(UserServiceImpl_Factory.create(
        Provider { UserApiRepository() }, Provider { TvUserDBRepository() }).get())

    private fun localService() = module.providesLocalDBService(LocalDBServiceImpl_Factory.create(
        Provider { FavouriteDBRepository() }, Provider { HistoryDBRepository() }).get())

    /** The first item that holds, waited for off the main thread (Room forbids it there). */
    private fun <T> Observable<T>.await(keep: (T) -> Boolean = { true }): T =
        subscribeOn(Schedulers.io()).filter(keep).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Blocks the calling thread with no timeout, unlike the Observable form.
     */
    private fun <T> Single<T>.await(): T = subscribeOn(Schedulers.io()).blockingGet()

    /** What the server printed of the requests it answered while block ran. */
    private fun serverLog(block: () -> Unit): String {
        val out = System.out
        val log = ByteArrayOutputStream()
        // Auto-flush makes sure every line printed during block is in the buffer before it is
        // read.
        System.setOut(PrintStream(log, true))
        try {
            block()
        } finally {
            // Restored in finally, so a failing assertion inside block does not leave stdout
            // redirected.
            System.setOut(out)
        }
        return log.toString("UTF-8")
    }

    @Test
    fun categoriesAreFetchedOnceStoredWithRecommendAndRankThenReadFromRoom() {
        // With the table empty, the first getCategories has to fetch from the server.
        CategoryDBRepository().removeAllCategories().await()
        // The fetch itself hands on an empty list; the stored rows follow from Room.
        val stored = vodService().getCategories().await { it.data.isNotEmpty() }.data
        // The second read happens inside serverLog; the check below it expects no request matching
        // m=category&a=top, so these rows come from Room.
        val log = serverLog {
            val again = vodService().getCategories().await().data
            // Recommend (-1) leads and rank (-2) ends, around the server's ids 1 to 4.
            assertEquals(listOf(-1, 1, 2, 3, 4, -2), stored.map { it.list_id })
            assertEquals(stored.map { it.list_id }, again.map { it.list_id })
            assertEquals(app.getString(R.string.category_recommend), again[0].list_name)
            assertEquals(app.getString(R.string.category_rank), again[5].list_name)
            assertEquals("动作,喜剧,爱情,科幻", again[1].type)
            assertEquals("大陆,香港,美国", again[1].area)
            assertEquals("2023,2022,2021,2020", again[1].year)
            assertEquals("电影", vodService().getCategory(1).await().data.list_name)
        }
        assertEquals(0, Regex("m=category&a=top").findAll(log).count())
    }

    @Test
    fun detailsParseIntoChaptersUnderEachVipAndTrialRule() {
        fun chapters(vodId: Int) = vodService().getVodDetailById(vodId).await().data.chapters!!
        // free movie, VIP-only movie, 1-minute trial movie: one chapter each
        val free = chapters(101).single()
        // A free chapter has isVip false and freeTime -1; VIP-only gives true and 0; a one-minute
        // trial gives true and 1.
        assertEquals(listOf(false, -1), listOf(free.isVip, free.freeTime))
        assertTrue(free.playUrls.single().endsWith("video/v101e1.m3u8"))
        assertEquals(listOf(true, 0), chapters(102).single().let { listOf(it.isVip, it.freeTime) })
        assertEquals(listOf(true, 1), chapters(103).single().let { listOf(it.isVip, it.freeTime) })
        // series with its first 5 of 36 chapters free
        val series = chapters(202)
        // Chapters 1 to 36 in order: 5 free ones with -1, then 31 VIP ones with 0.
        assertEquals((1..36).toList(), series.map { it.chapterIndex })
        assertEquals(List(5) { false } + List(31) { true }, series.map { it.isVip })
        assertEquals(List(5) { -1 } + List(31) { 0 }, series.map { it.freeTime })
        assertTrue(series[35].playUrls.single().endsWith("video/v202e36.m3u8"))
        // entries that are bare URLs: a chapter each, with its own URL
        assertEquals((1..4).map { "v306e$it.m3u8" }, chapters(306).map { it.playUrls.single().substringAfterLast('/') })
    }

    @Test
    fun favouritesAndHistoryAreWrittenReadBackAndDeleted() {
        val local = localService()
        assertTrue(local.addFavourite(VodFav(9101, "收藏", "p.png")).await())
        assertEquals("收藏", local.getFavouriteById(9101).await().single().vodName)
        assertTrue(local.getFavourites().await().any { it.vodId == 9101 })
        // removeFavourite answers the number of rows deleted, here 1.
        assertEquals(1, local.removeFavourite(9101).await())
        assertTrue(local.getFavouriteById(9101).await().isEmpty())

        assertTrue(local.addHistory(VodHistory(9101, "历史", "p.png", 2, "u2", 1000, 5000)).await())
        // A second history for the same vodId replaces the first: a single row remains, holding
        // chapter 3, u3 and position 2000.
        assertTrue(local.addHistory(VodHistory(9101, "历史", "p.png", 3, "u3", 2000, 5000)).await())
        val history = local.getHistoryById(9101).await().data.single()
        assertEquals(listOf(3, "u3", 2000), listOf(history.chapterIndex, history.playUrl, history.position))
        assertEquals(1, local.removeHistory(9101).await())
        assertTrue(local.getHistories().await().data.none { it.vodId == 9101 })
    }

    @Test
    fun weatherIsCachedAfterItsFirstFetch() {
        val dao = WaxGourdRoomDatabase.getDatabase(app)!!.weatherDao()
        // The table is emptied so the first getWeather has to go to the server.
        dao.deleteAllWeathers().await()
        val fetched = sysService().getWeather().await().data
        // The fetched value has id 0 because it is not yet a stored row.
        assertEquals(listOf(0, "杭州"), listOf(fetched.id, fetched.city))
        // a stored row gets its own id
        val cached = sysService().getWeather().await { it.data.id != 0 }.data
        assertEquals(listOf("杭州", "18℃", "多云"), listOf(cached.city, cached.tem, cached.shortWeather))
        // The repeated getWeather added no second row.
        assertEquals(1, dao.queryWeather().await().size)
        // An insert with id 0 adds a new row, and queryWeather returns the rows in the order they
        // were inserted.
        dao.insertWeather(Weather(0, "北京", "5℃", "晴", "晴")).await()
        assertEquals(listOf("杭州", "北京"), dao.queryWeather().await().map { it.city })
    }

    @Test
    fun tokenIsEmptyUntilThePhoneConfirmsThenTheUser() {
        val flag = SessionManager.getInstance().deviceFlag
        val users = userService()
        users.register(flag).await()
        // Before the phone confirms, the token answer holds no user.
        assertTrue(users.getToken(flag).await().data.user.isNullOrEmpty())

        // Plays the phone's confirmation with a plain GET on the io thread, binding tok-free-1002
        // to this device flag.
        Single.fromCallable {
            URL("${server.baseUrl()}api.php?m=Sign_In&a=confirm&param=$flag&token=tok-free-1002").readText()
        }.await()
        val user = users.getToken(flag).await().data.user!!.single()
        assertEquals("tok-free-1002", user.user_token)
        // then the user, found by the Bearer token of the saved user
        SessionManager.getInstance().saveTvUser(user)
        // getUser is answered for the user saved just above.
        assertEquals("plain_user", users.getUser().await().data!!.user_name)
        // every call through the app's client also carries the token in its auth header
        var sent: Request? = null
        // The recording interceptor is added after AuthInterceptor, so sent is the request as
        // AuthInterceptor left it.
        Single.fromCallable {
            OkHttpClient.Builder().addInterceptor(AuthInterceptor()).addInterceptor { sent = it.request(); it.proceed(it.request()) }
                .build().newCall(Request.Builder().url(server.baseUrl()).build()).execute().close()
        }.await()
        // The auth header carries the token as a JSON "value" field.
        assertTrue(sent!!.header("auth")!!.contains("\"value\":\"tok-free-1002\""))
    }

    @Test
    fun filterPagesCarryTheirPageNumberAndTheIdsAlreadyLoaded() {
        val repository = FilterVodRepository(1, "全部", "全部地区", "")
        val pages = mutableListOf<List<VodSimple>>()
        val log = serverLog {
            // Each page waits for the one before, because the next request's vod_ids lists every
            // id already loaded.
            repository.getVodsByFilter(1, ExecuteOnceObserver { pages += it.data })
            TestServer.passUntil { pages.size == 1 }
            repository.getVodsByFilter(2, ExecuteOnceObserver { pages += it.data })
            TestServer.passUntil { pages.size == 2 }
            repository.getVodsByFilter(3, ExecuteOnceObserver { pages += it.data })
            TestServer.passUntil { pages.size == 3 }
        }
        // The stub has 22 vods for this filter, 101 to 122: 20 on page 1, 2 on page 2, none on
        // page 3.
        assertEquals(listOf(20, 2, 0), pages.map { it.size })
        assertEquals((101..122).toList(), pages.flatten().map { it.vod_id }.sorted())
        val forms = log.lines().filter { it.contains("a=filter") }
        val ids = pages.map { page -> page.joinToString("") { "${it.vod_id}," } }
        // Each printed request line ends with its form fields; vod_ids is the ids loaded so far,
        // each followed by a comma, so page 3 sends page 1's ids and then page 2's.
        assertTrue(forms[0].endsWith(" {c_id=1, page=1}"))
        assertTrue(forms[1].endsWith(" {c_id=1, page=2, vod_ids=${ids[0]}}"))
        assertTrue(forms[2].endsWith(" {c_id=1, page=3, vod_ids=${ids[0]}${ids[1]}}"))
    }

    @Test
    fun aNon200CodeReachesTheObserverAsCustomErrorWithTheServersMessage() {
        var error: Pair<Int, String?>? = null
        val view = object : BaseView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun onError(errorCode: Int, msg: String?) {
                error = errorCode to msg
            }
        }
        // BaseObserver gets the result on the main thread, so passUntil has to run the main looper
        // until onError arrives.
        vodService().getVodDetailById(999).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(BaseObserver(view))
        assertTrue(TestServer.passUntil { error != null })
        // For the missing vod 999 the server answers with a non-200 code; BaseObserver reports
        // ERROR_CUSTOM with the server's message.
        assertEquals(ErrorCode.ERROR_CUSTOM.code to "vod 999 not found", error)
    }
}
