package com.torverio.waxgourd.utils

import android.app.Activity
import android.view.KeyEvent
import android.view.View

/**
 * Keeps a menu's current entry marked while focus is elsewhere: the views tagged with one of
 * selectTags form menus; a key of leaveKeys pressed on such a view moves focus out of the menu, so
 * that view is marked selected (the mark of the menu's last entry is cleared); a key of moveKeys
 * moves along the menu, so the mark goes. The activity is the one whose keys are handed in.
 */
class FocusSelectUtil(
    activity: Activity,
    private val selectTags: List<String>,
    private val leaveKeys: List<Int>,
    private val moveKeys: List<Int>
) {
    private var selectedView: View? = null

    fun onFocusChanged(focused: View?, event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_DOWN || focused == null || focused.tag !in selectTags) return
        when (event.keyCode) {
            in leaveKeys -> {
                selectedView?.isSelected = false
                focused.isSelected = true
                selectedView = focused
            }
            in moveKeys -> focused.isSelected = false
        }
    }
}
