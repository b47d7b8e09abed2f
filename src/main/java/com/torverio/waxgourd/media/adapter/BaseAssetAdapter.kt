/*
 * Turns a list of items of any type into Asset objects and passes them to a play list manager.
 * Subclasses supply parseAnyToAsset, and setNewDatas calls it once for each item. It fills in
 * seriesIndex when that is left at zero, and it creates a PlayListManager if none was set.
 */
package com.torverio.waxgourd.media.adapter

import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.contorller.IPlayListManager
import com.torverio.waxgourd.media.contorller.impl.PlayListManager

/**
 * 视频Item适配器
 *
 * 任何类型的List列表，都需要实现此抽象类
 *
 */
abstract class BaseAssetAdapter<T> {

    /**
     * Null until setPlayListManager is called or setNewDatas creates one, so getPlayListManager
     * can return null before either happens.
     */
    private var mPlayListManager: IPlayListManager? = null

    /**
     * 将任意类型的数据解析为Asset
     */
    abstract fun parseAnyToAsset(any: T): Asset

    /**
     * 设置IPlayListManager，其中保存有播放列表和当前播放索引的信息
     */
    fun setPlayListManager(manager: IPlayListManager) {
        this.mPlayListManager = manager
    }

    /**
     * 获取IPlayListManager
     */
    fun getPlayListManager(): IPlayListManager? = mPlayListManager

    /**
     * 从外部设置数据集
     */
    open fun setNewDatas(datas: List<T>) {
        val temp = ArrayList<Asset>()
        // An empty list returns early and leaves the current manager and its list as they were;
        // the PlayListManager created below would throw if given an empty list.
        if (datas.isEmpty()) {
            return
        }

        // 设置初始化的数据，需要外部保证数据集合有效性。
        for (i in 0 until datas.size) {
            val asset = parseAnyToAsset(datas[i])
            // 未设置seriesIndex时使用列表下标
            if (asset.seriesIndex == 0) {
                asset.seriesIndex = i
            }
            temp.add(asset)
        }

        // 如果播放列表管理器为空，则需要主动创建
        if (null == mPlayListManager) {
            mPlayListManager = PlayListManager()
        }
        mPlayListManager?.setPlayList(temp)
    }
}
