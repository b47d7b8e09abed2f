/*
 * Binds one category row on a Leanback screen: the item is an ArrayObjectAdapter whose first
 * element is a VodsByGrouped, and its vods fill up to eleven poster slots with names, while a
 * twelfth slot opens the filter screen for mCategoryId. onCreateViewHolder inflates the row
 * layout, and VodViewHolder looks up twelve image views and twelve text views that are paired by
 * list position. onBindViewHolder walks those pairs and sets each slot's text, image and click
 * target. It also gives each slot a focus listener that scales the image and its text together.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import com.torverio.baseui.anim.AnimUtils
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.activity.VodFilterActivity
import com.torverio.waxgourd.ui.widget.FocusableImageView
import org.jetbrains.anko.startActivity

/**
 * mCategoryId is fixed per presenter instance, so every row this presenter binds sends the same id
 * to the filter screen, and only the group name differs.
 */
class CategoryVodsPresenter(private var mCategoryId: Int = 0) : Presenter() {
    class VodViewHolder(view: View) : ViewHolder(view) {
        var groupNameText = view.findViewById<TextView>(R.id.groupNameText)

        /**
         * The order here must match textViews, because bind uses one index for an image and its
         * caption.
         */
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
            view.findViewById<FocusableImageView>(R.id.group9Image),
            view.findViewById<FocusableImageView>(R.id.groupAImage),
            view.findViewById<FocusableImageView>(R.id.groupBImage)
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
            view.findViewById<TextView>(R.id.group9Text),
            view.findViewById<TextView>(R.id.groupAText),
            view.findViewById<TextView>(R.id.groupBText)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the Leanback adapter attaches the returned view itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_vod_group2, parent, false)

        return VodViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Holders or items of any other type leave the row unbound, with no error.
        if (viewHolder !is VodViewHolder) {
            return
        }
        if (item !is ArrayObjectAdapter) {
            return
        }

        // Only the adapter's first element is read; an empty adapter, or a first element that is
        // not a VodsByGrouped, makes this line throw.
        val itemGroup = item[0] as VodsByGrouped
        viewHolder.groupNameText.text = itemGroup.c_name

        viewHolder.imageViews.forEachIndexed { index, imageView ->
            // the last image opens the category filter instead of a single vod
            if (index < viewHolder.imageViews.size - 1) {
                // vods must be non-null for every group bound here, or the !! throws.
                val vods = itemGroup.vods!!
                // Slots at or beyond vods.size are cleared, so a recycled row shows nothing of the
                // group it showed before. With 4 vods, slots 4 to 10 are empty.
                if (index < vods.size) {
                    viewHolder.textViews[index].text = vods[index].vod_name
                    ImageLoadUtils.loadImage(imageView, url = vods[index].vod_pic, radius = 7)

                    // The lambda captures index and this bind's vods, so a rebind replaces it with
                    // a listener that uses the new group's vod id.
                    imageView.setOnClickListener {
                        viewHolder.view.context.startActivity<VodDetailActivity>("vodId" to vods[index].vod_id)
                    }
                } else {
                    viewHolder.textViews[index].text = ""
                    ImageLoadUtils.loadImage(imageView, url = null, radius = 7)
                    // Removing the listener keeps an emptied slot from opening a vod left over
                    // from the previous group.
                    imageView.setOnClickListener(null)
                }
            } else {
                imageView.setOnClickListener {
                    viewHolder.view.context.startActivity<VodFilterActivity>(
                        "categoryId" to mCategoryId,
                        "categoryTypeName" to itemGroup.c_name
                    )
                }
            }

            // This is set on all twelve slots, including the filter tile, so that tile's caption
            // scales along with it.
            imageView.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    AnimUtils.enlarge(v)
                    AnimUtils.enlarge(viewHolder.textViews[index])
                } else {
                    AnimUtils.reduce(v)
                    AnimUtils.reduce(viewHolder.textViews[index])
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
