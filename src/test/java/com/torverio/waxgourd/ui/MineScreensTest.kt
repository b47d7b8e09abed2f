/*
 * Tests the Mine screen's pages and the screens they open, the history manager and the history
 * adapter. Rows go into Room through the repositories on the io scheduler, so each test sets its
 * own data first. Started activities are read from the application shadow's queue, and
 * drainStarted empties it before a click, so the next read belongs to that click. versionAs wraps
 * the real SysApiService so the update check sees a chosen version, while every other call goes to
 * the wrapped service.
 */
package com.torverio.waxgourd.ui

import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.utils.PreferencesUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.db.repository.FavouriteDBRepository
import com.torverio.waxgourd.data.db.repository.HistoryDBRepository
import com.torverio.waxgourd.data.service.SysApiService
import com.torverio.waxgourd.ui.activity.HistoryManageActivity
import com.torverio.waxgourd.ui.activity.MineActivity
import com.torverio.waxgourd.ui.activity.ReportActivity
import com.torverio.waxgourd.ui.activity.ReportProblemsActivity
import com.torverio.waxgourd.ui.activity.UpgradeActivity
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.adapter.VodHistoryItemAdapter
import com.torverio.waxgourd.utils.SessionManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The service's answer from stubs/server, with the config naming another version. */
fun versionAs(service: SysApiService, version: String): SysApiService = object : SysApiService by service {
    // Only getSystemConfig is overridden; by forwards every other member to service.
    override fun getSystemConfig(): Observable<Resource<SysConfData>> = service.getSystemConfig().map {
        // Data-class copies change versions.version alone and keep every other field of the
        // answer.
        val data = it.data.copy(config = it.data.config.copy(versions = it.data.config.versions.copy(version = version)))
        // Status and dataType pass through unchanged.
        Resource(it.status, data, it.dataType)
    }
}

/** The Mine screen's pages, the history manager and the report screens, on Room and stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class MineScreensTest {

    private val server = TestServer.start()
    private val screens = Screens()
    private val app = RuntimeEnvironment.getApplication()
    private val histories = HistoryDBRepository()

    /**
     * Runs the Single on the io scheduler, off the main thread, and blocks for its value.
     */
    private fun <T> Single<T>.await(): T = subscribeOn(Schedulers.io()).blockingGet()

    /**
     * vodIds of the first list Room emits, in the repository's order.
     */
    private fun storedIds() = histories.queryHistories().subscribeOn(Schedulers.io()).blockingFirst().map { it.vodId }

    /** A watched vod; a higher id was watched later. */
    private fun history(id: Int) = VodHistory(id, "vod $id", server.baseUrl() + "img/poster.png", 0, "", 30000, 90000, id * 1000L)

    /**
     * Pops the application's next started intent, or null when none is queued.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    private fun drainStarted() {
        // Pops until the queue is empty, so a later nextStarted sees only what the next action
        // starts.
        while (nextStarted() != null) Unit
    }

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun historyShowsThreeAndMoreAndFavouritesShowWhatIsStored() {
        // Both tables are emptied so the pages start empty.
        histories.deleteAllHistories().await()
        FavouriteDBRepository().deleteAllFavourites().await()
        val controller = screens.open(MineActivity::class.java)
        val mine = controller.get()
        val historyPage = mine.historyFragment.requireView()
        assertTrue(TestServer.passUntil { mine.historyFragment.isEmptyPage() })
        assertEquals(View.VISIBLE, historyPage.findViewById<View>(R.id.emptyViewLayout).visibility)

        (1..5).forEach { histories.insertHistory(history(500 + it)).await() }
        FavouriteDBRepository().insertFavourite(VodFav(601, "fav 601", server.baseUrl() + "img/poster.png")).await()
        // The rows are inserted after the pages first loaded, and pausing and resuming lets the
        // pages show them.
        controller.pause().resume()
        val grid = historyPage.findViewById<ViewGroup>(R.id.vodRecyclerView)
        // Five histories give four tiles: three entries and one "more" tile.
        assertTrue(TestServer.passUntil { grid.childCount == 4 })
        // the last three watched, then "more"
        assertEquals(listOf("vod 505", "vod 504", "vod 503"),
                (0..2).map { grid.getChildAt(it).findViewById<TextView>(R.id.itemNameText).text.toString() })
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById<View>(R.id.moreIconImageView).visibility)

        drainStarted()
        grid.getChildAt(0).performClick()
        // The first tile, the latest watched, opens its vod's id.
        assertEquals(505, nextStarted().getIntExtra("vodId", 0))
        grid.getChildAt(3).performClick()
        assertEquals(HistoryManageActivity::class.java.name, nextStarted().component!!.className)

        // Index 2 of the pager holds the favourites page.
        mine.findViewById<androidx.viewpager.widget.ViewPager>(R.id.contentViewPager).setCurrentItem(2, false)
        val favGrid = mine.favFragment.requireView().findViewById<ViewGroup>(R.id.vodRecyclerView)
        assertTrue(TestServer.passUntil { favGrid.childCount == 1 })
        favGrid.getChildAt(0).performClick()
        val detail = nextStarted()
        assertEquals(VodDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(601, detail.getIntExtra("vodId", 0))
    }

    @Test
    fun managerDeletesInEditModeAndClearsAll() {
        histories.deleteAllHistories().await()
        (1..3).forEach { histories.insertHistory(history(700 + it)).await() }
        val manager = screens.open(HistoryManageActivity::class.java).get()
        val grid = manager.findViewById<ViewGroup>(R.id.vodRecyclerView)
        // Three histories, 701 to 703, give three tiles.
        assertTrue(TestServer.passUntil { grid.childCount == 3 })

        manager.findViewById<View>(R.id.editButton).performClick()
        TestServer.pass(100)
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById<View>(R.id.deleteButtonGroup).visibility)
        // In edit mode a click deletes the first tile, 703, instead of opening it.
        grid.getChildAt(0).performClick()
        assertTrue(TestServer.passUntil { storedIds() == listOf(702, 701) })
        // Lets the grid finish updating before edit mode is left.
        TestServer.pass(500)
        // leaving edit mode keeps the deleted tile out
        manager.findViewById<View>(R.id.cancelButton).performClick()
        TestServer.pass(200)
        assertEquals(2, grid.childCount)
        // Out of edit mode, the two remaining tiles hide their delete buttons.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById<View>(R.id.deleteButtonGroup).visibility)

        manager.findViewById<View>(R.id.editButton).performClick()
        manager.findViewById<View>(R.id.clearAllButton).performClick()
        assertTrue(TestServer.passUntil { manager.findViewById<View>(R.id.emptyViewLayout).visibility == View.VISIBLE })
        // Clear all empties Room as well as the screen.
        assertEquals(emptyList<Int>(), storedIds())
        // a manager with no history yet: edit shows nothing to edit
        screens.open(HistoryManageActivity::class.java).get().findViewById<View>(R.id.editButton).performClick()
    }

    @Test
    fun settingsWritePreferencesClearTheCacheAndCompareVersions() {
        val mine = screens.open(MineActivity::class.java).get()
        val page = mine.settingFragment.requireView()
        val sys = page.findViewById<CheckBox>(R.id.sysPlayerCheckBox)
        val ijk = page.findViewById<CheckBox>(R.id.ijkPlayerCheckBox)
        sys.performClick()
        // The default is 1 and the expected value 0, so the check passes only if the click wrote
        // the preference. The ijk check below works the other way round.
        assertEquals(0, PreferencesUtils.getInt(app, "playerType", 1))
        assertTrue(sys.isChecked && !ijk.isChecked)
        ijk.performClick()
        assertEquals(1, PreferencesUtils.getInt(app, "playerType", 0))
        assertTrue(ijk.isChecked && !sys.isChecked)

        // A 2048-byte file gives the cache something to clear.
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(2048))
        val cacheText = page.findViewById<TextView>(R.id.cacheSizeText)
        cacheText.performClick()
        assertFalse(File(app.cacheDir, "cached.bin").exists())
        // After clearing, the shown size starts with 0.
        assertTrue(cacheText.text.startsWith("0"))

        val presenter = mine.settingFragment.mPresenter
        // The real service, kept so each round wraps it again instead of an earlier wrapper.
        val real = presenter.sysApiService
        val latest = page.findViewById<View>(R.id.lastVersionText)
        // 1.10.0 must count as newer and 1.2.9 as older, so the version parts compare as numbers,
        // not as text.
        for ((version, newer) in listOf("1.2.15" to true, "1.10.0" to true, "1.2.14" to false, "1.2.9" to false)) {
            drainStarted()
            presenter.sysApiService = versionAs(real, version)
            page.findViewById<View>(R.id.versionText).performClick()
            // The check ends either by showing the latest-version text or by starting an activity.
            assertTrue(TestServer.passUntil { latest.visibility == View.VISIBLE || shadowOf(app).peekNextStartedActivity() != null })
            val started = nextStarted()
            // The version is the failure message. An activity is started only when the version is
            // newer.
            assertEquals(version, newer, started != null)
            if (newer) {
                assertEquals(UpgradeActivity::class.java.name, started.component!!.className)
                assertEquals(version, started.getStringExtra("versionName"))
                // The download URL comes from the server's config.
                assertTrue(started.getStringExtra("downLoadUrl")!!.startsWith(server.baseUrl()))
            }
        }
    }

    @Test
    fun helpCentreReportsTheChosenProblem() {
        // A group number is stored first, and the help page then shows a QR image with a bitmap.
        SessionManager.getInstance().saveQQGroupNum("123456789")
        val mine = screens.open(MineActivity::class.java).get()
        val help = mine.helperCenterFragment.requireView()
        assertNotNull((help.findViewById<ImageView>(R.id.qrCodeImageView).drawable as BitmapDrawable).bitmap)
        drainStarted()
        help.findViewById<View>(R.id.reportBtn).performClick()
        // Opens ReportProblemsActivity with the intent the report button started.
        val problems = screens.open(ReportProblemsActivity::class.java, nextStarted()).get()
        val list = problems.findViewById<ViewGroup>(R.id.problemTypesRecyclerView)
        assertTrue(TestServer.passUntil { list.childCount > 1 })
        // Picks the problem at index 1.
        list.getChildAt(1).performClick()

        val report = screens.open(ReportActivity::class.java, nextStarted()).get()
        // The report screen shows the name at the same index of problem_types.
        assertEquals(app.resources.getStringArray(R.array.problem_types)[1],
                report.findViewById<TextView>(R.id.problemTypeText).text.toString())
    }

    @Test
    fun aHistoryTileThatShowedMoreShowsItsEntry() {
        val adapter = VodHistoryItemAdapter()
        val list = RecyclerView(ContextThemeWrapper(app, R.style.AppTheme))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Measures and lays the list out at 960x540, so the RecyclerView binds its visible tiles.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 960, 540)
        }
        // alone, the entry is the last tile: "more"
        adapter.setList(listOf(history(801)))
        layOut()
        // The same first holder is now bound to an entry followed by another tile.
        adapter.setList(listOf(history(802), history(801)))
        layOut()
        val tile = list.getChildAt(0)
        assertEquals("vod 802", tile.findViewById<TextView>(R.id.itemNameText).text.toString())
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.itemNameText).visibility)
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.hisProgressBar).visibility)
        // The tile that showed "more" now shows its name and progress and hides the more icon.
        assertEquals(View.GONE, tile.findViewById<View>(R.id.moreIconImageView).visibility)
    }
}
