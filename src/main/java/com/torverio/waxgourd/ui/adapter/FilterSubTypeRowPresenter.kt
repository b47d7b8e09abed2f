/*
 * Tunes Leanback ListRowPresenter rows for filter sub-types: no shadow or select effect, and a
 * compact horizontal grid with fixed height, margins, top padding and unclipped children.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

import com.torverio.waxgourd.R

import org.jetbrains.anko.dimen

class FilterSubTypeRowPresenter : ListRowPresenter() {

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {

        setShadowEnabled(false)
        setSelectEffectEnabled(false)

        val holder = super.createRowViewHolder(parent) as ViewHolder
        val horizontalGridView = holder.gridView
        // The grid draws the focused child last, so it sits above its neighbours.
        horizontalGridView.isFocusDrawingOrderEnabled = true

        // The cast needs the grid to sit in a LinearLayout; the changed params take effect only
        // when they are assigned back below.
        val lp = horizontalGridView.layoutParams as LinearLayout.LayoutParams
        lp.bottomMargin = parent.context.dimen(R.dimen.qb_px_12)
        lp.marginEnd = parent.context.dimen(R.dimen.qb_px_12)
        lp.height = parent.context.dimen(R.dimen.qb_px_25)
        horizontalGridView.setPadding(
            0,
            parent.context.dimen(R.dimen.qb_px_5), 0, 0)
        // With clipping off, children can draw past the grid's bounds and into its padding.
        horizontalGridView.setClipChildren(false)
        horizontalGridView.setClipToPadding(false)
        horizontalGridView.layoutParams = lp
        horizontalGridView.setHasFixedSize(true)

        return holder
    }
}
