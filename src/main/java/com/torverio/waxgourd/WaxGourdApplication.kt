/*
 * Reads the Context that BaseApplication.onCreate stored, through a companion property.
 */
package com.torverio.waxgourd

import android.content.Context
import com.torverio.baselibrary.BaseApplication

class WaxGourdApplication : BaseApplication() {

    companion object {
        val application: Context
            get() = BaseApplication.application
    }
}
