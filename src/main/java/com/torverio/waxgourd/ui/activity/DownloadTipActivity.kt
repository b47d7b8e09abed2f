/*
 * Shows a QR code built from the H5 url with a device flag appended, then registers and polls for
 * a token until one comes back with a user. When a url is already cached, initData draws the code
 * and registers at once. Otherwise it loads the system config first and continues in
 * onGetConfigSuccess. The chain then runs onRegister, getToken and onGetToken, and ends with
 * RESULT_OK and finish.
 */
package com.torverio.waxgourd.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.widget.ImageView
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.presenter.DownloadTipPresenter
import com.torverio.waxgourd.ui.presenter.view.DownloadTipView
import com.torverio.waxgourd.ui.widget.WGVideoHeader
import com.torverio.waxgourd.utils.SessionManager
import com.torverio.waxgourd.utils.ZBarUtil
import org.jetbrains.anko.dimen
import org.jetbrains.anko.toast

/**
 * 此activity 用作未登录时候，显示二维码的窗口
 */
class DownloadTipActivity : BaseMVPActivity<DownloadTipPresenter>(), DownloadTipView {

    override fun initInjection() {
        DaggerMainComponent.builder()
            .activityComponent(component)
            .build()
            .inject(this)
        // This needs the injected mPresenter, so it must come after inject.
        mPresenter.setBaseView(this)
    }

    override fun initData() {
        super.initData()

        // A blank url takes the config path instead, which draws the code and registers once the
        // config has loaded.
        val downloadUrl = SessionManager.getInstance().getH5Url()
        if (downloadUrl.isNotBlank()) {
            createQrCode(downloadUrl)
            mPresenter.register()
        } else {
            mPresenter.getSystemConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        // The header is refreshed on every resume, including the first one.
        findViewById<WGVideoHeader>(R.id.header).refresh()
    }

    private fun createQrCode(url: String) {
        // The device flag is appended as the query string, so the url passed in is expected to
        // have no query of its own.
        val downloadUrl = "${url}?${SessionManager.getInstance().genDeviceFlag()}"
        val qrCodeSize = dimen(R.dimen.qb_px_135)

        val qrCodeBitmap = ZBarUtil.createQRCodeBitmap(downloadUrl, qrCodeSize, qrCodeSize, "UTF-8",
            "H", "1", Color.BLACK, Color.WHITE)
        findViewById<ImageView>(R.id.qrCodeImageView).setImageBitmap(qrCodeBitmap)
    }

    /**
     * Created on the first token that comes back without a user, then reused for each later poll.
     */
    private var mHandler : Handler? = null

    override fun onDestroy() {
        super.onDestroy()

        // Removes any pending poll so that getToken is not called after the activity is gone.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun getContentViewId(): Int  {
        return R.layout.activity_download_tip
    }

    override fun onGetConfigSuccess() {
        // Reads the url again now that the config has loaded, then registers just as initData
        // does.
        createQrCode(SessionManager.getInstance().getH5Url())

        mPresenter.register()
    }

    override fun onRegister(user: TvUser?) {
        // 获取token
        mPresenter.getToken()
    }

    /**
     * A token with an empty user schedules another getToken in 3 s. Polling goes on until a user
     * arrives or the activity is destroyed. On success, RESULT_OK is set for the caller and the
     * window closes.
     */
    override fun onGetToken(token: Token?) {
        if (token?.user.isNullOrEmpty()) {
            if (mHandler == null) {
                mHandler = Handler()
            }
            mHandler?.postDelayed(object: Runnable{
                override fun run() {
                    // 每隔3s，获取token
                    mPresenter.getToken()
                }
            }, 3000)
        } else {
            toast(R.string.login_success)

            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
