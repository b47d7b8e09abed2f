/*
 * Converts a Chapter into the player's Asset. It copies the id, poster, index, play URLs and free
 * time, and builds the display name from the title and the chapter label.
 */
package com.torverio.waxgourd.ui.adapter

import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.media.adapter.BaseAssetAdapter
import com.torverio.waxgourd.media.bean.Asset

class VodToAssetAdapter : BaseAssetAdapter<Chapter>() {
    override fun parseAnyToAsset(t: Chapter): Asset {
        val asset = Asset()
        asset.assetId = t.vodId
        var index = t.chapterName
        // For category 2 or 3, the label is wrapped in 第…集, so chapterName "5" gives "第5集".
        if (2 == t.vodCategory || 3 == t.vodCategory) {
            if (!index.startsWith("第"))
                index = "第${index}"
            if (!index.endsWith("集"))
                index += "集"
        }
        asset.assetName = "${t.vodName}  $index"
        asset.assetPosterUrl = t.vodPosterUrl
        asset.seriesIndex = t.chapterIndex
        asset.playUrl = t.playUrls
        asset.freeTime = t.freeTime
        return asset
    }
}
