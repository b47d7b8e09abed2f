package com.torverio.waxgourd.media.contorller

import com.torverio.waxgourd.media.bean.Asset

/**
 * 播放列表维护接口
 *
 */
interface IPlayListManager {

    /**
     * 设置索引列表
     */
    fun setPlayList(assets: List<Asset>)

    /**
     * 返回List<Asset>长度
     */
    fun getSize(): Int

    /**
     * 获取List<Asset>中当前的播放资源
     */
    fun getCurrent(): Asset

    /**
     * 获取当前播放索引
     */
    fun getCurrentIndex(): Int

    /**
     * 设置当前播放索引
     */
    fun setCurrentIndex(idx: Int)

    /**
     * 通过资源的seriesIndex获取到索引下标，方便切换源
     */
    fun getIndexBySeriesIndex(seriesIdx: Int): Int

    /**
     * 将播放索引移动到下一个位置
     */
    fun moveToNext(): Asset

    /**
     * 播放数据集是否是最后一条
     */
    fun isLast(): Boolean
}
