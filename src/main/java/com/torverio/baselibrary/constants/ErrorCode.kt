/*
 * Failure codes for BaseView.onError: HTTP status numbers for server replies, negative values for
 * non-HTTP failures.
 */
package com.torverio.baselibrary.constants

/**
 * Error codes handed to BaseView.onError.
 */
enum class ErrorCode(val code: Int) {
    ERROR_NOT_FOUND(404),
    ERROR_GATEWAY_TIME_OUT(504),
    ERROR_SERVICE_UNREACHABLE(503),
    ERROR_SERVER_ERROR(500),
    ERROR_NO_DATA(204),
    ERROR_CUSTOM(-2),
    ERROR_RX(-1)
}
