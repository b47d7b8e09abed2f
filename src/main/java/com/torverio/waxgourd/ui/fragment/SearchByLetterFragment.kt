/*
 * Shows letter-search results in a list. A caller passes the typed keyword to setSearchKeyWord,
 * the presenter runs the search, and onSearch hands the result to the adapter, replacing its list.
 * Selecting a result opens VodDetailActivity with that vod's id as "vodId".
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.adapter.VodItemAdapter
import com.torverio.waxgourd.ui.presenter.SearchByLetterPresenter
import com.torverio.waxgourd.ui.presenter.view.SearchByLetterView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search_by_letters.*
import org.jetbrains.anko.startActivity

class SearchByLetterFragment @Inject constructor(

) : BaseMVPFragment<SearchByLetterPresenter>(),
    SearchByLetterView {

    /**
     * This injected adapter gets its click listener in initView before it is attached to the
     * result list.
     */
    @Inject
    lateinit var mVodItemAdapter: VodItemAdapter

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.setBaseView(this)

        // ok on a result opens its detail, as the app's other vod tiles do
        mVodItemAdapter.setOnItemClickListener { _, _, position ->
            context!!.startActivity<VodDetailActivity>("vodId" to mVodItemAdapter.getItem(position).vod_id)
        }
        searchResultRecyclerView.adapter = mVodItemAdapter
    }

    override fun getContentViewId(): Int = R.layout.fragment_search_by_letters

    /**
     * Each call starts a new search; results come back later through onSearch, so initView must
     * already have set the presenter's view.
     */
    fun setSearchKeyWord(keyWord: String){
        mPresenter.search(keyWord)
    }

    /**
     * A null result is passed straight to setList.
     */
    override fun onSearch(simpleVods: List<VodSimple>?) {
        mVodItemAdapter.setList(simpleVods)
    }
}
