/*
 * Holds version, url, info and time fields, all kept as strings.
 */
package com.torverio.waxgourd.data.bean

data class SysConfVersion(
    val up_info: String,
    val up_time: String,
    val up_url: String,
    val version: String
)
