/*
 * Declares an injectable presenter for the search view that adds nothing to BasePresenter.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.presenter.view.SearchView
import javax.inject.Inject

class SearchPresenter @Inject constructor() : BasePresenter<SearchView>() {
}
