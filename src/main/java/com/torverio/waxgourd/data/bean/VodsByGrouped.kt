/*
 * One category's id and name with its videos; the list may be null.
 */
package com.torverio.waxgourd.data.bean

data class VodsByGrouped(
    val c_id: Int,
    val c_name: String,
    val vods: List<VodSimple>?
)
