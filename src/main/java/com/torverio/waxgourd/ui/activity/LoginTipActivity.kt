/*
 * Shows a login prompt: the login button opens LoginActivity and both buttons close this prompt.
 */
package com.torverio.waxgourd.ui.activity

import com.torverio.baselibrary.ui.activity.BaseActivity
import com.torverio.waxgourd.R
import kotlinx.android.synthetic.main.activity_dialog_tip_login.*
import org.jetbrains.anko.startActivity

class LoginTipActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_dialog_tip_login
    }

    override fun initView() {
        super.initView()
        loginButton.setOnClickListener {
            startActivity<LoginActivity>()
            finish()
        }
        cancelButton.setOnClickListener { finish() }
    }

}
