package com.torverio.waxgourd.ad

import android.content.Context
import com.torverio.waxgourd.ad.img.ImageAdvertManager
import com.torverio.waxgourd.ad.interfaces.IAdvertManager
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.ad.vod.VodAdvertManager
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.constants.AdvertType

/**
 * Picks the manager for an advert: a video advert (show_type "vod") plays through
 * VodAdvertManager, any other one shows as an image through ImageAdvertManager.
 */
class AdvertManagerFactory {

    fun createAdvertView(context: Context, advert: Advert?, listener: OnAdvertStateChangeListener): IAdvertManager =
        if (advert != null && advert.show_type == AdvertType.VOD.value) VodAdvertManager(context, advert, listener)
        else ImageAdvertManager(context, advert, listener)
}
