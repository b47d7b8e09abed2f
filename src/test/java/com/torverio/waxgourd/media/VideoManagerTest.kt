/*
 * Robolectric tests for VideoManager and for two player classes, all playing a stream served by
 * TestServer. The play helper builds a VodPlayView and wires a listener and a recorder that append
 * to the shared lists trySeeStarts and saved. It then loads a one-chapter list and starts playback
 * by firing surfaceCreated on the view's fake holder. The playback tests poll TestServer.passUntil
 * until isPlaying, and each play call also replaces the holder field with that manager's holder.
 */
package com.torverio.waxgourd.media

import android.view.SurfaceView
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.contorller.IProgressRecorder
import com.torverio.waxgourd.media.contorller.impl.VideoManager
import com.torverio.waxgourd.media.player.impl.Exo2VideoPlayer
import com.torverio.waxgourd.media.player.impl.GsyIjkVideoPlayer
import com.torverio.waxgourd.ui.adapter.VodToAssetAdapter
import com.torverio.waxgourd.ui.widget.VodPlayView
import com.torverio.waxgourd.utils.SessionManager
import kotlinx.android.synthetic.main.view_play.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@RunWith(RobolectricTestRunner::class)
class VideoManagerTest {

    /**
     * The freeTime of each onTrySeeStart call, in call order. JUnit builds a new instance per
     * test, so it starts empty, and plays clears it again before every run.
     */
    private val trySeeStarts = mutableListOf<Int>()
    /**
     * The (position, duration) of each saveRecord call, in order, for the history test to compare.
     */
    private val saved = mutableListOf<Pair<Int, Int>>()
    /**
     * Set by play. Reading it before any play throws UninitializedPropertyAccessException.
     */
    private lateinit var holder: FakeSurfaceHolder

    @Before
    fun setUp() {
        // The server must run before play asks it for baseUrl.
        TestServer.start()
    }

    /** A manager over a one-chapter play list, started as the window system does, by surfaceCreated. */
    private fun play(freeTime: Int, playerType: Int = 1): VideoManager {
        val playView = VodPlayView(RuntimeEnvironment.getApplication())
        val manager = VideoManager(RuntimeEnvironment.getApplication(), playerType, DecodeType.DECODE_BY_HARD_WARE, playView)
        // Only start events are recorded; onTrySeeEnd is left empty.
        manager.setTrySeeStateListener(object : VideoManager.ITrySeeStateListener {
            override fun onTrySeeStart(freeTime: Int) { trySeeStarts += freeTime }
            override fun onTrySeeEnd(freeTime: Int) {}
        })
        manager.setRecorder(object : IProgressRecorder {
            override fun saveRecord(asset: Asset) { saved += asset.position to asset.duration }
            // Answers 0 for any asset and episode index.
            override fun readRecord(assetId: Int, seriesIndex: Int) = 0
        })
        val url = TestServer.server.baseUrl() + "video/v201e1.m3u8"
        manager.setAdapter(VodToAssetAdapter().apply {
            // The ninth argument is freeTime >= 0 and the tenth is freeTime itself. So -1 gives
            // false, while 0 and 2 give true with that count.
            setNewDatas(listOf(Chapter(1, 1, 201, "长安明月", "", 1, "01", "", freeTime >= 0, freeTime, mutableListOf(url))))
        })
        // The holder that play's callbacks are fired on, and that later tests fire
        // surfaceDestroyed and surfaceCreated on again.
        holder = shadowOf(playView.surfaceView).fakeSurfaceHolder
        // toList iterates over a copy, so a callback that registers or removes callbacks during
        // surfaceCreated can't break the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        return manager
    }

    private fun plays(freeTime: Int): Boolean {
        trySeeStarts.clear()
        val manager = play(freeTime)
        // True if playback starts within 2000 ms. also stops the player whichever way the wait
        // ends, so no player outlives its run.
        return TestServer.passUntil(2000) { manager.isPlaying() }.also { manager.exitPlay() }
    }

    @Test
    fun playPermissionFollowsTrialAndVipRules() {
        val session = SessionManager.getInstance()
        session.saveTvUser(null)
        // Signed out, freeTime -1 plays without a trial notice. freeTime 0 and 2 do not play
        // within the wait, and each reports its own freeTime once.
        assertTrue(plays(-1)); assertEquals(listOf<Int>(), trySeeStarts)
        assertTrue(!plays(0)); assertEquals(listOf(0), trySeeStarts)
        assertTrue(!plays(2)); assertEquals(listOf(2), trySeeStarts)

        session.saveTvUser(TvUser(user_token = "tok-free-1002", user_vip_time = "2020-01-01 00:00:00"))
        // With this user, freeTime 2 plays. The notice may come more than once, so the check
        // compares as a set.
        assertTrue(plays(2)); assertEquals(setOf(2), trySeeStarts.toSet())
        assertTrue(!plays(0))

        session.saveTvUser(TvUser(user_token = "tok-vip-1001", user_vip_time = "2099-12-31 23:59:59"))
        // With this user, freeTime 0 plays and no trial notice is sent.
        assertTrue(plays(0)); assertEquals(listOf<Int>(), trySeeStarts)
        // Signs out so other tests start with no user.
        session.saveTvUser(null)
    }

    @Test
    fun historyIsSavedOnSeekExceptUnderFiveSecondsAndNearTheEnd() {
        val manager = play(-1)
        assertTrue(TestServer.passUntil { manager.isPlaying() })
        // Pausing keeps the position where each seek puts it.
        manager.pause()
        val duration = manager.mPlayer.getDuration()
        for (position in listOf(3000, 60000, duration - 5000, duration)) {
            manager.mPlayer.seekTo(position)
            // Gives each seek and its save time to finish before the next seek.
            TestServer.pass(100)
        }
        // The seek to 3000 saves nothing. 60000 is saved as it is, duration - 5000 is saved as
        // duration - 20000, and the seek to the very end saves 0 to 100.
        assertEquals(listOf(60000 to duration, duration - 20000 to duration, 0 to 100), saved)
        manager.exitPlay()
    }

    @Test
    fun aPlayerMadeWithoutSurfacePlaysOnceTheSurfaceIsBack() {
        val manager = play(-1, playerType = 2)
        assertTrue(TestServer.passUntil { manager.isPlaying() })
        // The surface goes away while playing, and resetPlay then runs with no surface. Playback
        // must resume once surfaceCreated fires again.
        holder.callbacks.toList().forEach { it.surfaceDestroyed(holder) }
        manager.resetPlay()
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        assertTrue(TestServer.passUntil { manager.isPlaying() })
        manager.exitPlay()
    }

    @Test
    fun playUrlIsEmptyBeforeAnyPlay() {
        assertEquals("", GsyIjkVideoPlayer().getPlayUrl())
        assertEquals("", Exo2VideoPlayer(RuntimeEnvironment.getApplication()).getPlayUrl())
    }

    @Test
    fun eachPlayGetsItsRetriesWhateverEarlierPlaysUsed() {
        var failNext = false
        val player = GsyIjkVideoPlayer()
        // Reflection swaps the private mPlayer for an IjkMediaPlayer whose setDataSource throws
        // once whenever failNext is set.
        GsyIjkVideoPlayer::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }.set(player,
            object : IjkMediaPlayer() {
                override fun setDataSource(path: String?) {
                    if (failNext) { failNext = false; throw IllegalStateException("not idle") }
                    super.setDataSource(path)
                }
            })
        player.setSurfaceHolder(SurfaceView(RuntimeEnvironment.getApplication()).holder)
        // Each play fails once, as setDataSource does on a device when the player is not idle.
        repeat(4) {
            // Each round arms one failure, so all four plays must recover. A later play starts
            // playing only if its retries were not used up by earlier plays.
            failNext = true
            player.play(TestServer.server.baseUrl() + "video/v201e1.m3u8")
            assertTrue(TestServer.passUntil { player.isPlaying() })
        }
        // Releases the player made by this test.
        player.destroyPlayer()
    }
}
