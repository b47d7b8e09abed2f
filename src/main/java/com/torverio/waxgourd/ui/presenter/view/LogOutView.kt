/*
 * View interface that adds no callbacks beyond those of BaseView.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView

interface LogOutView : BaseView {
}
