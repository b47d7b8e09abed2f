/*
 * Covers the upgrade flow at two levels. MainPresenter's version check and
 * VersionUpgradingPresenter's download run with no screen at all: they are given a never-ending
 * lifecycle and hand-written view objects that record their callbacks. UpgradeActivity itself is
 * opened through Screens, with the version name, the version info and a download URL as intent
 * extras. The last test opens screens that nothing else starts and checks that they show content.
 * Every screen opened through `screens` is torn down in the @After method.
 */
package com.torverio.waxgourd.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.torverio.baselibrary.ui.DimenMsgActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.SysConfVersion
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.db.repository.WeatherDBRepository
import com.torverio.waxgourd.data.net.repository.SysApiRepository
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl_Factory
import com.torverio.waxgourd.injection.module.DataServiceModule
import com.torverio.waxgourd.ui.activity.UpgradeActivity
import com.torverio.waxgourd.ui.activity.VIPIntroduceActivity
import com.torverio.waxgourd.ui.presenter.MainPresenter
import com.torverio.waxgourd.ui.presenter.VersionUpgradingPresenter
import com.torverio.waxgourd.ui.presenter.view.MainView
import com.torverio.waxgourd.ui.presenter.view.VersionUpgradingView
import com.torverio.waxgourd.utils.SessionManager
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.Observable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The upgrade dialog and its download, the home screen's version check, and the screens nothing starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class UpgradeTest {

    /**
     * Started as a field, so JUnit's new instance for each test method starts it before every
     * test. baseUrl() is the prefix for the download URLs below.
     */
    private val server = TestServer.start()
    /**
     * Records each activity opened through upgrade() or screens.open, so that closeScreens can
     * tear them all down.
     */
    private val screens = Screens()
    private val app = RuntimeEnvironment.getApplication()

    /** A lifecycle that never ends, for presenters run without a screen. */
    private val alwaysAlive = object : LifecycleProvider<Any> {
        // Observable.never() neither emits nor completes, so the binding transformers never cut a
        // presenter's stream. Results therefore reach the view objects without any activity
        // lifecycle.
        override fun lifecycle(): Observable<Any> = Observable.never()
        override fun <T> bindUntilEvent(event: Any): LifecycleTransformer<T> = RxLifecycle.bind(Observable.never<Any>())
        override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycle.bind(Observable.never<Any>())
    }

    /**
     * The default URL is the test server's apk. Passing another URL lets a test point the dialog
     * elsewhere, as the slow socket case does.
     */
    private fun upgrade(url: String = server.baseUrl() + "download/wg-1.2.15.apk") = screens.open(
            UpgradeActivity::class.java, Intent(app, UpgradeActivity::class.java).putExtra("versionName", "1.2.15")
                    .putExtra("versionInfo", "what is new").putExtra("downLoadUrl", url))

    /**
     * Screens destroys them in reverse order of opening, ignoring any failure, and then forgets
     * them.
     */
    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun homeCheckOpensTheDialogOnlyForANewerVersion() {
        // The real service is built by hand through the generated factory, with providers for the
        // application and both repositories. Each case then sets the presenter's service from
        // versionAs with that case's version.
        val real = DataServiceModule().providesSysApiService(SysApiServiceImpl_Factory.create(
                Provider { app }, Provider { SysApiRepository() }, Provider { WeatherDBRepository() }).get())
        // The pairs give each version and whether a dialog is expected. "1.2.9" sorts after
        // "1.2.15" as text, yet it is expected not to count as newer.
        for ((version, newer) in listOf("1.2.15" to true, "1.3.0" to true, "1.2.14" to false, "1.2.9" to false)) {
            // A fresh list and presenter for each case, so callbacks from one version cannot be
            // counted for the next.
            val told = mutableListOf<SysConfVersion>()
            val presenter = MainPresenter()
            presenter.sysApiService = versionAs(real, version)
            presenter.provider = alwaysAlive
            presenter.baseView = object : MainView {
                override fun onGetVersionInfo(versionInfo: SysConfVersion) { told += versionInfo }
                override fun onGetUser(tvUser: TvUser?) {}
                override fun onGetCategories(categories: List<Category>?) {}
                override fun showLoading() {}
                override fun hideLoading() {}
                override fun onError(errorCode: Int, msg: String?) {}
            }
            // Emptied first, so the wait below can only end on the value saved by this case's
            // check.
            SessionManager.getInstance().saveH5Url("")
            presenter.checkUpdate()
            // the config is saved after the decision
            assertTrue(TestServer.passUntil { SessionManager.getInstance().h5Url.isNotEmpty() })
            // The version is the assertion message. A newer version must be reported exactly once,
            // and an older one not at all.
            assertEquals(version, if (newer) listOf(version) else emptyList(), told.map { it.version })
        }
    }

    @Test
    fun downloadReportsProgressThenSuccess() {
        val reported = mutableListOf<Int>()
        var succeeded = false
        val presenter = VersionUpgradingPresenter()
        // Set by hand, because nothing injects this presenter here.
        presenter.context = app
        presenter.baseView = object : VersionUpgradingView {
            override fun onDownloading(progress: Int) { reported += progress }
            override fun onDownloadSuccess() { succeeded = true }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun onError(errorCode: Int, msg: String?) {}
        }
        // The download runs asynchronously; only the success callback ends the wait.
        presenter.downloadAndUpgrade(server.baseUrl() + "download/wg-1.2.15.apk")
        assertTrue(TestServer.passUntil { succeeded })
        // Progress is recorded in call order, so it must start at 0 and end at 100.
        assertEquals(0, reported.first())
        assertEquals(100, reported.last())
    }

    @Test
    fun dialogDownloadsWithProgressAndCancelStopsIt() {
        val first = upgrade().get()
        assertEquals("what is new", first.findViewById<TextView>(R.id.newVersionMsgTextView).text.toString())
        // Cancel on the first page finishes the dialog without downloading.
        first.findViewById<View>(R.id.cancelButton).performClick()
        assertTrue(first.isFinishing)

        val done = upgrade().get()
        // The upgrade click must finish the dialog by itself once the download completes, leaving
        // the bar at 100 and the text formatted from upgrade_percent with 100.
        done.findViewById<View>(R.id.upgradeButton).performClick()
        assertTrue(TestServer.passUntil { done.isFinishing })
        assertEquals(100, done.findViewById<ProgressBar>(R.id.upgradeProgressBar).progress)
        assertEquals(app.getString(R.string.upgrade_percent, 100), done.findViewById<TextView>(R.id.progressText).text.toString())

        val backed = upgrade().get()
        backed.findViewById<View>(R.id.upgradeButton).performClick()
        // Runs the work the click posted to the main looper, so back is pressed while the download
        // is in progress.
        shadowOf(Looper.getMainLooper()).idle()
        backed.onBackPressed()
        assertEquals(app.getString(R.string.upgrading), ShadowToast.getTextOfLatestToast())

        // cancel on the progress page of a download that answers only later: nothing is saved
        val slow = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The latch holds the socket's reply until the screen has been destroyed.
        val answer = CountDownLatch(1)
        // One connection is accepted (backlog 1), and the thread waits on the latch before writing
        // a 4-byte response. runCatching ignores a failed write, since the client may already be
        // gone by then.
        thread(isDaemon = true) {
            slow.accept().use {
                answer.await()
                runCatching { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\n\r\nslow".toByteArray()) }
            }
        }
        // The controller is kept, so this screen can be destroyed here rather than in closeAll.
        val controller = upgrade("http://127.0.0.1:${slow.localPort}/slow.apk")
        val cancelled = controller.get()
        cancelled.findViewById<View>(R.id.upgradeButton).performClick()
        // Gives the request time to go out before cancel is pressed on the progress page.
        TestServer.pass(200)
        cancelled.findViewById<View>(R.id.cancelButton).performClick()
        assertTrue(cancelled.isFinishing)
        controller.pause().stop().destroy()
        // The reply is released only after destroy, then time passes so any late write of the file
        // would have happened.
        answer.countDown()
        TestServer.pass(500)
        // Looks in the external cache dir, or in cacheDir when that is null.
        assertFalse(File(app.externalCacheDir ?: app.cacheDir, "slow.apk").exists())
        slow.close()
    }

    @Test
    fun screensNothingStartsShowTheirContent() {
        val vip = screens.open(VIPIntroduceActivity::class.java).get()
        // The expiry text must read the no_login string.
        assertEquals(app.getString(R.string.no_login), vip.findViewById<TextView>(R.id.expireText).text.toString())
        val dimen = screens.open(DimenMsgActivity::class.java).get()
        // At mdpi, one dp is one pixel, so the w960dp-h540dp qualifiers make a 960 x 540 screen.
        assertTrue(dimen.findViewById<TextView>(R.id.tv0).text.contains("960 x 540"))

        val demo = screens.open(com.torverio.baseui.activity.MainActivity::class.java).get()
        // The click on testRv starts the list screen, and its recorded intent is used to open that
        // screen.
        demo.findViewById<View>(R.id.testRv).performClick()
        val list = screens.open(com.torverio.baseui.activity.TestTvBaseRVAdapterActivity::class.java,
                shadowOf(demo).nextStartedActivity).get()
        assertEquals(29, list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val images = screens.open(com.torverio.baseui.activity.TestFocusableImageActivity::class.java).get()
        // Passes when the content view's first child holds at least one view.
        assertTrue((images.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).childCount > 0)
    }
}
