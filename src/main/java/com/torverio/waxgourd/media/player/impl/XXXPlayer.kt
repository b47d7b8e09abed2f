/*
 * Provides an IPlayController that does nothing. Every command has an empty body, and the queries
 * report a duration of 0, a position of 0 and never playing, so callers can hold a player without
 * any media backend.
 */
package com.torverio.waxgourd.media.player.impl

import android.view.SurfaceHolder

import com.torverio.waxgourd.media.contorller.IPlayStateListener
import com.torverio.waxgourd.media.player.IPlayController

class XXXPlayer : IPlayController {
    override fun setStateListener(listener: IPlayStateListener) {

    }

    override fun seekByPercent(progress: Int) {

    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {

    }

    override fun seekBy(stepLength: Int) {

    }

    override fun seekTo(progress: Int) {

    }

    override fun destroyPlayer() {

    }

    override fun getDuration(): Int = 0

    override fun play(url: String) {

    }

    override fun start() {

    }

    override fun pause() {

    }

    override fun stop() {

    }

    override fun isPlaying(): Boolean = false

    override fun getCurrentPosition(): Int = 0
}
