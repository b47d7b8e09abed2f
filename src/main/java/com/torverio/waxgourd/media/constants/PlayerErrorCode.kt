/*
 * Holds custom player error codes, each pairing a main code with an extra code, for an illegal
 * state and for a missing resource.
 */
package com.torverio.waxgourd.media.constants

/**
 * 自定义错误码
 *
 */
class PlayerErrorCode {
    companion object {
        const val PLAYER_ILLEGAL_STATE_EXTRA = 3
        const val PLAYER_ILLEGAL_STATE = 300
        const val PLAYER_NO_RESOURCE_EXTRA = 444
        const val PLAYER_NO_RESOURCE = 404
    }
}
