/*
 * DeviceBackShadow: Back as a device does it, for the host of the start command and the tests (robolectric.properties).
 * Robolectric's ShadowActivity.onBackPressed() only sets the finished flag; on a device, Activity.onBackPressed()
 * ends in the activity's own finish(), so an override of it runs.
 */
package com.torverio.waxgourd

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
class DeviceBackShadow : ShadowActivity() {
    @Implementation
    override fun onBackPressed() = realActivity.finish()
}
