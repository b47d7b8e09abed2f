/*
 * Drives the detail screen opened from a vodId extra: its texts, its chapter ranges, the chapter
 * row during playback, favourites and back navigation. open() returns only once the name and at
 * least one recommended tile are shown. texts() and find() walk the view tree, collecting shown
 * texts or finding a view by its exact text. The playing tests save a VIP user, fire the fake
 * surface's creation callbacks and wait for a title. setUp leaves touch mode, so requestFocus
 * moves focus as a remote would.
 */
package com.torverio.waxgourd.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.utils.SessionManager
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_vod_detail.*
import kotlinx.android.synthetic.main.view_play.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class VodDetailActivityTest {

    @Before
    fun setUp() {
        TestServer.start()
        // Outside touch mode, views that are focusable but not focusable in touch mode can still
        // take focus through requestFocus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /**
     * Each call builds a new activity. The wait fails the test if the name or the tiles never
     * appear.
     */
    private fun open(vodId: Int): VodDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VodDetailActivity::class.java).putExtra("vodId", vodId)
        val activity = Robolectric.buildActivity(VodDetailActivity::class.java, intent).setup().get()
        assertTrue(TestServer.passUntil { activity.nameTextView.text.isNotEmpty() && activity.recommendRecyclerView.childCount > 0 })
        return activity
    }

    /**
     * Depth-first order. isShown also checks ancestors, so texts under hidden groups are left out.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else listOf()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given text exactly,
     * or null.
     */
    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { v.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun detailOpenedFromItsVodIdShowsItsTextsChaptersAndTiles() {
        val activity = open(201)
        assertEquals("长安明月", activity.nameTextView.text.toString())
        assertEquals("7.7", activity.starTextView.text.toString())
        assertEquals("古装周若雪,王子航", activity.categoryTextView.text.toString())
        activity.shortIntroBtn.performClick()
        assertEquals("韩东", shadowOf(activity).nextStartedActivity.getStringExtra("vod_director"))
        TestServer.pass(100)
        // 20 chapters give the header, the ranges 1-15 and 16-20, and then the first range's
        // chapters as 01 to 15.
        assertEquals(listOf("共20集", "1-15", "16-20") + (1..15).map { "%02d".format(it) }, texts(activity.chapterGroup))

        // down on a chapter: mini mode
        val chapter = activity.findViewById<View>(R.id.chapterNameText)
        chapter.requestFocus()
        shadowOf(activity).setCurrentFocus(chapter) // Robolectric's getCurrentFocus reads only this
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(View.GONE, activity.chapterGroup.visibility)

        // ok on a "you may like" tile opens that vod's detail
        activity.recommendRecyclerView.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VodDetailActivity::class.java.name, next.component?.className)
        assertTrue(next.getIntExtra("vodId", 0) != 0)
    }

    @Test
    fun moreThanFifteenChaptersSplitIntoRangesOfFifteen() {
        val activity = open(202)
        TestServer.pass(100)
        // 36 chapters split 15 + 15 + 6, giving 1-15, 16-30 and 31-36.
        assertEquals(listOf("共36集", "1-15", "16-30", "31-36"), texts(activity.chapterGroup).take(4))
        // Focusing a range loads its chapters. The first four texts (header and ranges) and any
        // VIP labels are dropped before comparing.
        find(activity.chapterGroup, "31-36")!!.requestFocus()
        TestServer.pass(100)
        val vip = activity.getString(R.string.vip)
        assertEquals((31..36).map { it.toString() }, texts(activity.chapterGroup).drop(4).filter { it != vip })
    }

    /** A VIP's detail with its surface created, as the window system does, once its first chapter plays. */
    private fun playingAsVip(vodId: Int): VodDetailActivity {
        // An expiry date far in the future keeps this user a VIP.
        SessionManager.getInstance().saveTvUser(TvUser(user_token = "tok-vip-1001", user_vip_time = "2099-12-31 23:59:59"))
        val activity = open(vodId)
        val holder = shadowOf(activity.playView.surfaceView).fakeSurfaceHolder
        // The callbacks are copied first, so a callback that adds or removes callbacks does not
        // disturb this loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        assertTrue(TestServer.passUntil { activity.playView.assetTitleText.text.isNotEmpty() })
        return activity
    }

    @Test
    fun aVipChoosingAChapterPlaysThatChapter() {
        val activity = playingAsVip(201)
        assertTrue(activity.playView.assetTitleText.text.endsWith("第1集"))
        find(activity.chapterGroup, "03")!!.performClick()
        assertTrue(TestServer.passUntil { activity.playView.assetTitleText.text.endsWith("第3集") })
        SessionManager.getInstance().saveTvUser(null)
    }

    @Test
    fun fifteenOrFewerChaptersKeepOneChapterRowWhilePlaying() {
        val activity = playingAsVip(306)
        // the first chapter (at most 120 s) plays to its end and the next one starts
        repeat(3) {
            // Three rounds of 50 s make 150 s of main-looper time, past the 120 s limit on the
            // first chapter.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.SECONDS)
            TestServer.pass(200)
        }
        assertEquals(1, activity.chapterGroup.adapter!!.itemCount)
        SessionManager.getInstance().saveTvUser(null)
    }

    @Test
    fun favouriteButtonAddsAndRemoves() {
        val app = RuntimeEnvironment.getApplication()
        var activity = open(305)
        assertEquals(app.getString(R.string.fav), activity.favBtn.text.toString())
        activity.favBtn.performClick()
        assertTrue(TestServer.passUntil { activity.favBtn.text == app.getString(R.string.fav_added) })
        assertEquals(app.getString(R.string.add_fav_success), ShadowToast.getTextOfLatestToast())

        // The second screen must read back the favourite saved by the first, then remove it.
        activity = open(305)
        assertEquals(app.getString(R.string.fav_added), activity.favBtn.text.toString())
        activity.favBtn.performClick()
        assertTrue(TestServer.passUntil { activity.favBtn.text == app.getString(R.string.fav) })
        assertEquals(app.getString(R.string.remove_fav_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backLeavesTheDetailAndOpensHomeOnlyFromTheTaskRoot() {
        val opened = open(201)
        // When it is not the task root, back only finishes the screen and starts nothing.
        shadowOf(opened).setIsTaskRoot(false)
        opened.onBackPressed()
        assertTrue(opened.isFinishing)
        assertEquals(null, shadowOf(opened).nextStartedActivity)

        val root = open(201)
        // The shadow is left with its default task-root state here, and back must then start
        // MainActivity.
        root.onBackPressed()
        assertTrue(root.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(root).nextStartedActivity.component?.className)
    }
}
