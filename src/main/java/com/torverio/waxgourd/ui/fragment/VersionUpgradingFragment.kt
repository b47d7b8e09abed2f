/*
 * Drives the download screen. setDownloadUrl stores the URL, and initData passes it to the
 * presenter's downloadAndUpgrade. The presenter then reports progress through onDownloading and
 * completion through onDownloadSuccess, which closes the host activity.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.presenter.VersionUpgradingPresenter
import com.torverio.waxgourd.ui.presenter.view.VersionUpgradingView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_version_upgrading.*

class VersionUpgradingFragment @Inject constructor() : BaseMVPFragment<VersionUpgradingPresenter>()
        , VersionUpgradingView, View.OnClickListener {

    // Stays empty unless setDownloadUrl is called before initData runs.
    private var mDownloadUrl: String = ""

    override fun getContentViewId(): Int = R.layout.fragment_version_upgrading

    override fun initView(view: View) {
        super.initView(view)
        mPresenter.baseView = this
        cancelButton.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mPresenter.downloadAndUpgrade(mDownloadUrl)
    }

    fun setDownloadUrl(downloadUrl: String) {
        this.mDownloadUrl = downloadUrl
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelButton -> {
                // Stops the download before closing the activity that hosts the screen.
                mPresenter.stopDownload()
                activity!!.finish()
            }
        }
    }

    override fun onDownloading(progress: Int) {
        // The percentage label stays hidden until the first positive progress value, and nothing
        // here hides it again.
        if (progress > 0) {
            if (progressText.visibility != View.VISIBLE) progressText.visibility = View.VISIBLE
        }
        upgradeProgressBar.progress = progress
        // upgrade_percent formats the integer, so a progress of 42 puts 42 into its placeholder.
        progressText.text = String.format(getString(R.string.upgrade_percent), progress)
    }

    override fun onDownloadSuccess() {
        // activity?. does nothing if the fragment is already detached.
        activity?.finish()
    }
}
