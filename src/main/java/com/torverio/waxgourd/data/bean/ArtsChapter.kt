/*
 * Holds one chapter's numeric id and name as immutable value data.
 */
package com.torverio.waxgourd.data.bean

data class ArtsChapter(val id : Int, val chapterName : String)
