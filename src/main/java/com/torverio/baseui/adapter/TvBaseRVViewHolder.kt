/*
 * Holds an item view by extending BaseViewHolder, adding no members.
 */
package com.torverio.baseui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TvBaseRVViewHolder(view: View) : BaseViewHolder(view) {
}
