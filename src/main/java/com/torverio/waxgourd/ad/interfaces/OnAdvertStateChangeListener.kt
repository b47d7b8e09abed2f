package com.torverio.waxgourd.ad.interfaces

/**
 * Both managers hold this listener as nullable, so every callback is optional.
 */
interface OnAdvertStateChangeListener{
    fun onStart()
    fun onEnd()
    fun onSkip()
    fun onError()

    /**
     * 查看了广告详情
     *
     * @param actionType 打开方式
     * @param actionUrl  打开地址
     */
    fun onShowDetail(actionType: String?, actionUrl: String?)
}
