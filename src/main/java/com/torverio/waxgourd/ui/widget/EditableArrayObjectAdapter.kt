/*
 * A leanback ArrayObjectAdapter subclass giving the editable grid an entry point for moving a
 * channel.
 */
package com.torverio.waxgourd.ui.widget

import androidx.leanback.widget.ArrayObjectAdapter

class EditableArrayObjectAdapter : ArrayObjectAdapter() {

     fun moveChannel(fromPosition: Int, toPosition: Int) {
            TODO("Not yet implemented")
     }
}
