/*
 * Holds the qqgroup and h5 strings nested in SysConfTemp's system field.
 */
package com.torverio.waxgourd.data.bean

data class SystemData(
    val qqgroup: String,
    val h5: String
)
