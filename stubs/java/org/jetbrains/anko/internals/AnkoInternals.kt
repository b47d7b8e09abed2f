// Stand-in for Anko's AnkoInternals (org.jetbrains.anko.internals, anko-commons), a library the
// registry does not serve. Written from the app's callers: it builds the Intent for the activity
// starters, each pair becoming an extra of the value's type.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((name, value) in params) putExtra(intent, name, value)
        return intent
    }

    @Suppress("UNCHECKED_CAST")
    private fun putExtra(intent: Intent, name: String, value: Any?) {
        // An array whose elements are not strings, char sequences or parcelables goes in here as a
        // Serializable, and any other unmatched type throws IllegalArgumentException; Anko itself
        // throws its AnkoException for both.
        when (value) {
            null -> intent.putExtra(name, null as Serializable?)
            is Int -> intent.putExtra(name, value)
            is Long -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is CharSequence -> intent.putExtra(name, value)
            is Float -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is Char -> intent.putExtra(name, value)
            is Short -> intent.putExtra(name, value)
            is Byte -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is Bundle -> intent.putExtra(name, value)
            is Parcelable -> intent.putExtra(name, value)
            is IntArray -> intent.putExtra(name, value)
            is LongArray -> intent.putExtra(name, value)
            is FloatArray -> intent.putExtra(name, value)
            is DoubleArray -> intent.putExtra(name, value)
            is CharArray -> intent.putExtra(name, value)
            is ShortArray -> intent.putExtra(name, value)
            is ByteArray -> intent.putExtra(name, value)
            is BooleanArray -> intent.putExtra(name, value)
            is Array<*> -> when {
                value.isArrayOf<String>() -> intent.putExtra(name, value as Array<String?>)
                value.isArrayOf<CharSequence>() -> intent.putExtra(name, value as Array<CharSequence?>)
                value.isArrayOf<Parcelable>() -> intent.putExtra(name, value as Array<Parcelable?>)
                else -> intent.putExtra(name, value as Serializable)
            }
            is Serializable -> intent.putExtra(name, value)
            else -> throw IllegalArgumentException("Intent extra $name has wrong type ${value.javaClass.name}")
        }
    }
}
