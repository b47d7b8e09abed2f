/*
 * Saves a remote splash image to a local path on a background thread. Both paths come from the
 * intent extras, and the service stops itself for that start request when the save ends.
 */
package com.torverio.waxgourd.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.torverio.baselibrary.utils.ImageLoadUtils
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error

class UpdateSplashService : Service(), AnkoLogger {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            // With no intent there is nothing to save, and the service asks not to be restarted.
            return Service.START_NOT_STICKY
        }

        val imgUrl = intent.getStringExtra("remoteImagePath")
        val localImagePath = intent.getStringExtra("localImagePath")

        Thread (Runnable {
            try {
                ImageLoadUtils.saveImageToFile(baseContext, imgUrl, localImagePath)
            } catch (e: Exception) {
                error("save splash image failed, ${e.message}")
            }
            // Runs whether the save succeeded or failed. Passing startId means the service stops
            // only if no newer start request has arrived.
            stopSelf(startId)
        }).start()

        // Returns immediately while the save goes on in the thread.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
