/*
 * Shows a static VIP introduction layout and refreshes its header each time the activity resumes.
 */
package com.torverio.waxgourd.ui.activity

import com.torverio.baselibrary.ui.activity.BaseActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.widget.WGVideoHeader

/**
 * VIP介绍
 */
class VIPIntroduceActivity : BaseActivity() {
    override fun getContentViewId() = R.layout.activity_vip_introduce

    override fun onResume() {
        super.onResume()
        findViewById<WGVideoHeader>(R.id.header).refresh()
    }
}
