/*
 * Builds a leanback vertical list of rows for one category and forwards its scrolling to mListener
 * tagged with mPosition. initData reads the position, category id and type names from the
 * arguments and asks the presenter for recommendations. onGetRecommendByCId then adds a head row
 * and a type row and only then requests the category's videos. onGetVodsByCId appends the video
 * rows after them. Because the second request is made only from the first callback, rowsAdapter
 * always starts with the head row at index 0 and the type row at index 1.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.recyclerview.widget.RecyclerView
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.ui.adapter.CategoryHeadPresenter
import com.torverio.waxgourd.ui.adapter.CategoryItemPresenter
import com.torverio.waxgourd.ui.adapter.CategoryPresenterSelector
import com.torverio.waxgourd.ui.adapter.VodItemPresenter
import com.torverio.waxgourd.ui.presenter.CategoryPresenter
import com.torverio.waxgourd.ui.presenter.view.CategoryView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_category.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class CategoryFragment : BaseMainPageFragment<CategoryPresenter>, CategoryView {

    @Inject
    constructor()

    // 父布局容器
    private lateinit var rowsAdapter: ArrayObjectAdapter
    /**
     * Bridges rowsAdapter to the grid, so each row added to rowsAdapter becomes one item of the
     * vertical grid.
     */
    private lateinit var itemBridgeAdapter: ItemBridgeAdapter

    /**
     * Set from the arguments in initData. It is used for both presenter requests, for the type row
     * presenter and for the trailing item of each video group.
     */
    private var mCategoryId: Int = 0
    private lateinit var mCategoryTypeArray: Array<String>

    override fun getContentViewId(): Int = R.layout.fragment_category

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)
        rowsAdapter = ArrayObjectAdapter(CategoryPresenterSelector())
        itemBridgeAdapter = ItemBridgeAdapter(rowsAdapter).apply {
            hasStableIds()
        }
        // Focused items zoom by the large factor, and false turns off dimming of the unfocused
        // items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_LARGE, false)

        // The grid scrolls to keep the focused row at its aligned position.
        categoryVerticalGridView.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
        categoryVerticalGridView.setItemViewCacheSize(5)
        categoryVerticalGridView.adapter = itemBridgeAdapter
        categoryVerticalGridView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mListener?.onPageScrollStateChanged(mPosition, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 上下滚动
                mListener?.onPageScroll(mPosition, if (dy > 0) 0 else 1, dy)
            }
        })
    }

    override fun initData() {
        super.initData()

        // Cleared before each request. onResume reloads only while this is true, so a good load is
        // not repeated.
        loadDataError = false

        val arg = arguments
        if (arg == null) {
            // Without arguments there is no category to show, so the host activity is closed.
            activity?.finish()
            return
        }

        mPosition = arg.getInt("position", 0)
        mCategoryId = arg.getInt("categoryId")
        mPresenter.getRecommendByCId(mCategoryId)
        // The !! throws if the arguments lack categoryTypes.
        mCategoryTypeArray = arg.getStringArray("categoryTypes")!!
        mCategoryTypeArray.forEach {
            AnkoLogger<CategoryFragment>().info { "type name : $it" }
        }
    }

    override fun onResume() {
        super.onResume()
        if (loadDataError) {
            // The rows are cleared first because the reload appends the head and type rows again.
            rowsAdapter.clear()
            initData()
        }
    }

    // 获取分类推荐
    override fun onGetRecommendByCId(simpleVods: List<VodSimple>) {
        // 分类顶部推荐
        rowsAdapter.add(ArrayObjectAdapter(CategoryHeadPresenter()).apply {
            addAll(0, simpleVods)
        })
        // 分类类型
        ArrayObjectAdapter(CategoryItemPresenter(mCategoryId)).apply {
            addAll(0, mCategoryTypeArray.toMutableList())
            rowsAdapter.add(ListRow(this))
        }
        // Videos are requested only once the head and type rows exist, which keeps those two rows
        // at indexes 0 and 1.
        mPresenter.getVodsByCId(mCategoryId)
    }

    // 获取某分类下的影片
    override fun onGetVodsByCId(vodGroups: List<VodsByGrouped>) {
        for (vodGroup in vodGroups) {
            val vods = vodGroup.vods
            // Groups with a null or empty list add no row.
            if (vods == null || vods.isEmpty()) continue
            // At most 11 videos are kept, plus one trailing VodSimple carrying the category id and
            // group name, giving at most 12 items. For example, 15 videos give 12 items split 6
            // and 6, while 3 videos give 4 items in one row.
            val result = vods.take(11).toMutableList()
            result.add(VodSimple(mCategoryId, vodGroup.c_name))
            val header = HeaderItem(vodGroup.c_name)
            var arrayObjectAdapter = ArrayObjectAdapter(VodItemPresenter())
            arrayObjectAdapter.addAll(0, result.take(6))
            rowsAdapter.add(ListRow(header, arrayObjectAdapter)) // add一个ListRow，包含HeaderItem header, ArrayObjectAdapter arrayObjectAdapter
            // Items past the sixth go into a second row with no header, so a group spans at most
            // two rows.
            if (result.size > 6) {
                arrayObjectAdapter = ArrayObjectAdapter(VodItemPresenter())
                arrayObjectAdapter.addAll(0, result.takeLast(result.size - 6))
                rowsAdapter.add(ListRow(arrayObjectAdapter))
            }
        }
        // Refreshes every row after the two fixed ones. With two full groups the size is 6, so
        // indexes 2 to 5 are refreshed.
        rowsAdapter.notifyItemRangeChanged(2, rowsAdapter.size() - 2)
    }

}
