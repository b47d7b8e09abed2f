/*
 * Lists two video scaling choices, each with an integer code.
 */
package com.torverio.waxgourd.media.constants

/**
 * 视频画面填充类型
 *
 */
enum class ScaleType(val scaleType: Int) {

    SCALE_ASPECT_FIT(1),
    SCALE_TO_FILL(2);
}
