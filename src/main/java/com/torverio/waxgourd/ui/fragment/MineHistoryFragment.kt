/*
 * Shows the user's viewing history in a leanback grid and reloads it from the presenter on every
 * resume. Unlike the favourites page, it extends BaseMVPFragment directly, so it has no page
 * position or scroll listener. onGetHistory either shows the empty layout or replaces the adapter
 * contents, and keeps the branch taken in isEmptyPage.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.ui.adapter.VodHistoryPresenter
import com.torverio.waxgourd.ui.presenter.MineHistoryPresenter
import com.torverio.waxgourd.ui.presenter.view.MineHistoryView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mine_vods_recycler.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dimen
import org.jetbrains.anko.info

/**
 * 个人中心 - 我的历史页面
 */
class MineHistoryFragment : BaseMVPFragment<MineHistoryPresenter>, MineHistoryView {

    @Inject
    constructor()

    private lateinit var mArrayAdapter: ArrayObjectAdapter

    private var isEmptyPage: Boolean = false

    /**
     * Reflects the most recent result and stays false until the first history result arrives.
     */
    fun isEmptyPage() = isEmptyPage

    override fun getContentViewId(): Int = R.layout.fragment_mine_vods_recycler

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)
        mArrayAdapter = ArrayObjectAdapter(VodHistoryPresenter())
        ItemBridgeAdapter(mArrayAdapter).apply {
            FocusHighlightHelper.setupHeaderItemFocusHighlight(this)
            vodRecyclerView.setHorizontalSpacing(requireContext().dimen(R.dimen.qb_px_8))
            vodRecyclerView.adapter = this
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so entries watched elsewhere show up when the user comes back to
        // this page.
        mPresenter.getHistory()
    }

    override fun onGetHistory(vodHistories: List<VodHistory>?) {
        // Each history entry is logged before the list is checked for emptiness.
        vodHistories?.forEach {
            AnkoLogger<MineFavFragment>().info { it }
        }
        // A null list counts as empty. The adapter keeps its earlier items but is hidden.
        if (vodHistories == null || vodHistories.isEmpty()) {
            emptyViewLayout.visibility = View.VISIBLE
            vodRecyclerView.visibility = View.GONE
            isEmptyPage = true
        } else {
            emptyViewLayout.visibility = View.GONE
            vodRecyclerView.visibility = View.VISIBLE
            // Cleared first so that repeated resumes replace the list instead of appending to it.
            mArrayAdapter.clear()
            mArrayAdapter.addAll(0, vodHistories)
            isEmptyPage = false
        }
    }

}
