/*
 * Shows the hot-search list. initData asks the presenter for hot searches, and onGetHotSearchVods
 * puts the returned vods into the injected adapter. Selecting an entry opens VodDetailActivity
 * with that entry's vod_id. initView gives the adapter its click listener and four drawables
 * before attaching it to the list view.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.adapter.SearchRecommendItemAdapter
import com.torverio.waxgourd.ui.presenter.SearchRecommendPresenter
import com.torverio.waxgourd.ui.presenter.view.SearchRecommendView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search_recommend.*
import org.jetbrains.anko.startActivity

class SearchRecommendFragment @Inject constructor(

) : BaseMVPFragment<SearchRecommendPresenter>(), SearchRecommendView {

    @Inject
    lateinit var mVodNameItemAdapter: SearchRecommendItemAdapter

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)

        // The click handler looks up the entry by adapter position. context!! requires the
        // fragment to still be attached when the click arrives.
        mVodNameItemAdapter.setOnItemClickListener { _, _, position ->
            val vodItem = mVodNameItemAdapter.getItem(position)
            context!!.startActivity<VodDetailActivity>("vodId" to vodItem.vod_id)
        }
        // The adapter receives the four drawables in this order, and the adapter itself decides
        // how they are matched to entries.
        mVodNameItemAdapter.setItemDrawables(listOf(
            R.drawable.bg_circle_no_1,
            R.drawable.bg_circle_no_2,
            R.drawable.bg_circle_no_3,
            R.drawable.bg_circle_no_4,
        ))

        recommendRecyclerView.adapter = mVodNameItemAdapter
    }

    override fun initData() {
        super.initData()
        // The answer to this request comes back through onGetHotSearchVods.
        mPresenter.getHotSearch()
    }

    override fun onGetHotSearchVods(vods: List<VodSimple>) {
        mVodNameItemAdapter.setList(vods)
    }

    override fun getContentViewId(): Int = R.layout.fragment_search_recommend
}
