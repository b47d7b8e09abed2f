/*
 * A screen that narrows one video category by type, area and year and shows the matching items in
 * a paged five-column grid. initData reads the category id and a preset name from the intent and
 * asks the presenter for the category. onGetCategory fills three filter lists, preselects the
 * preset name where it matches, and does the first load. Each filter click stores its value and
 * rebuilds a paged LiveData, and only the newest one is observed. A scroll listener sums vertical
 * movement to show or hide the filter group.
 */
package com.torverio.waxgourd.ui.activity

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.net.repository.FilterVodRepository
import com.torverio.waxgourd.data.service.FilterVodsFactory
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.adapter.FilterItemAdapter
import com.torverio.waxgourd.ui.adapter.VodSimplePagedAdapter
import com.torverio.waxgourd.ui.presenter.VodFilterPresenter
import com.torverio.waxgourd.ui.presenter.view.VodFilterView
import com.torverio.waxgourd.ui.widget.DividerDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vod_filter.*

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class VodFilterActivity : BaseMVPActivity<VodFilterPresenter>(), VodFilterView,
    FilterItemAdapter.OnFilterItemClickListener {

    /**
     * Running sum of vertical scroll since the last filter click, read by VodListScrollListener.
     */
    private var curTotalYAmount: Int = 0

    private lateinit var mItemAdapter1: FilterItemAdapter
    private lateinit var mItemAdapter2: FilterItemAdapter
    private lateinit var mItemAdapter3: FilterItemAdapter
    private lateinit var filter2LP: ViewGroup.LayoutParams
    private lateinit var filter3LP: ViewGroup.LayoutParams

    /**
     * Stays 0 when the intent lacks "categoryId".
     */
    private var mCategoryId: Int = 0

    @Inject
    lateinit var mVodItemPagedAdapter: VodSimplePagedAdapter

    /**
     * Together with mAreaStr, mYearStr and mCategoryId, these fields are the full filter state
     * read by getVodsByFilter.
     */
    private var mTypeName: String = ""
    private var mAreaStr: String = ""
    private var mYearStr: String = ""

    override fun getContentViewId(): Int = R.layout.activity_vod_filter

    override fun initInjection() {
        DaggerMainComponent.builder().activityComponent(component).build().inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initView() {
        super.initView()

        mItemAdapter1 = FilterItemAdapter(R.layout.layout_item_filter_type)
        mItemAdapter1.setOnFilterItemClickListener(this)
        // The logicIndex values 1, 2 and 3 are what onFilterItemClick switches on, so each adapter
        // needs its own value.
        mItemAdapter1.logicIndex = 1
        typeFilter1RView.adapter = mItemAdapter1
        typeFilter1RView.addItemDecoration(DividerDecoration())

        mItemAdapter2 = FilterItemAdapter(R.layout.layout_item_filter_item)
        mItemAdapter2.setOnFilterItemClickListener(this)
        mItemAdapter2.logicIndex = 2
        typeFilter2RView.adapter = mItemAdapter2
        filter2LP = typeFilter2RView.layoutParams

        mItemAdapter3 = FilterItemAdapter(R.layout.layout_item_filter_item)
        mItemAdapter3.setOnFilterItemClickListener(this)
        mItemAdapter3.logicIndex = 3
        typeFilter3RView.adapter = mItemAdapter3
        filter3LP = typeFilter3RView.layoutParams

        vodRView.adapter = mVodItemPagedAdapter
        vodRView.layoutManager = GridLayoutManager(this, 5)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vodRView.addOnScrollListener(VodListScrollListener())
        } else {
            vodRView.setOnScrollListener(VodListScrollListener())
        }
    }

    override fun initData() {
        super.initData()

        // 数据源 ---
        mCategoryId = intent.getIntExtra("categoryId", 0)
        mPresenter.getCategory(mCategoryId)
        // The launching intent must supply "categoryTypeName", because this field is non-null and
        // cannot hold a null from getStringExtra.
        mTypeName = intent.getStringExtra("categoryTypeName")
    }

    override fun onResume() {
        super.onResume()
        header.refresh()
    }

    /**
     * Each list is built from a comma-separated field with a label at index 0, so type
     * "Action,Drama" becomes ["All", "Action", "Drama"] if R.string.all reads "All". An empty
     * field splits to one empty entry.
     */
    override fun onGetCategory(category: Category?) {
        category?.let {
            categoryNameText.text = it.list_name

            val categoryTypeList = it.type.split(",").toMutableList()
            categoryTypeList.add(0, getString(R.string.all))
            mItemAdapter1.setList(categoryTypeList)
            if (mTypeName.isNotBlank()) {
                val lastPosition = categoryTypeList.lastIndex
                (0..lastPosition).forEach { index ->
                    if (categoryTypeList[index] == mTypeName) {
                        // The loop does not stop at a match, so if the name appears twice, the
                        // last index wins.
                        mItemAdapter1.setInitCheckedPosition(index)
                        typeFilter1RView.setSelectedPositionSmooth(index)
                    }
                }
            }

            val areaList = it.area.split(",").toMutableList()
            areaList.add(0, getString(R.string.all_areas))
            mItemAdapter2.setList(areaList)
            if (mTypeName.isNotBlank()) {
                val lastPosition = areaList.lastIndex
                (0..lastPosition).forEach { index ->
                    if (areaList[index] == mTypeName) {
                        // The name moves from type to area, so it is not also sent as a type
                        // filter. Clearing it also skips the year check.
                        mAreaStr = mTypeName
                        mTypeName = ""
                        mItemAdapter2.setInitCheckedPosition(index)
                        typeFilter2RView.setSelectedPositionSmooth(index)
                    }
                }
            }

            val yearList = it.year.split(",").toMutableList()
            yearList.add(0, getString(R.string.all_years))
            mItemAdapter3.setList(yearList)
            if (mTypeName.isNotBlank()) {
                val lastPosition = yearList.lastIndex
                (0..lastPosition).forEach { index ->
                    if (yearList[index] == mTypeName) {
                        mYearStr = mTypeName
                        mTypeName = ""
                        mItemAdapter3.setInitCheckedPosition(index)
                        typeFilter3RView.setSelectedPositionSmooth(index)
                    }
                }
            }

            // This first load only runs when the category is non-null, after all three lists and
            // any preselection are in place.
            getVodsByFilter()
        }

    }

    override fun onFilterItemClick(
        v: View,
        logicIndex: Int,
        position: Int,
        itemName: String
    ) {
        // Reset so the show and hide thresholds measure scrolling within the new result set.
        curTotalYAmount = 0

        // itemName is stored verbatim, including the label at position 0. Any other logicIndex
        // changes nothing but still reloads.
        when (logicIndex) {
            1 -> {
                // 分类
                mTypeName = itemName
            }
            2 -> {
                // 地区
                mAreaStr = itemName
            }
            3 -> {
                // 年份
                mYearStr = itemName
            }
        }
        getVodsByFilter()
    }

    private var mVodsLiveData: LiveData<PagedList<VodSimple>>? = null

    private fun getVodsByFilter() {
        AnkoLogger<VodFilterActivity>().info { "typeName : $mTypeName  ,  areaStr : $mAreaStr  , yearStr : $mYearStr" }

        // A new repository per call captures the current four values, so later field changes only
        // apply to the next call.
        val vodRepository = FilterVodRepository(mCategoryId, mTypeName, mAreaStr, mYearStr)

        // Pages of 20 with a first load of 20. Placeholders are enabled, so the adapter may get
        // null items for rows not yet loaded.
        val vodsLiveData = LivePagedListBuilder(
            FilterVodsFactory(vodRepository),
            PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(20)
                .build()
        ).build()

        // Only the newest list is observed, so a late page of an earlier filter is not submitted.
        mVodsLiveData?.removeObservers(this)
        // Kept so the next call can detach this observer.
        mVodsLiveData = vodsLiveData
        // The observer is bound to the activity lifecycle, so submitList only runs while the
        // activity is started.
        vodsLiveData.observe(this, Observer {
            mVodItemPagedAdapter.submitList(it)
        })
    }

    /**
     * Only logs the clicked position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AnkoLogger<VodFilterActivity>().info { "position: $position" }
    }

    /**
     * Hysteresis: the group is shown only while the sum is below 100 and scrolling up, and hidden
     * only above 200 and scrolling down. Between 100 and 200 nothing changes. For example, down
     * 150 leaves it unchanged, a further 80 down (230) hides it, and then 140 up (90) shows it
     * again.
     */
    inner class VodListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            curTotalYAmount += dy

            if (curTotalYAmount < 100 && dy < 0) {
                needHiddenGroup.visibility = View.VISIBLE
            } else if (curTotalYAmount > 200 && dy > 0) {
                needHiddenGroup.visibility = View.GONE
            }
        }
    }

}
