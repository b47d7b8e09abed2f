/*
 * Drives AdvertView under Robolectric against the stub server. Each test opens a plain Activity
 * through Screens, puts a fresh AdvertView in it and sets an Advert. It then moves the main
 * looper's clock in half-second and whole-second steps, reading the view's TextViews and the
 * listener's recorded events. Image and video adverts are checked for countdown length, skip
 * button and end. The last test checks that a click on SplashActivity's router advert starts
 * VodDetailActivity.
 */
package com.torverio.waxgourd.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.ui.Screens
import com.torverio.waxgourd.ui.activity.SplashActivity
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** AdvertView with the managers AdvertManagerFactory makes, and the splash's use of it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AdvertTest {

    private val screens = Screens()

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T = screens.open(cls, intent).get()

    /**
     * Runs after each test, closing through Screens every activity that launch opened.
     */
    @After
    fun close() = screens.closeAll()

    /**
     * Starts the stub server and sets waxgourd.server before any advert URL is built from
     * server.baseUrl().
     */
    private val server = TestServer.start()
    /**
     * Listener callbacks in call order, as plain words, so a test compares a whole sequence such
     * as listOf("start", "skip").
     */
    private val events = mutableListOf<String>()
    private val listener = object : OnAdvertStateChangeListener {
        override fun onStart() { events += "start" }
        override fun onEnd() { events += "end" }
        override fun onSkip() { events += "skip" }
        override fun onError() { events += "error" }
        override fun onShowDetail(actionType: String?, actionUrl: String?) { events += "detail" }
    }

    /**
     * The path is taken relative to the stub server's base URL; showType is passed both in its own
     * place and as the last argument.
     */
    private fun advert(path: String, showType: String, jumpUrl: String = "") =
        Advert(1, server.baseUrl() + path, "tvqd", showType, jumpUrl, showType)

    /**
     * The view is set as content before setAdvert so it is attached; idle then runs whatever
     * setAdvert posted for now, without moving the clock.
     */
    private fun shown(advert: Advert): AdvertView {
        val activity = launch(Activity::class.java)
        val view = AdvertView(activity)
        activity.setContentView(view)
        view.setAdvert(advert, listener)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Moves only the looper's clock: 1.5 becomes 1500 ms.
     */
    private fun seconds(s: Double) =
        shadowOf(Looper.getMainLooper()).idleFor((s * 1000).toLong(), TimeUnit.MILLISECONDS)

    private fun texts(view: ViewGroup) = (0 until view.childCount).map { view.getChildAt(it) }
        .filterIsInstance<TextView>().map { it.text.toString() }

    /** The remaining-time (and skip) texts once a second, sampled half-way between the ticks. */
    private fun eachSecond(view: ViewGroup, count: Int): List<List<String>> {
        // Starting at 0.5 s puts every sample between ticks; with count 4 the samples fall at 0.5,
        // 1.5, 2.5 and 3.5 s.
        seconds(0.5)
        return (0 until count).map { texts(view).also { seconds(1.0) } }
    }

    @Test
    fun imageAdvertCountsDownAndEndsAfterItsTime() {
        val view = shown(advert("img/advert.png", "img"))
        // 5 s in all (ImageAdvertManager's show time), and no skip button (its skip time 6 is never reached).
        assertEquals((5 downTo 2).map { listOf("广告 $it 秒") }, eachSecond(view, 4))
        // One start from the view, one from ImageAdvertManager as its image starts loading.
        assertEquals(listOf("start", "start"), events)
        // The clock goes from 4.5 s to 5.5 s, past the 5 s show time, so end fires once and the
        // view hides.
        seconds(1.0)
        assertEquals(listOf("start", "start", "end"), events)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun aSecondAdvertCountsDownOnceASecond() {
        val view = shown(advert("img/advert.png", "img"))
        seconds(1.5)
        // The second advert comes 1.5 s into the first; its countdown must restart at 5 and still
        // drop by one each second.
        view.setAdvert(advert("img/advert.png", "img"), listener)
        assertEquals((5 downTo 2).map { listOf("广告 $it 秒") }, eachSecond(view, 4))
    }

    @Test
    fun videoAdvertOffersSkipAtItsSkipTime() {
        val view = shown(advert("video/ad-splash.m3u8", "vod"))
        // At remaining time 24, VodAdvertManager's skip time, the skip button comes.
        assertEquals((30 downTo 25).map { listOf("广告 $it 秒") } + listOf(listOf("广告 24 秒", "跳过")),
            eachSecond(view, 7))
        assertEquals(listOf("start"), events)
        // The skip button is the view's last child, added when the skip time is reached.
        view.getChildAt(view.childCount - 1).performClick()
        assertEquals(listOf("start", "skip"), events)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun videoAdvertWithoutUrlCanBeSkipped() {
        // An empty video URL gives error right after start; skipAd still reports skip 6.5 s later.
        val view = shown(Advert(1, "", "tvqd", "vod", "", "vod"))
        seconds(6.5)
        view.skipAd()
        assertEquals(listOf("start", "error", "skip"), events)
    }

    @Test
    fun splashRouterAdvertOpensItsVodsDetail() {
        val splash = launch(SplashActivity::class.java)
        // A router advert whose jump URL is "201"; the click must start VodDetailActivity with
        // vodId 201 and finish the splash.
        splash.onGetAdvert(advert("img/advert.png", "router", "201"))
        // ok on the advert (the focused AdvertView)
        splash.findViewById<AdvertView>(R.id.advertView).performClick()
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(VodDetailActivity::class.java.name, started.component!!.className)
        assertEquals(201, started.getIntExtra("vodId", 0))
        assertTrue(splash.isFinishing)
    }
}
