/*
 * Chapter data class in which only chapterIndex and the contents of playUrls can change after
 * creation.
 */
package com.torverio.waxgourd.data.bean

data class Chapter(
    val id: Int,
    val vodCategory: Int,
    val vodId: Int,
    val vodName: String,
    val vodPosterUrl: String,
    var chapterIndex: Int,
    val chapterName: String,
    val chapterPosterUrl: String,
    val isVip: Boolean,
    val freeTime: Int,
    val playUrls: MutableList<String>
)
