/*
 * Binds a recommend header row. It copies the VodSimple entries of a leanback ArrayObjectAdapter
 * into a list for the name list, and the poster and intro show whichever name has focus, starting
 * with the first. Clicking a name opens VodDetailActivity with that item's vod_id.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baseui.adapter.listener.OnItemFocusChangeListener
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.widget.DividerDecoration
import org.jetbrains.anko.startActivity

class RecommendHeadPresenter : Presenter() {

    /**
     * Created on the first bind and shared by every holder this presenter binds. Each bind swaps
     * in new listeners and a new list, so clicks and focus act on the holder bound last.
     */
    private var mVodNameItemAdapter: RecommendVodNameItemAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_recommend_head, parent, false)
        return RecommendHeadHolderView(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Any other holder or item type is skipped without binding.
        if (viewHolder !is RecommendHeadHolderView) {
            return
        }
        if (item !is ArrayObjectAdapter) {
            return
        }
        if (mVodNameItemAdapter == null) {
            mVodNameItemAdapter = RecommendVodNameItemAdapter()
        }
        mVodNameItemAdapter!!.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as VodSimple
                viewHolder.view.context!!.startActivity<VodDetailActivity>("vodId" to item.vod_id)
            }
        })
        mVodNameItemAdapter!!.setOnItemFocusChangeListener(object : OnItemFocusChangeListener {

            override fun onItemFocusChange(v: View?, position: Int, hasFocus: Boolean) {
                if (hasFocus) {
                    // The item is looked up by position in the shared adapter, so the focused name
                    // drives the poster and intro above the list.
                    val item = mVodNameItemAdapter!!.getItem(position)
                    updateVod(viewHolder, item)
                }
            }
        })
        // A holder bound again keeps the divider it got on its first bind.
        if (viewHolder.recommendRecyclerView.itemDecorationCount == 0) {
            viewHolder.recommendRecyclerView.addItemDecoration(DividerDecoration())
        }

        // Each entry must be a VodSimple, or the cast throws. There must be at least one entry,
        // since list[0] fills the first poster and intro.
        val list = mutableListOf<VodSimple>()
        val size = item.size()
        for (i in 0 until size) {
            val vod = item[i] as VodSimple
            list.add(vod)
        }
        mVodNameItemAdapter!!.setList(list)
        viewHolder.recommendRecyclerView.adapter = mVodNameItemAdapter
        updateVod(viewHolder, list[0])
    }

    /**
     * Nothing is released here, so the holder keeps its divider, and its list keeps the shared
     * adapter, for the next bind.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    class RecommendHeadHolderView(view: View) : ViewHolder(view) {
        val moviePoster: ImageView = view.findViewById(R.id.moviePoster)
        val movieIntro: TextView = view.findViewById(R.id.movieIntro)
        val recommendRecyclerView: RecyclerView = view.findViewById(R.id.recommendRecyclerView)
    }

    /**
     * Sets vod_title as the intro text and passes vod_hs_ad, default_poster_h and radius 4 to
     * ImageLoadUtils for the poster.
     */
    private fun updateVod(viewHolder: RecommendHeadHolderView, simpleVod: VodSimple) {
        viewHolder.movieIntro.text = simpleVod.vod_title
        ImageLoadUtils.loadImage(
            viewHolder.moviePoster, R.drawable.default_poster_h, simpleVod.vod_hs_ad, radius = 4)
    }
}
