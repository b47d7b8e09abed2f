/*
 * Wraps a single qqgroup string in an immutable data class.
 */
package com.torverio.waxgourd.data.bean

data class SysConfQQGroup(
    val qqgroup: String
)
