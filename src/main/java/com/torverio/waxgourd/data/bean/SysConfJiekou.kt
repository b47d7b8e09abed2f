/*
 * Pairs a name with a url as one entry of SysConfData's jiekou list.
 */
package com.torverio.waxgourd.data.bean

data class SysConfJiekou(
    val name: String,
    val url: String
)
