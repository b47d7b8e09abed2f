/*
 * Button extension that re-evaluates the button's enabled state through the given predicate
 * whenever the watched EditText's text has changed.
 */
package com.torverio.baselibrary.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

fun Button.enable(editText: EditText, method: () -> Boolean) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Runs only after an edit, so the button keeps its current state until the first
            // change.
            this@enable.isEnabled = method()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}
