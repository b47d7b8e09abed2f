/*
 * Activity that only displays the activity_test_focusable_image layout and has no logic beyond the
 * standard onCreate setup.
 */
package com.torverio.baseui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torverio.baseui.R

class TestFocusableImageActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_focusable_image)
    }

}
