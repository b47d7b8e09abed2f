/*
 * Mutable category record with an empty constructor and one that sets just list_id and list_name,
 * so every other field keeps 0 or an empty string. toString leaves out list_extend.
 */
package com.torverio.waxgourd.data.bean

class Category {
    constructor()
    constructor(list_id: Int, list_name: String) {
        this.list_id = list_id
        this.list_name = list_name
    }

    var id: Int = 0
    var list_id: Int = 0
    var list_name: String = ""
    var area: String = ""
    var language: String = ""
    var star: String = ""
    var type: String = ""
    var year: String = ""
    var list_extend: String = ""

    override fun toString(): String {
        return "Category(id=$id, list_id=$list_id, list_name='$list_name', area='$area', language='$language', star='$star', type='$type', year='$year')"
    }


}
