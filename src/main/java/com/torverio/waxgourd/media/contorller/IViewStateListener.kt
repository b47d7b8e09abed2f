/*
 * Receives SurfaceHolder lifecycle events for a surface: creation, size changes with width and
 * height, and destruction.
 */
package com.torverio.waxgourd.media.contorller

import android.view.SurfaceHolder

/**
 * SurfaceView状态监听接口，这里是通过将真实SurfaceHolder暴露出去的方式来处理的。
 *
 */
interface IViewStateListener {

    fun onSurfaceCreated(holder: SurfaceHolder)

    fun onSurfaceChanged(holder: SurfaceHolder, width: Int, height: Int)

    fun surfaceDestroyed(holder: SurfaceHolder)
}
