/*
 * Opens the filter screen with a category id and type name, as a type chip does, then checks the
 * preselected chip, the loaded grid and the reloads that chip clicks cause. Before looking at the
 * grid, the test blocks until the presenter's service returns categories. Grid contents come from
 * the paged adapter's current list and are polled through TestServer until they match.
 */
package com.torverio.waxgourd.ui

import android.content.Intent
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.activity.VodFilterActivity
import com.torverio.waxgourd.ui.adapter.VodSimplePagedAdapter
import com.torverio.waxgourd.utils.SessionManager
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The filter screen as a type chip opens it (categoryId and categoryTypeName), against stubs/server.
 * The repository's paging (page numbers, vod_ids) is tested in DataLayerTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class VodFilterActivityTest {

    /**
     * The item view at a position in a HorizontalGridView row. The `!!` fails when that chip is
     * not laid out.
     */
    private fun VodFilterActivity.chip(row: Int, position: Int): View =
        findViewById<HorizontalGridView>(row).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The vod ids in the paged adapter's order, or an empty list while currentList is null.
     */
    private fun VodFilterActivity.vodIds(): List<Int> =
        (findViewById<RecyclerView>(R.id.vodRView).adapter as VodSimplePagedAdapter).currentList.orEmpty().map { it.vod_id }

    @Test
    fun typeNamePreselectsItsChipAndChipsReloadTheGrid() {
        TestServer.start()
        // as the splash leaves them: the weather in the session, the categories in Room
        SessionManager.getInstance().saveWeather(Weather(0, "杭州", "18℃", "多云", "多云"))
        val intent = Intent(RuntimeEnvironment.getApplication(), VodFilterActivity::class.java)
            .putExtra("categoryId", 1).putExtra("categoryTypeName", "喜剧")
        val activity = Robolectric.buildActivity(VodFilterActivity::class.java, intent).setup().get()
        // Blocks until getCategories emits a non-empty list. The timeout makes blockingFirst throw
        // after 10 s instead of hanging.
        activity.mPresenter.vodApiService.getCategories().subscribeOn(Schedulers.io())
            .filter { it.data.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertTrue(TestServer.passUntil { activity.vodIds().isNotEmpty() })
        assertEquals("电影", activity.findViewById<android.widget.TextView>(R.id.categoryNameText).text)
        // The type name "喜剧" preselects the chip at position 2 of the first row.
        assertEquals(2, activity.findViewById<HorizontalGridView>(R.id.typeFilter1RView).selectedPosition)
        assertEquals(listOf(103, 109, 113, 117, 121), activity.vodIds())

        // "全部" sends no type: the whole category, its second page included
        activity.chip(R.id.typeFilter1RView, 0).performClick()
        // The count 22 is ids 101 to 122. They are sorted before comparing, because only the set
        // is fixed, not the order.
        assertTrue(TestServer.passUntil { activity.vodIds().size == 22 })
        assertEquals((101..122).toList(), activity.vodIds().sorted())
        // an area chip narrows it
        activity.chip(R.id.typeFilter2RView, 2).performClick()
        // The area chip leaves every third id, from 102 up to 120.
        assertTrue(TestServer.passUntil { activity.vodIds() == listOf(102, 105, 108, 111, 114, 117, 120) })

        // ok on a tile opens its detail
        activity.findViewById<RecyclerView>(R.id.vodRView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tile at position 1 is 105, the second id in the narrowed list.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VodDetailActivity::class.java.name, started.component!!.className)
        assertEquals(105, started.getIntExtra("vodId", 0))
    }
}
