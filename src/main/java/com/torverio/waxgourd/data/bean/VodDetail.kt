/*
 * Holds one video's detail record as a data class whose fields are mostly raw strings, and adds
 * two computed properties that parse the pay flag and try-see count from that text. Only chapters,
 * histories and isAddedToFav are var and can change after construction. Both parsers fall back to
 * a default instead of throwing when the text is not a valid integer.
 */
package com.torverio.waxgourd.data.bean

/**
 * Generated equals and hashCode include the mutable chapters, histories and isAddedToFav, so
 * changing them alters the hash of an instance already placed in a hash-based set or map.
 */
data class VodDetail(
    val pc_id: Int,
    val updated_at: String,
    val vod_actor: String,
    val vod_addtime: String,
    val vod_area: String,
    val vod_art: String,
    val vod_camera: String,
    val vod_cid: String,
    val vod_color: String,
    val vod_content: String,
    val vod_continu: String,
    val vod_copyright: String,
    val vod_ctop: String,
    val vod_director: String,
    val vod_douban_id: String,
    val vod_douban_score: String,
    val vod_down: String,
    val vod_editor: String,
    val vod_ename: String,
    val vod_ending: String,
    val vod_extend: Any,
    val vod_filmtime: String,
    val vod_gold: Any,
    val vod_golder: String,
    val vod_hits: String,
    val vod_hits_day: String,
    val vod_hits_lasttime: String,
    val vod_hits_month: String,
    val vod_hits_week: String,
    val vod_hs_ad: String,
    val vod_id: Int,
    val vod_inputer: String,
    val vod_isend: String,
    val vod_ispay: String,
    val vod_itop: String,
    val vod_jumpurl: String,
    val vod_keywords: String,
    val vod_language: String,
    val vod_length: String,
    val vod_letter: String,
    val vod_lines: String,
    val vod_music: String,
    val vod_name: String,
    val vod_pic: String,
    val vod_pic_bg: String,
    val vod_pic_slide: String,
    val vod_play: String,
    val vod_price: String,
    val vod_producer: String,
    val vod_recommend: String,
    val vod_reurl: String,
    val vod_scenario: Any,
    val vod_series: String,
    val vod_server: String,
    val vod_skin: String,
    val vod_stars: String,
    val vod_state: Any,
    val vod_status: String,
    val vod_title: String,
    val vod_total: String,
    val vod_trysee: String,
    val vod_tv: String,
    val vod_type:String,
    val vod_category:String,
    val vod_up: String,
    val vod_url: String,
    var chapters:List<Chapter>?,
    val vod_version: String,
    val vod_watch: String,
    val vod_weekday: String,
    val vod_writer: String,
    val vod_year: String,
    var histories:MutableList<VodHistory>?,
    var isAddedToFav:Boolean=false,
    ){
    // Re-parsed on every read: any non-zero integer such as "1" or "-1" means payment is needed,
    // while "0" gives false.
    val isNeedPay: Boolean get() {
        return try {
            vod_ispay.toInt()!=0
        }catch (e:java.lang.NumberFormatException){
            // Empty, non-numeric or space-padded text such as " 1" fails toInt and counts as free.
            false
        }
    }

    // Re-parsed on every read, so "30" yields 30 and negative values pass through unchanged.
    val trySee: Int get() {
        return try {
            vod_trysee.toInt()
        }catch (e:java.lang.NumberFormatException){
            // Unparsable text, including "" or numbers beyond Int range, yields 0.
            0
        }
    }
}
