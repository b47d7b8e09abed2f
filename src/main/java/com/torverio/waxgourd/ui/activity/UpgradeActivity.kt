/*
 * Hosts an upgrade dialog that first shows the new version's notes and then, once
 * moveToUpgradingFragment is called, swaps in the download fragment. The intent must carry
 * versionInfo and downLoadUrl, which are handed to the two injected fragments before the first
 * fragment is shown. isUpgrading records the swap so that back presses can warn.
 */
package com.torverio.waxgourd.ui.activity

import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.fragment.VersionNewFragment
import com.torverio.waxgourd.ui.fragment.VersionUpgradingFragment
import com.torverio.waxgourd.ui.presenter.UpgradePresenter
import com.torverio.waxgourd.ui.presenter.view.UpgradeView

import javax.inject.Inject

import org.jetbrains.anko.toast

class UpgradeActivity : BaseMVPActivity<UpgradePresenter>(), UpgradeView {
    private var isUpgrading = false

    @Inject
    lateinit var versionNewFragment: VersionNewFragment

    @Inject
    lateinit var versionUpgradingFragment: VersionUpgradingFragment

    override fun getContentViewId() = R.layout.activity_dialog_upgrade

    override fun initInjection() {
        DaggerMainComponent.builder()
            .activityComponent(component)
            .build()
            .inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initView() {
        super.initView()
        val versionName = intent.getStringExtra("versionName")
        // versionInfo and downLoadUrl are required, because the !! throws if either extra is
        // missing.
        val versionInfo = intent.getStringExtra("versionInfo")!!
        val downLoadUrl = intent.getStringExtra("downLoadUrl")!!
        val publishTime = intent.getStringExtra("publishTime")

        versionNewFragment.setVersionMsg(versionInfo)
        versionUpgradingFragment.setDownloadUrl(downLoadUrl)

        supportFragmentManager.beginTransaction().replace(R.id.contentFragment, versionNewFragment).commit()
    }

    fun moveToUpgradingFragment() {
        // The flag is set before the swap, so a back press during the download shows the warning.
        isUpgrading = true
        supportFragmentManager.beginTransaction().replace(R.id.contentFragment, versionUpgradingFragment).commit()
    }

    override fun onBackPressed() {
        if (isUpgrading) {
            // The toast is only a notice, and super still handles the back press afterwards.
            toast(R.string.upgrading)
        }
        super.onBackPressed()
    }
}
