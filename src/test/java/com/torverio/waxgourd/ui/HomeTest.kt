/*
 * Tests the start of the app, from splash to home, and the home screen against TestServer.
 * Expected titles and names come from the same api.php queries the app reads, through the api
 * helper. Activities open through Screens and close in the @After method. texts flattens a view
 * tree into its strings, fast advances the main looper twenty times faster than the real time it
 * sleeps, and loadedHome waits for both home pages to fill. The other tests check key focus, the
 * exit prompt, leanback presenters and selectors, and two custom views on their own.
 */
package com.torverio.waxgourd.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.torverio.waxgourd.R
import com.torverio.baseui.widget.ScanLightView
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.data.db.repository.CategoryDBRepository
import com.torverio.waxgourd.ui.adapter.CategoryPresenterSelector
import com.torverio.waxgourd.ui.adapter.CategoryVodsPresenter
import com.torverio.waxgourd.ui.adapter.RecommendHeadPresenter
import com.torverio.waxgourd.ui.adapter.RecommendPresenterSelector
import com.torverio.waxgourd.ui.adapter.TenPicsPresenter
import com.torverio.waxgourd.ui.activity.ExitTipActivity
import com.torverio.waxgourd.ui.activity.MainActivity
import com.torverio.waxgourd.ui.activity.SplashActivity
import com.torverio.waxgourd.ui.widget.RadiusImageView
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl

/** The start (splash to home) and the home screen against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class HomeTest {

    /**
     * Holds the activities opened by launch so that close can finish them all after each test.
     */
    private val screens = Screens()

    /**
     * Returns the activity of the controller that Screens opens, with the intent when one is
     * given.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T = screens.open(cls, intent).get()

    @After
    fun close() = screens.closeAll()

    /**
     * Started as the instance is built, so baseUrl is ready for api and every test.
     */
    private val server = TestServer.start()

    /**
     * Fetches the query over HTTP and returns the response's "data" array. It throws if that
     * member is not an array.
     */
    private fun api(query: String) =
        JsonParser.parseString(URL(server.baseUrl() + "api.php?" + query).readText()).asJsonObject["data"].asJsonArray

    /**
     * Collects strings depth-first in child order. Any TextView subclass counts, and other leaf
     * views add nothing. A group holding one TextView and a group with two more gives three
     * strings.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** The clock runs twenty times faster than real time (the advert's seconds); the network gets real time. */
    private fun fast(limitMs: Long, done: () -> Boolean): Boolean {
        var clock = 0L
        // With limitMs 90000 this makes at most 450 steps: about 4.5 s of real sleep and 90 s on
        // the looper. done is checked before each step.
        while (!done() && clock < limitMs) {
            Thread.sleep(10)
            // Each step runs 200 ms of main-looper tasks and timers, while the 10 ms sleep lets
            // network threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            clock += 200
        }
        // Checked once more, so a condition reached on the last step still counts.
        return done()
    }

    private fun loadedHome(intent: Intent? = null): MainActivity {
        val main = launch(MainActivity::class.java, intent)
        // Waits up to 10 s until both the recommend and the movie page show more than five
        // strings. The result is not checked here; callers assert on the content themselves.
        TestServer.passUntil(10000) {
            main.recommendFragment.view?.let { texts(it).size > 5 } == true &&
                main.movieFragment.view?.let { texts(it).size > 5 } == true
        }
        return main
    }

    @Test
    fun splashShowsItsAdvertThenHomeWithTheServersTitlesAndPages() {
        val splash = launch(SplashActivity::class.java)
        var countdown = false
        var next: Intent? = null
        // Any of the server's splash adverts: an image ends after 5 s, a video (no surface here) after 30 s.
        assertTrue(fast(90000) {
            // Latches true once any advert string starts with the countdown prefix, even if a
            // later step no longer shows it.
            countdown = countdown || texts(splash.findViewById(R.id.advertView)).any { it.startsWith("广告") }
            // Keeps the first started activity; later steps do not replace it.
            next = next ?: shadowOf(splash).nextStartedActivity
            next != null
        })
        assertTrue(countdown)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        // Opens home with the intent the splash started, as the app would.
        val main = loadedHome(next)
        val titles = texts(main.findViewById(R.id.mainItemRecyclerView))
        val names = api("m=category&a=top").map { it.asJsonObject["list_name"].asString }
        // The title row reads the recommend label, then the server's top categories' list_name in
        // server order, then the rank label.
        assertEquals(listOf(main.getString(R.string.category_recommend)) + names + main.getString(R.string.category_rank), titles)
        // The recommend page: its head row and the popular groups.
        val recommend = texts(main.recommendFragment.view!!)
        assertTrue(recommend.contains(api("m=recommend&a=top")[0].asJsonObject["vod_name"].asString))
        assertTrue(recommend.contains(api("m=recommend&a=popular")[0].asJsonObject["c_name"].asString))
        // The first category page: the head row of five, the type chips, the first group of its vods.
        val movies = texts(main.movieFragment.view!!)
        // The first five vods for category 1 form the page's head row.
        val head = api("m=recommend&a=viaCid&c_id=1").take(5).map { it.asJsonObject["vod_name"].asString }
        assertTrue(movies.containsAll(head))
        val extend = api("m=category&a=top")[0].asJsonObject["list_extend"].asString
        // list_extend is JSON inside a JSON string, so it is parsed a second time. Its "type"
        // value is a comma-separated list of chips, shown after the "all" chip.
        val types = JsonParser.parseString(extend).asJsonObject["type"].asString.split(",")
        assertTrue(movies.containsAll(listOf(main.getString(R.string.all)) + types))
        assertTrue(movies.contains(api("m=Vod&a=viaCid&c_id=1")[0].asJsonObject["c_name"].asString))
    }

    @Test
    fun fewerThanSixCategoriesShowAPageEach() {
        val stored = CategoryDBRepository()
        // Room writes run on the io scheduler, and the test blocks until the three categories are
        // stored.
        stored.updateCategories(listOf(Category(-1, "推荐"), Category(1, "电影"), Category(-2, "排行"))).subscribeOn(Schedulers.io()).blockingSubscribe()
        try {
            val pager = launch(MainActivity::class.java).findViewById<ViewPager>(R.id.contentViewPager)
            assertTrue(TestServer.passUntil { pager.adapter != null })
            // Three stored categories give the pager three pages.
            assertEquals(3, pager.adapter!!.count)
        } finally {
            // The finally runs even when an assertion fails. It closes the screen and deletes the
            // stored categories, so later tests find none.
            screens.closeAll()
            stored.removeAllCategories().subscribeOn(Schedulers.io()).blockingGet()
        }
    }

    private fun key(activity: Activity, code: Int) {
        val root = activity.window.decorView
        // A key is sent as a down and then an up event, like one press on a remote.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            // Robolectric answers Activity.getCurrentFocus from its shadow: the window's focus, as on a device.
            shadowOf(activity).setCurrentFocus(root.findFocus())
            root.viewRootImpl.dispatchKeyFromIme(KeyEvent(action, code))
            // Runs the main-looper tasks posted by each event before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun upFromAPagesTopReachesTheTitleRowAndAnEdgeShakes() {
        // Out of touch mode, D-pad keys move focus the way they do on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val main = loadedHome()
        val root = main.window.decorView
        // The window must be focused for focus moves and key handling to work as on a device.
        Shadow.extract<ShadowViewRootImpl>(root.viewRootImpl).callWindowFocusChanged(true)
        val titleRow = main.findViewById<View>(R.id.mainItemRecyclerView)
        titleRow.requestFocus()
        // Down from the focused title row moves focus into the recommend page; top is the view
        // that receives it.
        key(main, KeyEvent.KEYCODE_DPAD_DOWN)
        val top = main.recommendFragment.view!!.findFocus()
        assertNotNull(top)
        // Left of the page's first title there is nothing: focus stays and shakes.
        key(main, KeyEvent.KEYCODE_DPAD_LEFT)
        // Same view still focused, and an animation set on it marks the shake.
        assertTrue(top === root.findFocus() && top.animation != null)
        key(main, KeyEvent.KEYCODE_DPAD_UP)
        // Up from the page's top returns focus to the title row.
        assertTrue(titleRow.hasFocus())
    }

    @Test
    fun backAsksToExitAndOnlyConfirmCloses() {
        val main = launch(MainActivity::class.java)
        main.onBackPressed()
        // Back does not close home; it starts ExitTipActivity for a result.
        val prompt = shadowOf(main).nextStartedActivityForResult
        assertEquals(ExitTipActivity::class.java.name, prompt.intent.component!!.className)
        // Three cases in turn: the cancel button, back (0 marks it), and the commit button. Commit
        // comes last because home finishes after it.
        for ((button, result) in listOf(R.id.cancelButton to Activity.RESULT_CANCELED, 0 to Activity.RESULT_CANCELED,
                R.id.commitButton to Activity.RESULT_OK)) {
            // A fresh prompt for each case, built from the intent home started.
            val exit = launch(ExitTipActivity::class.java, prompt.intent)
            if (button == 0) exit.onBackPressed() else exit.findViewById<View>(button).performClick()
            assertTrue(exit.isFinishing)
            assertEquals(result, shadowOf(exit).resultCode)
            // Hands the prompt's result to home, which finishes only for RESULT_OK.
            shadowOf(main).receiveResult(prompt.intent, result, null)
            assertEquals(result == Activity.RESULT_OK, main.isFinishing)
        }
    }

    /**
     * Views built on this context resolve the app theme's attributes, which the inflated layouts
     * use.
     */
    private val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * A VodSimple with the given id and the name "vod <id>".
     */
    private fun vod(id: Int) = VodSimple(1, "").apply { vod_id = id; vod_name = "vod $id" }

    /**
     * A row adapter with one VodsByGrouped that holds vods for the given ids.
     */
    private fun group(vararg ids: Int) = ArrayObjectAdapter().apply { add(VodsByGrouped(1, "group", ids.map { vod(it) })) }

    @Test
    fun rowHoldersBoundAgainShowOnlyTheNewRow() {
        val parent = FrameLayout(themed)
        // A group row bound again with fewer vods: the unfilled slots are empty and open nothing.
        for (presenter in listOf(CategoryVodsPresenter(1), TenPicsPresenter())) {
            val holder = presenter.onCreateViewHolder(parent)
            // Bound first with 11 vods, then with 3, on the same holder.
            presenter.onBindViewHolder(holder, group(*(1..11).toList().toIntArray()))
            presenter.onBindViewHolder(holder, group(21, 22, 23))
            // The third slot shows the new row's third vod.
            assertEquals("vod 23", holder.view.findViewById<TextView>(R.id.group2Text).text.toString())
            assertEquals("", holder.view.findViewById<TextView>(R.id.group5Text).text.toString())
            // The fifth slot, filled by the first binding, is cleared and has no click listener.
            assertFalse(holder.view.findViewById<View>(R.id.group5Image).hasOnClickListeners())
        }
        // The recommend head bound again keeps one divider between its titles.
        val head = RecommendHeadPresenter()
        val holder = head.onCreateViewHolder(parent) as RecommendHeadPresenter.RecommendHeadHolderView
        // Binding twice must not add a second item decoration.
        repeat(2) { head.onBindViewHolder(holder, ArrayObjectAdapter().apply { add(vod(1)) }) }
        assertEquals(1, holder.recommendRecyclerView.itemDecorationCount)
    }

    @Test
    fun rowsOfOneKindShareAViewTypeAndAHeaderMayHaveNoName() {
        for (selector in listOf(RecommendPresenterSelector(), CategoryPresenterSelector())) {
            val rows = ArrayObjectAdapter(selector)
            // Two named headers, one header with a null name, and a row with no header at all.
            listOf(HeaderItem("a"), HeaderItem("b"), HeaderItem(null), null).forEach {
                rows.add(ListRow(it, ArrayObjectAdapter().apply { add(vod(1)) }))
            }
            val bridge = ItemBridgeAdapter(rows)
            val types = (0 until rows.size()).map { bridge.getItemViewType(it) }
            // ItemBridgeAdapter numbers presenters in order of first use. So 0, 0, 1, 1 means both
            // named rows share one presenter and both nameless rows share another.
            assertEquals(listOf(0, 0, 1, 1), types)
        }
    }

    @Test
    fun scanLightRedrawsAsItSweeps() {
        var frames = 0
        val light = object : ScanLightView(themed) {
            // Counts redraws instead of drawing.
            override fun invalidate() {
                frames++
            }
        }
        light.startAnim()
        // 600 ms of looper time must produce more than one invalidate while the animation runs.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        assertTrue(frames > 1)
        // Stops the animation so no callbacks stay on the looper.
        light.endAnim()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedImageDrawsItsLatestDrawableAtItsSize() {
        val view = RadiusImageView(themed)
        // A 10x10 bitmap of one color, so any pixel shows which drawable was drawn.
        fun solid(color: Int) = BitmapDrawable(themed.resources, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        // Lays the view out square at size and draws it into a new bitmap of that size.
        fun drawn(size: Int) = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also {
            view.layout(0, 0, size, size)
            view.draw(Canvas(it))
        }
        view.setImageDrawable(solid(Color.RED))
        assertEquals(Color.RED, drawn(40).getPixel(20, 20))
        view.setImageDrawable(solid(Color.BLUE))
        // After the drawable is replaced, the new color is drawn, not the first one.
        assertEquals(Color.BLUE, drawn(40).getPixel(20, 20))
        // At 80 px the point (60, 60) lies outside a 40 px image, so blue there shows the drawing
        // follows the new size.
        assertEquals(Color.BLUE, drawn(80).getPixel(60, 60))
    }
}
