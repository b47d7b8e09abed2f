/*
 * Holds a position together with a start and an end bound as immutable integers.
 */
package com.torverio.waxgourd.data.bean

data class ChapterRange(
    val position: Int,
    val start: Int,
    val end: Int
)
