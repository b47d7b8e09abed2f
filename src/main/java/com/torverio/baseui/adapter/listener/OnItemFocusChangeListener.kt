/*
 * Callback that receives a row's view, adapter position and new focus state.
 */
package com.torverio.baseui.adapter.listener

import android.view.View

interface OnItemFocusChangeListener {
    fun onItemFocusChange(v: View?, position: Int, hasFocus: Boolean)
}
