/*
 * Logs a device in by showing a QR code built from the configured h5Url plus the device flag. On
 * each resume it either registers the device straight away or fetches the system config first and
 * draws the code once that config arrives. Registration leads to getToken, which is polled until a
 * token with a user arrives. The screen then finishes, as it also does on any error or a RESULT_OK
 * from the download tip screen.
 */
package com.torverio.waxgourd.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.presenter.LoginPresenter
import com.torverio.waxgourd.ui.presenter.view.LoginView
import com.torverio.waxgourd.utils.SessionManager
import com.torverio.waxgourd.utils.ZBarUtil
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.dimen
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * 登录
 */
class LoginActivity : BaseMVPActivity<LoginPresenter>(), LoginView {
    override fun getContentViewId(): Int {
        return R.layout.activity_login
    }

    override fun initInjection() {
        DaggerMainComponent.builder()
                .activityComponent(component)
                .build()
                .inject(this)
        mPresenter.setBaseView(this)
    }

    /**
     * The same code is checked in onActivityResult to recognise the download tip's result.
     */
    companion object {
        /**
         * 启动请求码
         */
        const val REQUEST_CODE_LOGIN = 10033
    }

    /**
     * It is created on the first empty token and reused for every retry; onPause drops its pending
     * retries.
     */
    private var mHandler: Handler? = null

    override fun initView() {
        super.initView()
        downloadBtn.setOnClickListener {
            startActivityForResult<DownloadTipActivity>(REQUEST_CODE_LOGIN, "0" to 0)
        }
    }

    override fun initData() {
        super.initData()
        val h5Url = SessionManager.getInstance().h5Url
        // When the URL is blank, the code is drawn later in onGetConfigSuccess.
        if (!h5Url.isBlank()) {
            createQrCode(h5Url)
        }
    }

    /**
     * 生成二维码
     */
    private fun createQrCode(h5Url: String) {
        // The device flag is appended as the query string after a '?'.
        val url = h5Url + "?" + SessionManager.getInstance().genDeviceFlag()
        val bitmap = ZBarUtil.createQRCodeBitmap(
            url,
            dimen(R.dimen.qb_px_135),
            dimen(R.dimen.qb_px_135),
            "UTF-8",
            "H",
            "1",
            Color.BLACK,
            Color.WHITE
        )
        qrCodeImageView.setImageBitmap(bitmap)
    }

    override fun onResume() {
        super.onResume()
        header.refresh()
        // Because this runs on every resume, polling restarts after onPause has cancelled it.
        if (!SessionManager.getInstance().h5Url.isBlank()) {//有二维码地址 直接注册设备
            mPresenter.register()
        } else {
            mPresenter.getSystemConfig()
        }
    }

    override fun onPause() {
        super.onPause()
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_LOGIN == requestCode && Activity.RESULT_OK == resultCode) {
            finish()
        }
    }

    override fun onGetConfigSuccess() {
        createQrCode(SessionManager.getInstance().h5Url)
        mPresenter.register()
    }

    override fun onRegister(user: TvUser?) {
        mPresenter.getToken()
    }

    override fun onGetToken(token: Token?) {
        // A null token, or one whose user is null or empty, schedules another getToken 3000 ms
        // later. This repeats until a user is present or the activity pauses.
        if (token == null || token.user.isNullOrEmpty()) {
            if (mHandler == null) {
                mHandler = Handler()
            }
            //轮询请求
            mHandler!!.postDelayed({ mPresenter.getToken() }, 3000)
            return
        }
        toast(R.string.login_success)
        finish()
    }

    /**
     * Any presenter error closes the login screen after the base handling.
     */
    override fun onError(errorCode: Int, msg: String?) {
        super.onError(errorCode, msg)
        finish()
    }
}
