/*
 * Stand-in for GSYVideoPlayer's Debuger, a library the registry does not serve. Written from the
 * app's callers: only printfLog, which writes an info line to the log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        if (log != null) {
            Log.i(TAG, log);
        }
    }
}
