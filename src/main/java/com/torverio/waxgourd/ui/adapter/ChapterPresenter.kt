/*
 * Shows one chapter of a series as a numbered label with a VIP marker, and highlights the chapter
 * whose chapterIndex equals the stored playing index. The label comes from chapterName when it is
 * not blank, otherwise from chapterIndex. packageNum strips the filter strings from a name and
 * zero-pads numbers below ten. The click listener and the playing index are held on the presenter,
 * so setOnChapterClickListener and setCurPlayingChapterIndex affect a row only if they are called
 * before it is bound.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Chapter
import org.jetbrains.anko.textColor

class ChapterPresenter : Presenter() {

    class CustomViewHolder(view: View) : ViewHolder(view) {
        var itemNameText = view.findViewById<TextView>(R.id.chapterNameText)
        var vipTextView = view.findViewById<TextView>(R.id.vipTextView)
    }

    interface OnChapterClickListener {
        fun onChapterClick(chapter: Chapter)
    }

    /**
     * This list is filled in onCreateViewHolder, which appends both strings on every call; the
     * repeats change no result, because a second replace finds nothing left to remove.
     */
    var filter = mutableListOf<String>()
    private var listener: OnChapterClickListener? = null
    /**
     * This is compared with chapterIndex in bind; until it is set, the chapter with index 1 is
     * highlighted.
     */
    private var curPlayingChapterIndex = 1

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        var view = LayoutInflater.from(parent?.context).inflate(
            R.layout.layout_item_series_chapter,
            parent,
            false
        )

        val filterDi = view.context.getString(R.string.filter_di)
        filter.add(filterDi)
        val filterJi = view.context.getString(R.string.filter_ji)
        filter.add(filterJi)

        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        if (viewHolder !is CustomViewHolder || item !is Chapter) {
            return
        }

        // The tag keeps the raw chapterIndex as text, separate from the formatted label.
        viewHolder.itemNameText.tag = item.chapterIndex.toString()
        //当chapterName有内容，就用chapterName
        if (item.chapterName.isNotBlank()) {
            viewHolder.itemNameText.text = packageNum(item.chapterName)
        } else {
            //当chapterName没有内容，chapterIndex不是0用chapterIndex
            if (item.chapterIndex != 0) {
                viewHolder.itemNameText.text = packageNum(item.chapterIndex)
                //当chapterName没有内容，chapterIndex是0用chapterName
            } else {
                viewHolder.itemNameText.text = packageNum(item.chapterName)
            }
        }

        if (curPlayingChapterIndex == item.chapterIndex)
            viewHolder.itemNameText.textColor = viewHolder.itemNameText.context.resources.getColor(R.color.yellow)
        else
            viewHolder.itemNameText.textColor = viewHolder.itemNameText.context.resources.getColor(R.color.text_column)

        viewHolder.vipTextView.visibility = (if (item.isVip) View.VISIBLE else View.GONE)

        // If no listener has been set at bind time, the label gets no click handler.
        if (listener != null)
            viewHolder.itemNameText.setOnClickListener {
                listener?.onChapterClick(item)
            }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    private fun packageNum(numStr: String?): String {
        if (numStr.isNullOrEmpty()) {
            return ""
        }

        // A name that is only a number once the filter strings are removed, such as 7, becomes
        // "07"; a name that still holds other text fails toInt and is returned as given.
        var num: String = numStr
        try {
            var stripped = num
            for (i in filter) {
                stripped = stripped.replace(i, "")
            }

            num = packageNum(stripped.toInt())
        } catch (ignored: NumberFormatException) {
        }

        return num
    }

    private fun packageNum(num: Int): String {
        if (num < 10) {
            return "0$num"
        }

        return num.toString()
    }

    fun setOnChapterClickListener(listener: OnChapterClickListener) {
        this.listener = listener
    }

    fun setCurPlayingChapterIndex(curPlayingChapterIndex: Int) {
        this.curPlayingChapterIndex = curPlayingChapterIndex
    }
}
