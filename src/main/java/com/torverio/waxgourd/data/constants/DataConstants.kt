/*
 * Holds the base server address and the API address as compile-time constants. The API address is
 * the server address plus a further path segment.
 */
package com.torverio.waxgourd.data.constants

/**
 * 数据常量
 *
 */
class DataConstants {
    companion object {
        const val API_ADDRESS = "http://api.media-host.example:81/api.php/"
        const val SERVER_ADDRESS = "http://api.media-host.example:81/"
    }

}
