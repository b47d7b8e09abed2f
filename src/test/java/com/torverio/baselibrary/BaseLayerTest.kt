/*
 * Robolectric tests for the shared base layer. They check that the application class comes from
 * the manifest and that BaseObserver turns each kind of exception into an error code for the view.
 * They also check that BaseSubscriber passes every item through, that convertToResource unwraps a
 * code-200 response and fails on any other code, and that BaseMVPActivity shows the toast that
 * belongs to each error code.
 */
package com.torverio.baselibrary

import android.os.Looper
import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.baselibrary.extension.convertToResource
import com.torverio.baselibrary.rx.BaseException
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.rx.BaseSubscriber
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.WaxGourdApplication
import io.reactivex.Flowable
import io.reactivex.Observable
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    /**
     * Records each onError call in order as a code and message pair; the loading callbacks do
     * nothing.
     */
    private class RecordingView : BaseView {
        val errors = mutableListOf<Pair<Int, String?>>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun onError(errorCode: Int, msg: String?) {
            errors.add(errorCode to msg)
        }
    }

    /**
     * A minimal activity that injects nothing and uses the loading-dialog layout only so it can
     * reach setup; it exists to call onError on a real activity.
     */
    class ErrorActivity : BaseMVPActivity<BasePresenter<BaseView>>() {
        override fun initInjection() {}
        override fun getContentViewId() = R.layout.dialog_loading
    }

    @Test
    fun applicationStartsFromTheManifest() {
        // Robolectric creates the application class named in the manifest, so the asserts check
        // both static handles point to that same instance.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(WaxGourdApplication::class.java, app.javaClass)
        assertSame(app, BaseApplication.getApplication())
        assertSame(app, WaxGourdApplication.application)
    }

    @Test
    fun baseObserverMapsEachExceptionToItsErrorCode() {
        val view = RecordingView()
        // One observer receives five errors in turn. Each reaches the view with its own message,
        // so the expected list also shows that the exception's message is passed through
        // unchanged.
        val observer = BaseObserver<Any>(view)
        observer.onError(ConnectException("refused"))
        observer.onError(SocketTimeoutException("slow"))
        observer.onError(ProtocolException("bad"))
        observer.onError(BaseException(401, "no user"))
        observer.onError(IllegalStateException("other"))
        assertEquals(
            listOf(
                ErrorCode.ERROR_NOT_FOUND.code to "refused",
                ErrorCode.ERROR_GATEWAY_TIME_OUT.code to "slow",
                ErrorCode.ERROR_GATEWAY_TIME_OUT.code to "bad",
                ErrorCode.ERROR_CUSTOM.code to "no user",
                ErrorCode.ERROR_RX.code to "other"
            ), view.errors
        )
    }

    @Test
    fun baseSubscriberReceivesEveryItemOfAFlowable() {
        val got = mutableListOf<Int>()
        // Flowable.just emits during subscribe on the calling thread, so got is complete before
        // the assert runs.
        Flowable.just(1, 2).subscribe(object : BaseSubscriber<Int>(RecordingView()) {
            override fun onNext(t: Int) {
                got += t
            }
        })
        assertEquals(listOf(1, 2), got)
    }

    @Test
    fun convertToResourceKeepsCode200AndFailsOtherCodesWithTheMessage() {
        val ok = Observable.just(BaseResp(200, "ok", "data")).convertToResource().blockingFirst()
        assertEquals("data", ok.data)

        // test() subscribes with a TestObserver; single() fails unless exactly one error was
        // received.
        val error = Observable.just(BaseResp(500, "server down", "x")).convertToResource()
            .test().errors().single() as BaseException
        assertEquals(500, error.status)
        assertEquals("server down", error.msg)
    }

    @Test
    fun baseMvpActivityShowsOneToastPerErrorCode() {
        val activity = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        fun toastFor(code: Int): String? {
            // The count is taken before each call, so a code that shows no toast returns null
            // instead of the text of an earlier toast.
            val before = ShadowToast.shownToastCount()
            activity.onError(code, "m")
            // The main looper is drained so that toast work posted by onError runs before the
            // toast count is read.
            shadowOf(Looper.getMainLooper()).idle()
            return if (ShadowToast.shownToastCount() > before) ShadowToast.getTextOfLatestToast() else null
        }
        // The not-found, unreachable and gateway-timeout codes all show this same connection
        // timeout text.
        val timeout = activity.getString(R.string.connect_time_out)
        assertEquals(timeout, toastFor(ErrorCode.ERROR_NOT_FOUND.code))
        assertEquals(timeout, toastFor(ErrorCode.ERROR_SERVICE_UNREACHABLE.code))
        assertEquals(timeout, toastFor(ErrorCode.ERROR_GATEWAY_TIME_OUT.code))
        assertEquals(activity.getString(R.string.server_error), toastFor(ErrorCode.ERROR_SERVER_ERROR.code))
        assertEquals(activity.getString(R.string.data_empty), toastFor(ErrorCode.ERROR_NO_DATA.code))
        // ERROR_CUSTOM is expected to show no toast from the activity.
        assertNull(toastFor(ErrorCode.ERROR_CUSTOM.code))
        assertEquals(activity.getString(R.string.data_parse_error), toastFor(ErrorCode.ERROR_RX.code))
    }
}
