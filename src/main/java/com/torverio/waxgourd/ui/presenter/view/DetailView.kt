/*
 * Callbacks a presenter pushes to a detail view: the nullable VodDetail, chapter ranges and the
 * chapters for a range position, an advert plus a separate advert error signal, a nullable
 * VodSimple list, and boolean results for adding and removing favourites.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.ChapterRange
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodSimple

interface DetailView : BaseView {
    fun onGetVodDetail(vodDetail: VodDetail?)
    fun onGetChapterRange(ranges: MutableList<ChapterRange>)
    fun onGetChapters(rangePosition: Int, chapters: List<Chapter>)
    fun onGetAdvert(advert: Advert?)
    fun onGetAdvertError()
    fun onGetYourLike(simpleVods: List<VodSimple>?)
    fun onAddFavourite(success: Boolean)
    fun onRemoveFavourite(success: Boolean)
}
