/*
 * Shows the user's favourite videos in a leanback grid. Each onResume asks the presenter for
 * favourites, and onGetFavourite either shows the empty layout or replaces the grid's contents.
 * The branch taken is kept in isEmptyPage for callers.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.ui.adapter.VodFavItemPresenter
import com.torverio.waxgourd.ui.presenter.MineFavPresenter
import com.torverio.waxgourd.ui.presenter.view.MineFavView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mine_vods_recycler.*
import org.jetbrains.anko.dimen

/**
 * 个人中心 - 我的收藏页面
 */
class MineFavFragment : BaseMainPageFragment<MineFavPresenter>, MineFavView {

    @Inject
    constructor()

    private lateinit var mArrayAdapter: ArrayObjectAdapter

    private var isEmptyPage: Boolean = false

    /**
     * Reflects the most recent result and stays false until the first result arrives.
     */
    fun isEmptyPage() = isEmptyPage

    override fun getContentViewId(): Int = R.layout.fragment_mine_vods_recycler

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)
        mArrayAdapter = ArrayObjectAdapter(VodFavItemPresenter())
        ItemBridgeAdapter(mArrayAdapter).apply {
            FocusHighlightHelper.setupHeaderItemFocusHighlight(this)
            vodRecyclerView.setHorizontalSpacing(requireContext().dimen(R.dimen.qb_px_8))
            vodRecyclerView.adapter = this
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getFav()
    }

    override fun onGetFavourite(favVods: List<VodFav>?) {
        // A null list is treated like an empty one. The adapter is not cleared here, so old items
        // stay in it while the grid is hidden.
        if (favVods == null || favVods.isEmpty()) {
            emptyViewLayout.visibility = View.VISIBLE
            vodRecyclerView.visibility = View.GONE
            isEmptyPage = true
        } else {
            emptyViewLayout.visibility = View.GONE
            vodRecyclerView.visibility = View.VISIBLE
            // Cleared before adding because every resume reloads the full list, and appending
            // would duplicate items.
            mArrayAdapter.clear()
            mArrayAdapter.addAll(0, favVods)
            isEmptyPage = false
        }
    }

}
