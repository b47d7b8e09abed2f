package com.torverio.baselibrary.common

import android.app.Activity
import java.util.Stack

/**
 * The stack of the activities that are alive, in the order they were created.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    companion object {
        private val instance = AppManager()

        fun getInstance() = instance
    }
}
