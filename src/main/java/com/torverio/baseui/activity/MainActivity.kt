/*
 * Shows the main layout and acts as its own click listener, opening the adapter test screen when
 * the testRv button is clicked.
 */
package com.torverio.baseui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.torverio.baseui.R
import org.jetbrains.anko.startActivity

class MainActivity : Activity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baseui_main)
        findViewById<Button>(R.id.testRv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when {
            // A null view fails this id check, so nothing starts.
            v?.id == R.id.testRv -> startActivity<TestTvBaseRVAdapterActivity>()
        }
    }
}
