/*
 * Sets up the rows that list category names: shadows and the select effect are turned off, and
 * each new row's grid gets fixed margins and a fixed height from dimension resources.
 */
package com.torverio.waxgourd.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.torverio.waxgourd.R
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin

@SuppressLint("RestrictedApi")
class CategoryListRowPresenter : ListRowPresenter() {

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // Both flags are set on every call, before super.createRowViewHolder builds the row.
        setShadowEnabled(false)
        setSelectEffectEnabled(false)
        return (super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder).apply {
            this.gridView.run {
                // Lets the grid draw its focused child last, on top of its neighbours.
                isFocusDrawingOrderEnabled = true
                // The cast assumes the grid sits in a LinearLayout; horizontalMargin sets the left
                // and right margins together.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    horizontalMargin = parent.context.dimen(R.dimen.qb_px_25)
                    topMargin = parent.context.dimen(R.dimen.qb_px_12)
                    height = parent.context.dimen(R.dimen.qb_px_45)
                }
                setHasFixedSize(true)
            }
        }
    }
}
