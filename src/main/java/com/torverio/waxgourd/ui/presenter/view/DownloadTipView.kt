/*
 * Callbacks for a registration result, a token and a config-loaded signal; the user and the token
 * may be null.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser

interface DownloadTipView : BaseView {
    fun onRegister(user: TvUser?)
    fun onGetToken(token: Token?)
    fun onGetConfigSuccess()
}
