/*
 * Binds one category row on a Leanback screen: a group title plus ten poster slots with captions,
 * all filled from a VodsByGrouped entry. onCreateViewHolder inflates the row layout, and
 * VodViewHolder looks up the title, the posters and the captions once. onBindViewHolder then fills
 * each slot by position and sets its click target. The target is the detail screen for a vod, or
 * the category filter screen for the last slot. It also attaches focus scaling to every slot. All
 * bound state lives in the views themselves, so slots past the end of the list are cleared to drop
 * content left from a recycled holder.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baseui.anim.AnimUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.activity.VodFilterActivity
import com.torverio.waxgourd.ui.widget.FocusableImageView
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity

/**
 * 分类中的十个片子
 */
class TenPicsPresenter : Presenter() {
    /**
     * attachToRoot is false because the Leanback row adds the view to the parent itself; adding it
     * here as well would attach it twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_vod_group, parent, false)
        return VodViewHolder(view)
    }

    /**
     * The item is either an ArrayObjectAdapter, of which only element 0 is read as the group, or a
     * VodsByGrouped passed directly. Any other type, or a group whose vods are null or empty,
     * returns early. In that case the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        AnkoLogger<TenPicsPresenter>().info { "item : $item" }
        var vod: VodsByGrouped? = null
        if (item is ArrayObjectAdapter) {
            vod = item[0] as VodsByGrouped
        } else if (item is VodsByGrouped) {
            vod = item
        }
        if (vod==null) return

        val vods = vod.vods
        if (vods.isNullOrEmpty()) return

        when (viewHolder) {
            is VodViewHolder -> {
                viewHolder.groupNameText.text = vod.c_name
                val imageViews = viewHolder.imageViews
                // Ten slots: indices 0 to 8 each read vods[i] by position, and index 9 shows no
                // vod and only opens the category filter. Slots past the end of vods are cleared.
                for (i in 0..imageViews.size - 1) {
                    val poster = imageViews[i]
                    // With 4 vods, i = 0..3 take this branch, i = 4..8 take the clearing branch
                    // and i = 9 takes the filter branch. With 12 vods, entries 9 to 11 are never
                    // shown.
                    if (i < viewHolder.imageViews.size - 1 && i < vods.size) {
                        viewHolder.textViews[i].text = vods[i].vod_name
                        ImageLoadUtils.loadImage(
                            poster,
                            url = vods[i].vod_pic,
                            radius = 15
                        )
                        poster.setOnClickListener {
                            // The lambda captures the vods list and index from this bind, so the
                            // click opens the vod that was bound at that time.
                            viewHolder.view.context.startActivity<VodDetailActivity>("vodId" to vods[i].vod_id)
                        }
                    } else if (i < viewHolder.imageViews.size - 1) {
                        viewHolder.textViews[i].text = ""
                        ImageLoadUtils.loadImage(poster, url = null, radius = 15)
                        // The listener is removed so an empty slot cannot open a vod left from an
                        // earlier bind.
                        poster.setOnClickListener(null)
                    } else {
                        // Only the click target is set for the last slot; its caption and image
                        // are not changed here. It passes the group's id and name to the filter
                        // screen.
                        poster.setOnClickListener {
                            viewHolder.view.context.startActivity<VodFilterActivity>(
                                "categoryId" to vod.c_id,
                                "categoryTypeName" to vod.c_name
                            )
                        }
                    }
                    // The listener is set on every slot, empty ones included, and replaces any
                    // earlier one. The caption scales together with its poster, and losing focus
                    // reverses both.
                    poster.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // The first slot scales by 1.05; every other slot uses AnimUtils'
                            // default factor.
                            if (i == 0) {
                                AnimUtils.enlarge(v,1.05f)
                                AnimUtils.enlarge(viewHolder.textViews[i], 1.05f)
                            } else {
                                AnimUtils.enlarge(v)
                                AnimUtils.enlarge(viewHolder.textViews[i])
                            }
                        } else {
                            AnimUtils.reduce(v)
                            AnimUtils.reduce(viewHolder.textViews[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is released on unbind, so listeners stay until the next bind replaces them.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }

    /**
     * Both lists are in slot order, so imageViews[i] pairs with textViews[i]. onBindViewHolder
     * indexes textViews with the range of imageViews, so the two lists must keep the same length.
     */
    class VodViewHolder(view: View) : Presenter.ViewHolder(view){
        var groupNameText: TextView = view.findViewById(R.id.groupNameText)
        val imageViews = listOf(
            view.findViewById<FocusableImageView>(R.id.group0Image),
            view.findViewById<FocusableImageView>(R.id.group1Image),
            view.findViewById<FocusableImageView>(R.id.group2Image),
            view.findViewById<FocusableImageView>(R.id.group3Image),
            view.findViewById<FocusableImageView>(R.id.group4Image),
            view.findViewById<FocusableImageView>(R.id.group5Image),
            view.findViewById<FocusableImageView>(R.id.group6Image),
            view.findViewById<FocusableImageView>(R.id.group7Image),
            view.findViewById<FocusableImageView>(R.id.group8Image),
            view.findViewById<FocusableImageView>(R.id.group9Image)
        )
        val textViews = listOf(
            view.findViewById<TextView>(R.id.group0Text),
            view.findViewById<TextView>(R.id.group1Text),
            view.findViewById<TextView>(R.id.group2Text),
            view.findViewById<TextView>(R.id.group3Text),
            view.findViewById<TextView>(R.id.group4Text),
            view.findViewById<TextView>(R.id.group5Text),
            view.findViewById<TextView>(R.id.group6Text),
            view.findViewById<TextView>(R.id.group7Text),
            view.findViewById<TextView>(R.id.group8Text),
            view.findViewById<TextView>(R.id.group9Text)
        )
    }
}
