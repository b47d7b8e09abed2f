/*
 * Contract both advert managers implement: a view, stopping, and two times.
 */
package com.torverio.waxgourd.ad.interfaces

import android.view.View

interface IAdvertManager {
    fun getView(): View

    fun stop()

    fun getAllowSkipTime(): Int

    fun getMaxShowTime(): Int
}
