/*
 * Adds no behavior to Leanback's default vertical grid presenter.
 */
package com.torverio.waxgourd.ui.adapter

import androidx.leanback.widget.VerticalGridPresenter

class VodVerticalGridViewPresenter: VerticalGridPresenter()
