package com.torverio.baselibrary.extension

import java.util.concurrent.Executors

/**
 * Single thread, so submitted blocks run one at a time, in order.
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()


/**
 * utility method to run blocks on a dedicated background thread.
 */
fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}
