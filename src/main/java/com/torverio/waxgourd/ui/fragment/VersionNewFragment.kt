/*
 * Shows the new-version message with cancel and upgrade buttons. setVersionMsg must run before
 * initView, because initView copies the message into the text view only once. Cancel closes the
 * host activity, and upgrade asks the host to switch to the upgrading screen.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import com.torverio.baselibrary.ui.fragment.BaseFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.activity.UpgradeActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_version_new.*

class VersionNewFragment @Inject constructor() : BaseFragment(), View.OnClickListener {

    // Empty means no message was set, and the layout's own text is then kept.
    private var mVersionMsg:String = ""
    override fun getContentViewId(): Int = R.layout.fragment_version_new

    override fun initView(view: View) {
        super.initView(view)
        if (mVersionMsg.isNotEmpty()) {
            newVersionMsgTextView.text = mVersionMsg
        }
        cancelButton.setOnClickListener(this)
        upgradeButton.setOnClickListener(this)
        // Gives focus to upgrade so that key or remote navigation starts there.
        upgradeButton.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelButton -> activity!!.finish()

            // The cast throws if this fragment is hosted by any activity other than
            // UpgradeActivity.
            R.id.upgradeButton -> {
                (activity as UpgradeActivity).moveToUpgradingFragment()
            }
        }
    }

    fun setVersionMsg(versionMsg:String) {
        this.mVersionMsg = versionMsg
    }

}
