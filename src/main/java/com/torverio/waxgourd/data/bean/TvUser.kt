/*
 * A plain mutable user record with no behaviour: a Long id plus string fields, all given defaults
 * so it can be built with no arguments.
 */
package com.torverio.waxgourd.data.bean

/**
 * Each field after id is String? but defaults to an empty string, so readers must treat both ""
 * and null as absent.
 */
class TvUser (
    var id: Long = 0,
    var user_avatar: String? = "",
    var user_deadtime : String? = "",
    var user_device : String? = "",
    var user_down : String? = "",
    var user_email : String? = "",
    var user_face: String? = "",
    var user_follow : String? = "",
    var user_group : String? = "",
    var user_hits: String? = "",
    var user_id : String? = "",
    var user_invite : String? = "",
    var user_joinip : String? = "",
    var user_jointime : String? = "",
    var user_logip: String? = "",
    var user_lognum : String? = "",
    var user_logtime : String? = "",
    var user_name : String? = "",
    var user_phone: String? = "",
    var user_pid : String? = "",
    var user_pwd : String? = "",
    var user_qq : String? = "",
    var user_score : String? = "",
    var user_status: String? = "",
    var user_token : String? = "",
    var user_up : String? = "",
    var user_vip_time : String? = ""

)
