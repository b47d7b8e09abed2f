/*
 * Single callback delivering VodFav items as a list that may be null, so views must handle null.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodFav

interface MineFavView : BaseView {
    fun onGetFavourite(favVods: List<VodFav>?)
}
