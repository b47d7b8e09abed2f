/*
 * Asks the user to either log out or change account through SessionManager. Both choices open
 * LoginActivity with a "logoutType" extra naming the choice, then close this screen. A Handler
 * moves focus to the logout button shortly after each resume.
 */
package com.torverio.waxgourd.ui.activity

import android.os.Handler
import android.view.View
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.presenter.LogOutPresenter
import com.torverio.waxgourd.ui.presenter.view.LogOutView
import com.torverio.waxgourd.utils.SessionManager
import kotlinx.android.synthetic.main.activity_dialog_logout.*
import org.jetbrains.anko.startActivity

class LogoutActivity : BaseMVPActivity<LogOutPresenter>(), LogOutView, View.OnClickListener {

    private val mHandler = Handler()

    override fun getContentViewId(): Int {
        return R.layout.activity_dialog_logout
    }

    override fun initInjection() {

    }

    override fun initView() {
        super.initView()
        logoutButton.setOnClickListener(this)
        changeAccountButton.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The 200 ms delay defers the focus request until after the resume; it is posted again on
        // every resume.
        mHandler.postDelayed({ logoutButton.requestFocus() }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops a focus request still pending when the activity is destroyed, so logoutButton
        // is not touched afterwards.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.logoutButton -> {
                // Only the "logoutType" extra tells LoginActivity which SessionManager call ran
                // before it opened.
                SessionManager.getInstance().logout()
                startActivity<LoginActivity>("logoutType" to "logout")
                finish()
            }
            R.id.changeAccountButton -> {
                SessionManager.getInstance().changeAccount()
                startActivity<LoginActivity>("logoutType" to "changeAccount")
                finish()
            }
        }
    }
}
