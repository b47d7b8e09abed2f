/*
 * Builds the leanback recommend page through two chained requests. initData asks the presenter for
 * the top recommendations, and onGetTopRecommend inserts them as row 0 and only then requests the
 * popular groups. onGetPopularRecommend then appends one or two rows per non-empty group after row
 * 0. Grid scrolling is forwarded to the page listener together with this page's position.
 * rowsAdapter is created in initView and filled by the callbacks; after a load error, resuming
 * clears it and restarts the whole chain.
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
import com.torverio.waxgourd.ui.adapter.RecommendHeadPresenter
import com.torverio.waxgourd.ui.adapter.RecommendPresenterSelector
import com.torverio.waxgourd.ui.adapter.VodItemPresenter
import com.torverio.waxgourd.ui.presenter.MainRecommendPresenter
import com.torverio.waxgourd.ui.presenter.view.MainRecommendView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_recommend.*

class RecommendFragment @Inject constructor() :
    BaseMainPageFragment<MainRecommendPresenter>(),
    MainRecommendView {

    // Index 0 holds the top recommendation adapter, and later entries are the group ListRows.
    private lateinit var rowsAdapter: ArrayObjectAdapter
    private lateinit var itemBridgeAdapter: ItemBridgeAdapter

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)
        rowsAdapter = ArrayObjectAdapter(RecommendPresenterSelector())
        itemBridgeAdapter = ItemBridgeAdapter(rowsAdapter)
        itemBridgeAdapter.hasStableIds()
        // Focused items zoom with the large factor, and false disables dimming of the unfocused
        // items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_LARGE, false)

        // Focus stays aligned while the grid scrolls beneath it, and five off-screen rows are
        // cached for reuse without rebinding.
        popularRecyclerView.setFocusScrollStrategy(VerticalGridView.FOCUS_SCROLL_ALIGNED)
        popularRecyclerView.setItemViewCacheSize(5)
        popularRecyclerView.adapter = itemBridgeAdapter

        // 列表滚动时通知页面滚动监听
        popularRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mListener?.onPageScrollStateChanged(mPosition, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy of 0 takes the else branch and is reported as 1.
                val direction = if (dy > 0) 0 else 1  // 0=向下滚动，1=向上滚动
                mListener?.onPageScroll(mPosition, direction, dy)
            }
        })
    }

    override fun initData() {
        super.initData()
        // The flag is reset before the chain starts, so onResume retries only after a new failure.
        setLoadDataError(value = false)
        arguments?.let {
            mPosition = it.getInt("position", 0)
        }
        mPresenter.getRecommend()
    }

    override fun onResume() {
        super.onResume()
        if (getLoadDataError()) {
            // Clearing first stops a retried chain from inserting a second top row and repeating
            // every group row.
            rowsAdapter.clear()
            initData()
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_recommend

    override fun onGetTopRecommend(vods: List<VodSimple>) {
        val topRecommendAdapter = ArrayObjectAdapter(RecommendHeadPresenter())
        topRecommendAdapter.addAll(0, vods)
        // The top row is inserted at index 0 rather than appended, so it stays first even if other
        // rows are already present.
        rowsAdapter.add(0, topRecommendAdapter)

        // In this fragment, popular groups are requested only here, so their rows always land
        // after the top row.
        mPresenter.getPopularRecommend()
    }

    override fun onGetPopularRecommend(vodGroups: List<VodsByGrouped>) {
        vodGroups.forEach {
            it.vods?.let { vods ->
                if (vods.isNotEmpty()) {
                    // At most 11 vods are kept, plus one extra tile made from the group's c_id and
                    // the R.string.all text. For example, 15 vods give 12 tiles, split 6 and 6
                    // across two rows, while 5 vods give exactly 6 tiles in a single row, because
                    // the split needs more than 6.
                    val vodWithTaggedList = vods.take(11).toMutableList()
                    vodWithTaggedList.add(VodSimple(it.c_id, getString(R.string.all)))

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
                        val secondListRow = ListRow(secondRowAdapter)
                        rowsAdapter.add(secondListRow)
                    }
                }
            }
        }
        // Index 0 is the top row, so the range starting at 1 covers every group row. For example,
        // with a top row plus 4 group rows, size() is 5 and positions 1 to 4 are refreshed.
        rowsAdapter.notifyItemRangeChanged(1, rowsAdapter.size() - 1)
    }
}
