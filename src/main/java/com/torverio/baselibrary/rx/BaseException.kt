/*
 * An error holding a status code and message, logged when constructed.
 */
package com.torverio.baselibrary.rx

import android.util.Log

class BaseException(status : Int, msg : String) : Throwable() {

    val status = status
    val msg = msg

    init {
        Log.d("BaseException", "status : $status" + ", msg : $msg")
    }

}
