/*
 * Styles one kind of Leanback list row as a tinted, inset horizontal strip of cards.
 */
package com.torverio.waxgourd.ui.adapter

import android.os.Build
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.torverio.waxgourd.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding

class VodListRow0Presenter : ListRowPresenter() {

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // Both switches are set before super.createRowViewHolder, so the row built by that call
        // already has them off.
        this.setShadowEnabled(false)     // 阴影
        this.setSelectEffectEnabled(false)  // 透明遮罩
        val viewHolder = super.createRowViewHolder(parent)
        val listRowViewHolder = viewHolder as ListRowPresenter.ViewHolder
        // 背景
        listRowViewHolder.gridView.apply {
            clipChildren = true
            // Turning off clipping to padding lets a focused card, drawn last under the focus
            // drawing order, extend into the horizontal padding.
            clipToPadding = false
            horizontalPadding = parent.context.dimen(R.dimen.qb_px_8)
            setFocusDrawingOrderEnabled(true)   // 向前推
            // Context.getColor exists only from API 23, so older releases go through
            // Resources.getColor.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                backgroundColor = parent.context.getColor(R.color.black_alpha_3c)
            } else {
                parent.context?.let {
                    backgroundColor = it.resources.getColor(R.color.black_alpha_3c)
                }
            }

            // The cast requires the grid's parent to hand out LinearLayout.LayoutParams; any other
            // type throws ClassCastException.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                // 与左右边界的边距
                horizontalMargin = parent.context.dimen(R.dimen.qb_px_20)
                // 高度
                height = parent.context.dimen(R.dimen.qb_px_180)
            }
        }

        return listRowViewHolder
    }
}
