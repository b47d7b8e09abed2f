/*
 * Builds a loading dialog. The nested Builder collects a message, a show-message flag and two
 * cancel flags through chained setters. Then create inflates the dialog_loading layout, applies
 * those settings and returns a new dialog on each call. Since the constructor is private, the
 * Builder is the only way to get an instance.
 */
package com.torverio.baselibrary.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torverio.baselibrary.R

class LoadingDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    /**
     * By default the message is shown but is null, and neither the back key nor a tap outside
     * dismisses the dialog.
     */
    class Builder(private val context: Context) {
        private var message: String? = null
        private var isShowMessage = true
        private var isCancelable = false
        private var isCancelOutside = false
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        fun create(): LoadingDialog {
            val layoutInflater =
                LayoutInflater.from(context)
            val v = layoutInflater.inflate(R.layout.dialog_loading, null)
            val loadingDialog =
                LoadingDialog(context, R.style.BaseAlertDialogTheme)
            val tipTextView =
                v.findViewById<TextView>(R.id.tipTextView)
            // A hidden message sets the text view to GONE, so it takes no space in the layout. A
            // shown but null message leaves the text view empty.
            if (isShowMessage) {
                tipTextView.text = message
            } else {
                tipTextView.visibility = View.GONE
            }
            loadingDialog.setContentView(v)
            loadingDialog.setCancelable(isCancelable)
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside)
            return loadingDialog
        }
    }
}
