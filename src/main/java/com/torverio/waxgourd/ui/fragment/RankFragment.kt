/*
 * Builds a leanback rank page from the presenter's rank groups. initView wires a vertical grid to
 * an ItemBridgeAdapter over rowsAdapter and forwards the grid's scroll events to the page
 * listener. initData reads the page position and asks the presenter for the groups, and
 * onGetRankVods turns each non-empty group into one or two rows. The presenter answers through the
 * RankView callback, so rowsAdapter must already exist when the result arrives, and initView
 * creates it. onResume repeats the load while the load-error flag is set.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.ui.adapter.RecommendPresenterSelector
import com.torverio.waxgourd.ui.adapter.VodItemPresenter
import com.torverio.waxgourd.ui.presenter.RankPresenter
import com.torverio.waxgourd.ui.presenter.view.RankView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_rank.*

class RankFragment @Inject constructor() :
    BaseMainPageFragment<RankPresenter>(),
    RankView {
    // Outer adapter holding one ListRow per grid row; this fragment only ever appends to it.
    private lateinit var rowsAdapter: ArrayObjectAdapter
    private lateinit var itemBridgeAdapter: ItemBridgeAdapter

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)
        rowsAdapter = ArrayObjectAdapter(RecommendPresenterSelector())
        itemBridgeAdapter = ItemBridgeAdapter(rowsAdapter)
        itemBridgeAdapter.hasStableIds()
        // Focused items zoom with the large factor, and the false argument turns off dimming of
        // the unfocused items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(
            itemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_LARGE, false
        )
        // The aligned strategy keeps the focused row at a fixed place and scrolls the grid around
        // it as focus moves. Five off-screen rows are kept cached, so they are reused without
        // rebinding.
        rankVodsRecyclerView.setFocusScrollStrategy(VerticalGridView.FOCUS_SCROLL_ALIGNED)
        rankVodsRecyclerView.setItemViewCacheSize(5)
        rankVodsRecyclerView.adapter = itemBridgeAdapter
        // 列表滚动时通知页面滚动监听
        rankVodsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mListener?.onPageScrollStateChanged(mPosition, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy of 0 falls into the else branch and is reported as 1.
                val direction = if (dy > 0) 0 else 1 // 0=向下滚动，1=向上滚动
                mListener?.onPageScroll(mPosition, direction, dy)
            }
        })
    }

    override fun initData() {
        super.initData()
        // The flag is cleared before each request, so onResume retries only if this attempt fails
        // again.
        setLoadDataError(value = false)
        arguments?.let {
            // Without arguments, mPosition keeps its previous value; with arguments but no
            // "position" key, it becomes 0.
            mPosition = it.getInt("position", 0)
        }
        mPresenter.getRankVods()
    }

    override fun onResume() {
        super.onResume()
        if (getLoadDataError()) initData()
    }

    override fun getContentViewId(): Int = R.layout.fragment_rank

    override fun onGetRankVods(rankVods: List<VodsByGrouped>) {
        rankVods.forEach {
            it.vods?.let { vods ->
                if (vods.isNotEmpty()) {
                    // At most 11 vods are kept, and one extra tile built from the group's c_id and
                    // c_name is appended, so a group yields 2 to 12 tiles. For example, 15 vods
                    // give 12 tiles, 6 in the headed row and 6 in a second row. 3 vods give 4
                    // tiles in one row. 6 vods give 7, which leaves only the extra tile in the
                    // second row.
                    val vodWithTaggedList = vods.take(11).toMutableList()
                    vodWithTaggedList.add(VodSimple(it.c_id, it.c_name))

                    val headerItem = HeaderItem(it.c_name)
                    val firstRowAdapter = ArrayObjectAdapter(VodItemPresenter()).apply {
                        addAll(0, vodWithTaggedList.take(6))
                    }
                    val firstListRow = ListRow(headerItem, firstRowAdapter)
                    rowsAdapter.add(firstListRow)
                    if (vodWithTaggedList.size > 6) {
                        val secondRowAdapter = ArrayObjectAdapter(VodItemPresenter()).apply {
                            addAll(0, vodWithTaggedList.takeLast(vodWithTaggedList.size - 6))
                        }
                        // The second row is built without a HeaderItem, so only a group's first
                        // row carries the group name.
                        val secondListRow = ListRow(secondRowAdapter)
                        rowsAdapter.add(secondListRow)
                    }
                }
            }
        }
    }
}
