/*
 * Pairs a status string with a nullable list of TvUser entries.
 */
package com.torverio.waxgourd.data.bean

data class Token(
    val status: String,
    val user: List<TvUser>?
)
