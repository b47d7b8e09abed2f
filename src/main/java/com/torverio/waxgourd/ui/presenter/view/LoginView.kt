/*
 * The same three callbacks as DownloadTipView: a nullable token, a nullable registered user and a
 * config-loaded signal.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser

interface LoginView : BaseView {
    fun onGetToken(token: Token?)
    fun onRegister(user: TvUser?)
    fun onGetConfigSuccess()
}
