/*
 * Callbacks for version info, which is non-null here unlike in SettingView, for the current TvUser
 * and for the category list; the user and the categories may be null.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.SysConfVersion
import com.torverio.waxgourd.data.bean.TvUser

interface MainView : BaseView {
    fun onGetVersionInfo(versionInfo: SysConfVersion)
    fun onGetUser(tvUser: TvUser?)
    fun onGetCategories(categories: List<Category>?)
}
