/*
 * Shows a paged result list as a five-column VerticalGridView whose row height comes from the
 * qb_px_540 dimension.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.ViewGroup

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView
import androidx.paging.PagedList

import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dimen
import org.jetbrains.anko.info

/**
 * 过滤结果影片
 */
class FilterVodsPresenter : Presenter() {
    /**
     * One adapter per presenter instance, so every grid this presenter binds shares it, and a
     * later bind replaces the list an earlier grid shows.
     */
    private val mVodItemPagedAdapter = VodSimplePagedAdapter()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val gridView = VerticalGridView(parent.context)
        val itemHeight = parent.context.dimen(R.dimen.qb_px_540)
        gridView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        gridView.isFocusable = false
        gridView.setNumColumns(5)
        return ViewHolder(gridView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        AnkoLogger(FilterVodsPresenter::class.java).info { "item : $item" }
        val verticalGridView = viewHolder?.view as VerticalGridView
        if (item is ArrayObjectAdapter) {
            // The item must hold at least one element, and the first must be the PagedList; the
            // cast checks only PagedList, not the VodSimple element type.
            val gridDatas = item[0] as PagedList<VodSimple>
            mVodItemPagedAdapter.submitList(gridDatas)
            verticalGridView.adapter = mVodItemPagedAdapter
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
