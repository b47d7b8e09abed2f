/*
 * One key/value/type entry, defaulting to key "token" and type "String".
 */
package com.torverio.waxgourd.data.net.bean

data class Bearer (val key: String = "token", val value: String , val type: String = "String") {

    /**
     * Values are inserted as-is, so value abc gives {"key":"token", "value":"abc",
     * "type":"String"}.
     */
    override fun toString(): String {
        return """{"key":"$key", "value":"${value}", "type":"${type}"}"""
    }

}
