package com.torverio.waxgourd.ui

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The screens a test opens, closed again after it, so that none keeps its subscriptions (Room's live
 * queries among them) into the tests that follow.
 */
class Screens {
    private val opened = mutableListOf<ActivityController<out Activity>>()

    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
            Robolectric.buildActivity(cls, intent).setup().also { opened += it }

    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }
}
