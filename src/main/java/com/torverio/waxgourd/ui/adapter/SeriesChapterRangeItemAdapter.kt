/*
 * Shows each ChapterRange in its row by formatting start and end into the chapter_range string
 * resource, using the row view's own context.
 */
package com.torverio.waxgourd.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.ChapterRange
import javax.inject.Inject

class SeriesChapterRangeItemAdapter @Inject constructor() :
    TvBaseRVAdapter<ChapterRange>(R.layout.layout_item_chapter_range) {

    override fun bindData(helper: BaseViewHolder, item: ChapterRange) {
        item?.let {
            helper.setText(
                R.id.itemNameText,
                packageNum(helper.itemView.context, it.start, it.end)
            )
        }
    }

    private fun packageNum(context: Context, start: Int, end: Int): String {
        // start and end fill the resource's format arguments in that order, so the resource must
        // accept two integers.
        return context.getString(R.string.chapter_range).format(start, end)
    }

}
