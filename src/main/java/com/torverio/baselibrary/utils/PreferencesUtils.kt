/*
 * Reads and writes string, int and boolean settings in one private SharedPreferences file; each
 * call looks that file up again by PREFERENCE_NAME.
 */
package com.torverio.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, in one SharedPreferences file.
 */
object PreferencesUtils {

    private const val PREFERENCE_NAME = "waxgourd"

    /**
     * The framework hands back the same instance for a given name, so these per-call lookups share
     * one state.
     */
    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as "", the same as a stored empty string.
     */
    @JvmStatic
    fun getString(context: Context, key: String): String = preferences(context).getString(key, "") ?: ""

    /**
     * apply updates memory at once and writes to disk in the background, so no success or failure
     * is returned.
     */
    @JvmStatic
    fun putString(context: Context, key: String, value: String) = preferences(context).edit().putString(key, value).apply()

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = preferences(context).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = preferences(context).edit().putInt(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean =
        preferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = preferences(context).edit().putBoolean(key, value).apply()
}
