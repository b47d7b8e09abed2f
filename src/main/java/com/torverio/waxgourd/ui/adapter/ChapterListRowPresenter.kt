/*
 * Builds a flat, fixed-height Leanback row for chapter items, with shadows and selection dimming
 * turned off and the grid sized from dimension resources.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.torverio.waxgourd.R
import org.jetbrains.anko.dimen

class ChapterListRowPresenter : ListRowPresenter() {
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // These are set before super builds the holder, so the base class creates the row with
        // both effects already off.
        shadowEnabled = false
        selectEffectEnabled = false

        val viewHolder = super.createRowViewHolder(parent)

        val gridView = (viewHolder as ListRowPresenter.ViewHolder).gridView
        gridView.isFocusDrawingOrderEnabled = true

        (gridView.layoutParams as LinearLayout.LayoutParams).let {
            it.height = parent.context.dimen(R.dimen.qb_px_30)
            it.topMargin = parent.context.dimen(R.dimen.qb_px_4)
            // Assigning the params back makes the grid lay out again with the new height and
            // margin.
            gridView.layoutParams = it
        }
        gridView.setHasFixedSize(true)

        return viewHolder
    }
}
