/*
 * Shows the report screen for one problem type: the type text passed in the problemType extra and
 * the device serial number from MiscUtils, plus a search button that opens SearchActivity.
 */
package com.torverio.waxgourd.ui.activity

import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.baselibrary.utils.MiscUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.presenter.ReportPresenter
import com.torverio.waxgourd.ui.presenter.view.ReportView
import kotlinx.android.synthetic.main.activity_report.*
import org.jetbrains.anko.startActivity

class ReportActivity: BaseMVPActivity<ReportPresenter>(), ReportView {
    /**
     * Left empty, so no Dagger injection runs for this screen.
     */
    override fun initInjection() {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_report
    }
    override fun initView() {
        super.initView()
        val problemType = intent.getStringExtra("problemType")
        problemTypeText.text=problemType
        mCodeDetailText.text=MiscUtils.getSerialNumber(this)

        searchBtn.setOnClickListener{
            startActivity<SearchActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        header.refresh()
    }

}
