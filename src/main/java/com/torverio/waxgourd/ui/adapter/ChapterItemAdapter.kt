/*
 * Binds each chapter to a layout_item_chapter row by writing its chapterName into the itemNameText
 * view; the adapter is injectable through its empty constructor.
 */
package com.torverio.waxgourd.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.ArtsChapter

import javax.inject.Inject

class ChapterItemAdapter @Inject constructor() :
    TvBaseRVAdapter<ArtsChapter>(R.layout.layout_item_chapter) {
    override fun bindData(helper: BaseViewHolder, item: ArtsChapter) {
        helper.setText(com.torverio.waxgourd.R.id.itemNameText, item?.chapterName)
    }
}
