/*
 * Keeps an in-memory play list and a current index into it. setPlayList must first be given a
 * non-empty list. Every method except getSize goes through checkNull and throws if the list is
 * null or empty. The index moves through moveToNext or setCurrentIndex, and getCurrent clamps
 * reads so that an index past the end returns the last asset.
 */
package com.torverio.waxgourd.media.contorller.impl

import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.contorller.IPlayListManager

class PlayListManager : IPlayListManager {

    private var mPlayList: List<Asset>? = null
    /**
     * Not reset by setPlayList, so a new list keeps the old position; moveToNext can push it past
     * the last valid index.
     */
    private var index: Int = 0

    /**
     * 设置索引列表
     */
    override fun setPlayList(assets: List<Asset>) {
        this.mPlayList = assets
        // The list is stored before the check, so an empty list is still kept when the exception
        // is thrown.
        checkNull()
    }

    /**
     * 返回List<Asset>长度
     */
    override fun getSize(): Int {
        if (null == mPlayList || mPlayList!!.isEmpty()) {
            return 0
        }
        return mPlayList!!.size
    }

    /**
     * 获取List<Asset>中当前的播放资源
     */
    override fun getCurrent(): Asset {
        checkNull()
        // 实际上，播放的index可能大于listSize,此时已经播放完成了
        return if (index < mPlayList!!.size - 1) {
            mPlayList!![index]
        } else {
            mPlayList!!.last()
        }
    }

    /**
     * 将播放索引移动到下一个位置
     */
    override fun moveToNext(): Asset {
        checkNull()
        index++
        return getCurrent()
    }

    /**
     * 获取当前播放索引
     */
    override fun getCurrentIndex(): Int {
        checkNull()
        return index
    }

    /**
     * 设置当前播放索引
     */
    override fun setCurrentIndex(idx: Int) {
        checkNull()
        // High values wrap to 0: with 4 assets, idx 4 or 7 gives 0, while idx 3 is kept.
        this.index = if (idx >= mPlayList!!.size) 0 else idx
    }

    /**
     * 通过资源的seriesIndex获取到索引下标，方便切换源
     */
    override fun getIndexBySeriesIndex(seriesIdx: Int): Int {
        checkNull()
        for ((i, asset) in mPlayList!!.withIndex()) {
            if (asset.seriesIndex == seriesIdx) {
                return i
            }
        }
        // When no asset matches, this returns 0, the first position, rather than a not-found
        // marker.
        return 0
    }

    /**
     * 播放数据集是否是最后一条
     */
    override fun isLast(): Boolean {
        checkNull()
        // Compares the raw index, so once moveToNext passes the end (index 4 with 4 assets) this
        // returns false, even though getCurrent still returns the last asset.
        return getCurrentIndex() == mPlayList!!.size - 1
    }

    fun checkNull() {
        if (null == mPlayList || mPlayList!!.isEmpty()) {
            throw Exception("play list have no data, set play list first!")
        }
    }
}
