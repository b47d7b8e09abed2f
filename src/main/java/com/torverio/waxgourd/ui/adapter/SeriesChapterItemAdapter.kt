/*
 * Shows each Chapter's name as a number padded to two digits: a nonzero chapterIndex is padded
 * directly, while index 0 falls back to chapterName.
 */
package com.torverio.waxgourd.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Chapter
import javax.inject.Inject

class SeriesChapterItemAdapter @Inject constructor() :
    TvBaseRVAdapter<Chapter>(R.layout.layout_item_series_chapter) {

    override fun bindData(helper: BaseViewHolder, item: Chapter) {
        item?.apply {
            // With index 0 the name string is used instead, so index 3 shows "03" but a 0-index
            // chapter named "Finale" shows "Finale".
            if (item.chapterIndex == 0) {
                helper.setText(R.id.itemNameText, packageNum(item.chapterName))
            } else {
                helper.setText(R.id.itemNameText, packageNum(item.chapterIndex))
            }
        }
    }

    private fun packageNum(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            "$num"
        }
    }

    /**
     * Null or empty gives an empty label, "7" becomes "07", and text that does not parse as an Int
     * is returned unchanged.
     */
    private fun packageNum(numStr: String?): String {
        if (numStr.isNullOrEmpty()) {
            return ""
        }
        var result: String = numStr
        return try {
            result = packageNum(numStr.toInt())
            result
        } catch (e: NumberFormatException) {
            result
        }
    }

}
