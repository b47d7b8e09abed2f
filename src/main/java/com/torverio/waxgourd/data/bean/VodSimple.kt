/*
 * A video summary held as mutable string fields, tagged with the category id and type name it is
 * listed under.
 */
package com.torverio.waxgourd.data.bean

/**
 * categoryId and typeName are plain parameters, not properties; init copies them into the vars of
 * the same names.
 */
class VodSimple(categoryId: Int, typeName: String) {
    var vod_id: Int=0

    var vod_douban_score: String=""

    var vod_hs_ad: String=""
    var vod_name: String=""
    var vod_pic: String=""
    var vod_scenario: String=""
    var vod_title: String=""

    var vod_continu: String=""
    var vod_ispay: String=""

    //总多少集
    var vod_total: String=""

    //演员
    var vod_actor: String=""
    var vod_area: String=""
    // 导演
    var vod_director: String=""
    var vod_language: String=""
    var vod_trysee: String=""
    var vod_type: String=""
    //年份
    var vod_year: String=""


    var typeName: String=""
     var categoryId:Int=0
    /**
     * The false here is replaced by init, so every new instance starts with showMore true.
     */
    var showMore:Boolean=false


    init {
        this.typeName=typeName;
        this.categoryId=categoryId
        this.showMore=true

    }

}
