/*
 * Lists the hardware and software decoding choices, each with an integer code.
 */
package com.torverio.waxgourd.media.constants

/**
 * 解码类型定义
 *
 */
enum class DecodeType(val decodeType: Int) {

    DECODE_BY_HARD_WARE(1),
    DECODE_BY_SOFT_WARE(2);
}
