/*
 * Lists three player display modes, with integer codes 0 to 2.
 */
package com.torverio.waxgourd.media.constants

/**
 * 播放窗口显示模式
 *
 */
enum class WindowMode constructor(val screenMode: Int) {

    MINI(0),
    WINDOW(1),
    FULL_SCREEN(2);
}
