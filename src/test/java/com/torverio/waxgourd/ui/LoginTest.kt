/*
 * Tests QR sign-in, logout and the header's user state against TestServer. Sign-in is confirmed by
 * calling the server's confirm URL with the session's device flag, while LoginActivity polls.
 * Users are written to SessionManager and, for logout, to Room through TvUserDBRepository. The
 * @After method closes every screen and signs out, so no test inherits a signed-in session.
 */
package com.torverio.waxgourd.ui

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.torverio.waxgourd.R
import com.torverio.waxgourd.TestServer
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.db.repository.TvUserDBRepository
import com.torverio.waxgourd.ui.activity.LoginActivity
import com.torverio.waxgourd.ui.activity.LogoutActivity
import com.torverio.waxgourd.ui.activity.VIPIntroduceActivity
import com.torverio.waxgourd.ui.widget.WGVideoHeader
import com.torverio.waxgourd.utils.SessionManager
import io.reactivex.schedulers.Schedulers
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Sign-in by QR code against stubs/server's sign-in stand-in, logout, and the header's user state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LoginTest {

    private val server = TestServer.start()
    private val screens = Screens()
    private val app = RuntimeEnvironment.getApplication()
    private val session = SessionManager.getInstance()

    /**
     * Builds the TvUser from JSON through Gson, with the field names the server sends. id is
     * always 1, and avatar is empty unless given.
     */
    private fun user(token: String, vipTime: String, avatar: String = "") = Gson().fromJson(
            """{"id":1,"user_token":"$token","user_vip_time":"$vipTime","user_avatar":"$avatar"}""", TvUser::class.java)

    /**
     * The first list of users Room emits, read on the io scheduler.
     */
    private fun storedUsers() = TvUserDBRepository().queryUser().subscribeOn(Schedulers.io()).blockingFirst()

    @After
    fun closeScreensAndSignOut() {
        screens.closeAll()
        session.saveTvUser(null)
    }

    @Test
    fun pollingSavesTheUserOnceThePhoneConfirms() {
        session.saveTvUser(null)
        val login = screens.open(LoginActivity::class.java).get()
        // Four seconds of polling with no confirmation must leave the screen open and the session
        // signed out.
        TestServer.pass(4000)
        assertFalse(login.isFinishing)
        assertFalse(session.isLogin)

        // Asks the server to confirm the sign-in for this device's flag with the given token. The
        // response body is read and dropped.
        URL("${server.baseUrl()}api.php?m=Sign_In&a=confirm&param=${session.deviceFlag}&token=tok-vip-1001").readText()
        // Polling must pick up the confirmation and close the screen within 8 s.
        assertTrue(TestServer.passUntil(8000) { login.isFinishing })
        assertEquals("tok-vip-1001", session.tvUserToken)
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheSessionAndChangeAccountTheDeviceFlag() {
        val vip = user("tok-vip-1001", "2099-12-31 23:59:59")
        session.saveTvUser(vip)
        // The user is stored both in the session and in Room, so logout can be checked to clear
        // both.
        TvUserDBRepository().updateUser(vip).subscribeOn(Schedulers.io()).blockingSubscribe()
        val logout = screens.open(LogoutActivity::class.java).get()
        logout.findViewById<View>(R.id.logoutButton).performClick()
        assertFalse(session.isLogin)
        // Room deletion runs on another thread, so the test polls for it.
        assertTrue(TestServer.passUntil { storedUsers().isEmpty() })
        // Logout opens the next screen with logoutType "logout".
        assertEquals("logout", shadowOf(logout).nextStartedActivity.getStringExtra("logoutType"))
        assertTrue(logout.isFinishing)

        session.saveTvUser(vip)
        // The device flag before the change, for comparison after it.
        val flag = session.deviceFlag
        val change = screens.open(LogoutActivity::class.java).get()
        change.findViewById<View>(R.id.changeAccountButton).performClick()
        assertFalse(session.isLogin)
        // Change account signs out, makes a new device flag and opens LoginActivity.
        assertNotEquals(flag, session.deviceFlag)
        assertEquals(LoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
    }

    @Test
    fun headerShowsNotLoggedInNotVipAndVipExpiry() {
        val screen = screens.open(VIPIntroduceActivity::class.java).get()
        val header = screen.findViewById<WGVideoHeader>(R.id.header)
        val expire = screen.findViewById<TextView>(R.id.expireText)
        // Three states in turn: no user, a user whose VIP time has passed, and a VIP until 2099.
        // vip_no_expire_time is formatted with the expiry date.
        for ((user, text) in listOf(
                null to app.getString(R.string.no_login),
                user("tok-free-1002", "2020-01-01 00:00:00") to app.getString(R.string.vip_no_expire),
                user("tok-vip-1001", "2099-12-31 23:59:59") to app.getString(R.string.vip_no_expire_time, "2099-12-31 23:59:59"))) {
            session.saveTvUser(user)
            // The header reads the session only when refreshed, so refresh follows each save.
            header.refresh()
            assertEquals(text, expire.text.toString())
        }
        // Clicking the expiry text opens LogoutActivity.
        expire.performClick()
        assertEquals(LogoutActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun headerLoadsTheAvatarFromTheServerSetting() {
        val screen = screens.open(VIPIntroduceActivity::class.java).get()
        val icon = screen.findViewById<ImageView>(R.id.userIconImg)
        // The avatar is a server-relative path.
        session.saveTvUser(user("tok-vip-1001", "2099-12-31 23:59:59", "img/avatar.png"))
        screen.findViewById<WGVideoHeader>(R.id.header).refresh()
        // A pixel of the image as served, decoded straight from the server.
        val avatar = BitmapFactory.decodeStream(URL("${server.baseUrl()}img/avatar.png").openStream()).getPixel(48, 48)
        // Passes once the loaded drawable's centre pixel equals that pixel, within 8 s.
        assertTrue(TestServer.passUntil(8000) {
            (icon.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == avatar
        })
    }
}
