/*
 * Pairs an integer icon resource id with an item name string.
 */
package com.torverio.waxgourd.data.bean

data class HelpCenterItem(
    val itemIconResId: Int,
    val itemName: String
)
