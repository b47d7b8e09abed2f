package com.torverio.waxgourd

import android.os.Looper
import com.torverio.stubserver.StubServer
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * The replacement server, started once for the tests, with the app's server setting pointed at it;
 * and the waiting that lets background work (Rx io, OkHttp, Room) and the main looper's clock run.
 */
object TestServer {

    val server: StubServer by lazy {
        StubServer.start(0, "stubs/server/data.json").also {
            System.setProperty("waxgourd.server", it.baseUrl())
        }
    }

    fun start(): StubServer = server

    /** Lets ms of clock and of real time pass. */
    fun pass(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            left -= 20
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets time pass until the condition holds, at most timeoutMs; returns whether it held. */
    fun passUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        var left = timeoutMs
        while (!condition() && left > 0) {
            pass(50)
            left -= 50
        }
        return condition()
    }
}
