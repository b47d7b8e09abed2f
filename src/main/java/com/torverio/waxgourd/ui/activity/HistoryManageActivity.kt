/*
 * Shows the viewing history in a Leanback grid, where each entry either opens its detail page or,
 * in edit mode, deletes that entry. The presenter delivers the list through onGetHistory, and the
 * activity keeps that list in mVodHistories. The edit, clear-all and cancel buttons switch
 * VodHistoryMorePresenter's edit flag and rebuild the grid from the kept list. Back first leaves
 * edit mode and only then closes the screen.
 */
package com.torverio.waxgourd.ui.activity

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.adapter.HistoryMoreItemAdapter
import com.torverio.waxgourd.ui.adapter.VodHistoryMorePresenter
import com.torverio.waxgourd.ui.presenter.HistoryManagePresenter
import com.torverio.waxgourd.ui.presenter.view.HistoryManageView
import kotlinx.android.synthetic.main.activity_history_manage.*
import org.jetbrains.anko.dimen
import org.jetbrains.anko.startActivity

class HistoryManageActivity : BaseMVPActivity<HistoryManagePresenter>(), HistoryManageView, View.OnClickListener {

    private lateinit var mArrayAdapter: ArrayObjectAdapter

    lateinit var mMovieItemAdapter: HistoryMoreItemAdapter

    /**
     * This is the last non-empty list from the presenter and stays null until one arrives.
     * Deletions and clear-all shrink it, so edit and cancel rebuild the grid from what is left.
     */
    private var mVodHistories: MutableList<VodHistory>? = null

    private lateinit var vodHistoryMorePresenter: VodHistoryMorePresenter

    override fun getContentViewId(): Int {
        return R.layout.activity_history_manage
    }

    override fun initInjection() {
        DaggerMainComponent.builder()
                .activityComponent(component)
                .build()
                .inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initView() {
        super.initView()
        editButton.setOnClickListener(this)
        clearAllButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        // The row presenter is created first because ArrayObjectAdapter takes it in its
        // constructor below.
        vodHistoryMorePresenter = VodHistoryMorePresenter()
        vodHistoryMorePresenter.setOnHistoryClickListener(object : VodHistoryMorePresenter.OnHistoryClickListener{
            override fun onHistoryClick(vodHistory: VodHistory, isEditMode: Boolean) {
                // In edit mode the row leaves the adapter and the kept list at once (cancel re-adds
                // that list) and the stored record is deleted by vodId.
                if (isEditMode) {//编辑模式 删除历史
                    mArrayAdapter.remove(vodHistory)
                    mVodHistories?.remove(vodHistory)
                    mPresenter.removeHistory(vodHistory.vodId)
                } else {//打开详情
                    startActivity<VodDetailActivity>("vodId" to vodHistory.vodId)
                }
            }
        })
        mArrayAdapter = ArrayObjectAdapter(vodHistoryMorePresenter)
        val mAdapter = ItemBridgeAdapter(mArrayAdapter)
        FocusHighlightHelper.setupHeaderItemFocusHighlight(mAdapter)
        vodRecyclerView.horizontalSpacing = baseContext.dimen(R.dimen.qb_px_8)
        vodRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // The result comes back asynchronously through onGetHistory.
        mPresenter.getHistory()
    }

    override fun onResume() {
        super.onResume()
        header.refresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.editButton -> {//管理
                editButton.visibility = View.GONE
                buttonGroup.visibility = View.VISIBLE
                vodHistoryMorePresenter.isEditMode(true)
                // Clearing and re-adding the same list makes the grid bind every row again after
                // the edit flag changes.
                mArrayAdapter.clear()
                mArrayAdapter.addAll(0, mVodHistories.orEmpty())
            }
            R.id.clearAllButton -> {//清空
                // Clear-all does nothing until a history list has been received.
                if (mVodHistories != null) {
                    mArrayAdapter.clear()
                    mPresenter.removeAllHistories()
                    mVodHistories!!.clear()
                    // Both controls are hidden, so after clearing there is no button left to
                    // re-enter edit mode.
                    editButton.visibility = View.GONE
                    buttonGroup.visibility = View.GONE
                    vodHistoryMorePresenter.isEditMode(false)
                }
            }
            R.id.cancelButton -> {//取消
                editButton.visibility = View.VISIBLE
                buttonGroup.visibility = View.GONE
                vodHistoryMorePresenter.isEditMode(false)
                mArrayAdapter.clear()
                mArrayAdapter.addAll(0, mVodHistories.orEmpty())
            }

        }
    }

    override fun onBackPressed() {
        if (buttonGroup.visibility == View.VISIBLE) {
            editButton.visibility = View.VISIBLE
            buttonGroup.visibility = View.GONE
            vodHistoryMorePresenter.isEditMode(false)
            // Here rows are rebound by notifying the whole range instead of rebuilding: with 5
            // rows it notifies positions 0 to 5.
            mArrayAdapter.notifyArrayItemRangeChanged(0, mArrayAdapter.size())
        } else {
            super.onBackPressed()
        }
    }

    override fun onGetHistory(vodHistories: MutableList<VodHistory>?) {
        // A reload that arrives during edit mode is dropped, so it cannot overwrite rows being
        // deleted.
        if (vodHistoryMorePresenter.isEditMode()) {//编辑模式不刷新
            return
        }
        // On a null or empty result, only the visibility changes; mVodHistories and the adapter
        // keep their previous contents.
        if (vodHistories == null || vodHistories.isEmpty()) {
            emptyViewLayout.visibility = View.VISIBLE
            vodRecyclerView.visibility = View.GONE
        } else {
            emptyViewLayout.visibility = View.GONE
            vodRecyclerView.visibility = View.VISIBLE
            mVodHistories = vodHistories
            mArrayAdapter.clear()
            mArrayAdapter.addAll(0, vodHistories)
        }
    }
}
