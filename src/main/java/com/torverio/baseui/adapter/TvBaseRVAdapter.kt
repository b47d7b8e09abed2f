/*
 * Base adapter for focus-driven lists built on BaseQuickAdapter. For each bound row, convert marks
 * the row checked against one tracked position. It also attaches a focus listener that scales the
 * row, its first ImageView and its first TextView through AnimUtils, and forwards the change to an
 * optional listener. Then the subclass's bindData fills the row. When enabled, clicks move the
 * checked position and rebind all rows so setItemChecked can redraw them.
 */
package com.torverio.baseui.adapter

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.listener.OnItemFocusChangeListener
import com.torverio.baseui.anim.AnimUtils
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

abstract class TvBaseRVAdapter<T> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: List<T>? = null): BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    /**
     * Index of the single checked row. It starts at 0, so the first row counts as checked until a
     * click or setInitCheckedPosition changes it.
     */
    private var checkedPosition = 0
    private var itemFocusChangeListener: OnItemFocusChangeListener? = null
    private var enableCheckedWhenClick = false
    private var enableScaleWhenFocus = true

    fun enableCheckedWhenClick(enable: Boolean) {
        this.enableCheckedWhenClick = enable
    }

    fun enableScaleWhenFocus(enable: Boolean) {
        this.enableScaleWhenFocus = enable
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Enlarged rows grow past their bounds, and turning off clipping keeps the grown part
        // visible. The flag is read at attach time, so enableScaleWhenFocus must be set before the
        // adapter is attached.
        if (enableScaleWhenFocus) {
            recyclerViewOrNull?.clipChildren = false
            recyclerViewOrNull?.clipToPadding = false
        }
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        setItemChecked(helper, item, checkedPosition == helper.adapterPosition)
        // The listener is replaced on each bind. It reads adapterPosition when focus changes, so
        // it reports the row's current position.
        helper.itemView.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                AnkoLogger(TvBaseRVAdapter::class.java).info { "position : " + helper.adapterPosition + " , has focus : " + hasFocus }
                if (enableScaleWhenFocus) {
                    val posterView = getPosterView(view)
                    val itemTextView = getItemTextView(view)
                    if (hasFocus) {
                        AnimUtils.enlarge(view)
                        AnimUtils.enlarge(posterView)
                        AnimUtils.enlarge(itemTextView)
                        // View foreground needs API 23, so on older devices the poster gets no
                        // overlay.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && posterView != null) {
                            posterView.foreground = getForeDrawable()
                        }
                        // 走马灯滚动效果
                        itemTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && posterView != null) {
                            posterView.foreground = null
                        }
                        AnimUtils.reduce(view)
                        AnimUtils.reduce(posterView)
                        AnimUtils.reduce(itemTextView)
                        itemTextView?.ellipsize = TextUtils.TruncateAt.END
                    }
                }
                // The external listener fires on every focus change, whether or not scaling is
                // enabled.
                itemFocusChangeListener?.onItemFocusChange(view, helper.adapterPosition, hasFocus)
            }
        }


        bindData(helper, item)
    }

    /**
     * 获得焦点时设置到海报 ImageView 上的前景，默认没有
     * @return Drawable
     */
    open fun getForeDrawable(): Drawable? {
        return null
    }

    /**
     * Only the view itself or its direct children are checked. An ImageView nested deeper returns
     * null, so it is not scaled.
     */
    private fun getPosterView(view: View): ImageView? {
        if (view is ImageView) {
            return view
        }
        if (view is ViewGroup) {
            for (childIndex in 0 until view.childCount) {
                val childView = view.getChildAt(childIndex)
                if (childView is ImageView) {
                    return childView
                }
            }
        }
        return null
    }

    private fun getItemTextView(view: View): TextView? {
        if (view is TextView) {
            return view
        }
        if (view is ViewGroup) {
            for (childIndex in 0 until view.childCount) {
                val childView = view.getChildAt(childIndex)
                if (childView is TextView) {
                    return childView
                }
            }
        }
        return null
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        AnkoLogger(TvBaseRVAdapter::class.java).info { "item click, position : " + position }
        // Only a click on a different row triggers a rebind. For example, with row 2 checked, a
        // click on row 5 sets checkedPosition to 5, and every row rebinds with only row 5 passed
        // isChecked true.
        if (enableCheckedWhenClick && checkedPosition != position) {
            checkedPosition = position
            notifyDataSetChanged()
        }
    }

    fun setOnItemFocusChangeListener(listener: OnItemFocusChangeListener?) {
        this.itemFocusChangeListener = listener
    }

    abstract fun bindData(helper: BaseViewHolder, item: T)

    open fun setInitCheckedPosition(position: Int) {
        if (!enableCheckedWhenClick) {
            return
        }
        if (position > itemCount) {
            return
        }
        if (this.checkedPosition != position) {
            this.checkedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * The default does nothing. Subclasses draw the checked state here, since convert calls it on
     * every bind.
     */
    open fun setItemChecked(helper: BaseViewHolder, item: T, isChecked: Boolean) {}
}
