package com.torverio.baselibrary.data.protocol

/**
 * The server's envelope: {code, msg, data}.
 */
class BaseResp<out T>(val code: Int, val msg: String, val data: T)
