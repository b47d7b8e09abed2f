/*
 * Renders ChapterRange items in a Leanback row as single text cells. onCreateViewHolder inflates
 * the cell layout and wraps it in CustomViewHolder, which looks up the name TextView once;
 * onBindViewHolder then picks one of two looks by item.position. Position -1 becomes a caption
 * that cannot take focus and has no background, showing chapterCount, while any other position
 * shows its start and end, can take focus and reports clicks and focus gains to the listener.
 * chapterCount and the listener are both read at bind time, so set them before the rows are bound.
 */
package com.torverio.waxgourd.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.ChapterRange

class ChapterRangePresenter : Presenter() {

    private var titleTextView: TextView? = null

    var chapterCount = 0

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        titleTextView = TextView(parent?.context)

        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_item_chapter_range, parent, false)

        return CustomViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        if (viewHolder is CustomViewHolder
            && item is ChapterRange) {

            val nameText = viewHolder.itemNameText!!
            nameText.tag = item.position.toString()

            // -1 marks the caption cell rather than a real range; it gets no click or focus
            // handlers here.
            if (-1 == item.position) {
                // The series_chapter_count format is filled with chapterCount as it is now, so a
                // value set after binding shows only when the cell is bound again.
                val chapterCountText = String.format(viewHolder.view.context.getString(R.string.series_chapter_count), chapterCount)
                nameText.text = chapterCountText
                nameText.isFocusable = false
                @Suppress("DEPRECATION")
                nameText.background = null
            } else {
                nameText.text = packageNum(nameText.context, item.start, item.end)
                nameText.isFocusable = true
                @Suppress("DEPRECATION")
                nameText.background = nameText.context.resources.getDrawable(R.drawable.bg_shape_black_white)

                // Handlers are attached only if a listener exists during this bind, so a listener
                // set later reaches only cells bound after that.
                if (null != listener) {
                    viewHolder.view.setOnClickListener {
                        listener?.onChapterRangeClick(item)
                    }
                    // Gaining focus fires the same callback as a click, so moving focus across
                    // range cells reports each range in turn.
                    viewHolder.view.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                        if (hasFocus) {
                            listener?.onChapterRangeClick(item)
                        }
                    }
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    private fun packageNum(context: Context, start: Int, end: Int): String {
        return String.format(context.getString(R.string.chapter_range), start, end)
    }

    private var listener: OnChapterRangeClickListener? = null
    fun setOnChapterRangeClickListener(listener: OnChapterRangeClickListener) {
        this.listener = listener
    }

    interface OnChapterRangeClickListener {
        fun onChapterRangeClick(item: ChapterRange): Unit
    }

    class CustomViewHolder(view: View) : ViewHolder(view) {
        var itemNameText: TextView? = view.findViewById(R.id.chapterRangeNameText)
    }
}
