/*
 * Shows the help page. If a stored group number is present, it is drawn as a QR code, and the
 * report button opens ReportProblemsActivity.
 */
package com.torverio.waxgourd.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.torverio.baselibrary.ui.fragment.BaseFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.activity.ReportProblemsActivity
import com.torverio.waxgourd.utils.SessionManager
import com.torverio.waxgourd.utils.ZBarUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mine_help_center.*
import org.jetbrains.anko.dimen

class MineHelpCenterFragment : BaseFragment {

    @Inject
    constructor()

    override fun getContentViewId(): Int = R.layout.fragment_mine_help_center

    override fun initView(view: View) {
        super.initView(view)
        val qqNum = SessionManager.instance.getQQGroupNum()
        // A blank number leaves the image view as the layout defines it.
        if (qqNum.isNotBlank()) {
            val qrCodeWidth = requireContext().dimen(R.dimen.qb_px_135)
            val qrCodeHeight = requireContext().dimen(R.dimen.qb_px_135)
            // The number is encoded into a bitmap whose width and height both come from the
            // qb_px_135 dimension, drawn black on white.
            val qqGroupQRCode = ZBarUtil.createQRCodeBitmap(qqNum, qrCodeWidth, qrCodeHeight, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
            qrCodeImageView.setImageBitmap(qqGroupQRCode)
        }
        reportBtn.setOnClickListener {
            startActivity(Intent(context, ReportProblemsActivity::class.java))
        }
    }

}
