/*
 * Immutable advert data, and both advert managers read only its url.
 */
package com.torverio.waxgourd.data.bean

data class Advert(
    val id: Int,
    val url: String,
    val type: String,
    //跳转机制
    val jump_type: String,
    //跳转地址
    val jump_url: String,
    //展示机制
    val show_type: String
)
