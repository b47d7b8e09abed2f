/*
 * Drives the search screen through its own on-screen keyboard, reading the word, page and lists
 * back from the views and the two fragments' adapters. Each character is typed by clicking its
 * key, found by its index in the keyboard adapter's data. launch() runs before every test: it
 * starts the server and saves a weather, then builds the screen and waits for ten hot searches on
 * page 0. Results arrive asynchronously, so they are polled through TestServer rather than read at
 * once.
 */
package com.torverio.waxgourd.ui

import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.ui.activity.SearchActivity
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.widget.CustomViewPager
import com.torverio.waxgourd.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search screen against stubs/server: keyboard, hot searches, results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchActivityTest {

    /**
     * Rebuilt by launch() before each test; every getter and helper below reads it, so none works
     * before launch() has run.
     */
    private lateinit var activity: SearchActivity

    /**
     * These are getters, not stored values, so each assertion reads the screen's state at that
     * moment.
     */
    private val word get() = activity.findViewById<TextView>(R.id.searchWordText).text.toString()
    private val page get() = activity.findViewById<CustomViewPager>(R.id.contentViewPager).currentItem
    private val hotSearches get() = activity.recommendFragment.mVodNameItemAdapter.data.map { it.vod_name }
    private val results get() = activity.resultFragment.mVodItemAdapter.data.map { it.vod_name }

    /**
     * Stands in for the OK key: clicks the item view bound at that adapter position. The `!!`
     * fails the test when no holder is laid out there.
     */
    private fun ok(list: Int, position: Int) =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * For each character, its one-letter string is looked up in the keyboard adapter's data and
     * that position is clicked, so "XH" clicks the X key, then the H key.
     */
    private fun type(keys: String) = keys.forEach { ok(R.id.keyBordRecyclerView, activity.mKeyItemAdapter.data.indexOf("$it")) }

    /**
     * Consumes the next intent the shadow recorded, checks that it targets VodDetailActivity, and
     * returns its vodId extra, which is 0 when the extra is absent.
     */
    private fun startedVodId(): Int = shadowOf(activity).nextStartedActivity.let {
        assertEquals(VodDetailActivity::class.java.name, it.component!!.className)
        it.getIntExtra("vodId", 0)
    }

    @Before
    fun launch() {
        // Started before the screen is built, so requests made while the screen starts have
        // something to answer them.
        TestServer.start()
        // the header shows the weather the splash saved
        SessionManager.getInstance().saveWeather(Weather(0, "杭州", "18℃", "多云", "多云"))
        // setup() takes the activity through create, start, resume and visible, so its first loads
        // are already under way here.
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertTrue(TestServer.passUntil { hotSearches.size == 10 })
        assertEquals(0, page)
    }

    @Test
    fun lettersTypedShowTheServersResultsAndOkOpensOne() {
        type("XH")
        assertEquals("XH", word)
        // The page is read only after this pass, so the switch to the result page is not expected
        // the moment the keys are clicked.
        TestServer.pass(600)
        assertEquals(1, page)
        // Only one title is expected for "XH"; OK on it must start the detail of vod 101.
        assertTrue(TestServer.passUntil { results == listOf("星河守望") })
        ok(R.id.searchResultRecyclerView, 0)
        assertEquals(101, startedVodId())

        // After clear, "1" is typed. The list must empty rather than keep the "XH" results.
        activity.findViewById<TextView>(R.id.clearButton).performClick()
        type("1")
        TestServer.pass(600)
        assertTrue(TestServer.passUntil { results.isEmpty() })
    }

    @Test
    fun downWithNoFocusedViewIsPassedOn() {
        // No assertion: the test passes as long as DPAD_DOWN with nothing focused is dispatched
        // without throwing.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
    }

    @Test
    fun deleteAndClearThenTheEmptyWordShowsTheHotSearches() {
        type("XHS")
        TestServer.pass(600)
        // Delete removes only the last character: "XHS" becomes "XH".
        activity.findViewById<TextView>(R.id.deleteButton).performClick()
        assertEquals("XH", word)
        activity.findViewById<TextView>(R.id.clearButton).performClick()
        assertEquals("", word)
        // An empty word brings back page 0, and its first hot search opens the same vod 101 as the
        // search result did.
        assertEquals(0, page)
        assertEquals("星河守望", hotSearches[0])
        ok(R.id.recommendRecyclerView, 0)
        assertEquals(101, startedVodId())
    }
}
