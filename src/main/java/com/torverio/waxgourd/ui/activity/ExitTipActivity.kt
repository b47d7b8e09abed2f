/*
 * Asks the user to confirm leaving and returns RESULT_OK on commit, or RESULT_CANCELED on cancel
 * or back, to the activity that started it.
 */
package com.torverio.waxgourd.ui.activity

import android.app.Activity
import android.view.View
import android.widget.Button
import com.torverio.baselibrary.ui.activity.BaseActivity
import com.torverio.waxgourd.R

class ExitTipActivity : BaseActivity(), View.OnClickListener {

    override fun getContentViewId(): Int = R.layout.activity_dialog_tip_exit

    override fun initView() {
        super.initView()

        findViewById<Button>(R.id.commitButton).setOnClickListener(this)
        findViewById<Button>(R.id.cancelButton).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks on any other view id are ignored.
        when (v.id) {
            R.id.cancelButton -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            R.id.commitButton -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
