/*
 * AppHost: the host of the start command (scripts/start.sh); no test lives here. It starts stubs/server
 * in-process, points the app at it (waxgourd.server) and runs the app under Robolectric as a TV would: the
 * Application, then the launcher activity or the one the first argument names (extras key=value, an int when it
 * parses as one). Standard input drives it: up down left right ok back menu (D-pad keys), `wait N` (N seconds of
 * clock and of real time), shot, quit. After each line it prints the resumed activity, the focused view, a new
 * toast, a showing dialog and the visible texts in screen order, and writes a PNG of the screen. It does the
 * system's part: follows started and finished activities with their results, tells each whether it is the task's
 * root, gives the top window focus, fires SurfaceView holder callbacks. waxgourd.data / WAXGOURD_DATA: the server's data file; waxgourd.shots /
 * WAXGOURD_SHOTS: the PNG folder (target/shots).
 */
package com.torverio.waxgourd.host

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.torverio.stubserver.StubServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

private fun setting(property: String, env: String, default: String) =
    System.getProperty(property) ?: System.getenv(env) ?: default

fun main(args: Array<String>) {
    val server = StubServer.start(0, setting("waxgourd.data", "WAXGOURD_DATA", "stubs/server/data.json"))
    System.setProperty("waxgourd.server", server.baseUrl())
    // The host class runs in Robolectric's sandbox (its own class loader): the arguments go by a property.
    System.setProperty("waxgourd.host.args", args.joinToString("\n"))
    println("server: ${server.baseUrl()}")
    val result = try { JUnitCore().run(HostRun::class.java) } finally { server.stop() }
    result.failures.forEach { println("stopped by an error (an app crash, or the host could not go on):\n${it.trace}") }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostRun {
    @Test
    fun run() = Host(System.getProperty("waxgourd.host.args").orEmpty().split("\n").filter { it.isNotEmpty() }).run()
}

private val KEYS = mapOf(
    "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN, "left" to KeyEvent.KEYCODE_DPAD_LEFT,
    "right" to KeyEvent.KEYCODE_DPAD_RIGHT, "ok" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK,
    "menu" to KeyEvent.KEYCODE_MENU
)

private class Host(private val args: List<String>) {
    /** One activity of the back stack, with what the system did to it. */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int,
                        val requester: Entry?) {
        val activity: Activity get() = controller.get()
        var paused = false
        var stopped = false
        val surfaces = HashMap<SurfaceView, MutableSet<SurfaceHolder.Callback>>()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    private val looper = shadowOf(Looper.getMainLooper())
    private val screen = app.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
    private val shots = File(setting("waxgourd.shots", "WAXGOURD_SHOTS", "target/shots"))
    private var step = 0
    private var toasts = 0
    private var focused: View? = null

    fun run() {
        shots.mkdirs()
        shots.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        start(firstIntent(), -1)
        pass(2000)
        report("start")
        val input = System.`in`.bufferedReader()
        while (stack.isNotEmpty()) {
            val line = input.readLine()?.trim() ?: break
            val word = line.substringBefore(' ')
            when {
                line.isEmpty() -> continue
                word == "quit" -> break
                word == "wait" -> pass(((line.substringAfter(' ').trim().toDoubleOrNull() ?: 1.0) * 1000).toLong())
                word == "shot" -> pass(0)
                word in KEYS -> { key(KEYS.getValue(word)); pass(300) }
                else -> { println("? $line  (up down left right ok back menu | wait N | shot | quit)"); continue }
            }
            report(line)
        }
        if (stack.isEmpty()) println("the app finished: no activity is left")
    }

    /** The launcher activity of the manifest, or the one the first argument names, with its extras. */
    private fun firstIntent(): Intent {
        val pm = app.packageManager
        val pkg = app.packageName
        val name = args.firstOrNull()
        val cls = if (name == null) {
            listOf(Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_LEANBACK_LAUNCHER).firstNotNullOfOrNull { category ->
                pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(pkg), 0)
                    .firstOrNull()?.activityInfo?.name
            } ?: error("the manifest has no MAIN/LAUNCHER activity")
        } else {
            val all = pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities.orEmpty().map { it.name }
            all.firstOrNull { it == name || it == pkg + name || it.endsWith(".$name") }
                ?: error("no activity '$name' in the manifest; it has:\n  ${all.joinToString("\n  ")}")
        }
        val intent = Intent(Intent.ACTION_MAIN).setClassName(pkg, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (name == null) intent.addCategory(Intent.CATEGORY_LAUNCHER)
        for (extra in args.drop(1)) {
            val (key, value) = extra.substringBefore('=') to extra.substringAfter('=', "")
            value.toIntOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value)
        }
        return intent
    }

    // ---- the system's part: activities, window focus, surfaces

    private fun start(intent: Intent, requestCode: Int) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val cls = name?.let { runCatching { Class.forName(it).asSubclass(Activity::class.java) }.getOrNull() }
        if (cls == null) return println("(no activity of the app answers $intent)")
        val below = stack.lastOrNull()
        below?.let(::pause)
        val entry = Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode, below)
        stack += entry
        focused = null
        focus()
        if (below != null && (below.activity.isFinishing || !translucent(entry.activity))) stop(below)
    }

    private fun finish(entry: Entry) {
        val wasTop = entry === stack.last()
        stack.remove(entry)
        pause(entry)
        val below = stack.lastOrNull()
        if (wasTop && below != null && below.stopped) {
            below.controller.restart()
            below.stopped = false
        }
        if (entry.requestCode >= 0 && entry.requester != null && entry.requester in stack) {
            val shadow = shadowOf(entry.activity)
            shadowOf(entry.requester.activity).receiveResult(entry.intent, shadow.resultCode, shadow.resultIntent)
        }
        if (wasTop && below != null) {
            below.controller.resume()
            below.paused = false
            focused = null
            focus()
        }
        stop(entry)
        entry.controller.destroy()
    }

    private fun pause(entry: Entry) {
        if (entry.paused) return
        entry.controller.windowFocusChanged(false).pause()
        entry.paused = true
    }

    private fun stop(entry: Entry) {
        if (entry.stopped) return
        surfaces(entry, false)
        entry.controller.stop()
        entry.stopped = true
    }

    /** Started activities (in the order started), then finished ones, until nothing changes. */
    private fun follow() {
        while (true) {
            val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.toList().asReversed()
            while (shadowOf(app).nextStartedActivity != null) Unit
            started.forEach { start(it.intent, it.requestCode) }
            val done = stack.lastOrNull { it.activity.isFinishing }
            if (done != null) finish(done) else if (started.isEmpty()) return
        }
    }

    private fun translucent(activity: Activity): Boolean {
        val a = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        return activity.window.isFloating || a.getBoolean(0, false).also { a.recycle() }
    }

    private fun owner(context: Context?): Activity? =
        if (context is Activity) context else (context as? ContextWrapper)?.let { owner(it.baseContext) }

    /** The windows of an activity (its own, its dialogs' and popups'), bottom first, shown ones only. */
    private fun roots(entry: Entry): List<View> {
        val decor = entry.activity.window.decorView
        val tokens = setOfNotNull(entry.activity.window.attributes.token, decor.windowToken)
        return WindowManagerGlobal.getInstance().windowViews.filter { v ->
            v.visibility == View.VISIBLE && (v === decor || owner(v.context) === entry.activity ||
                (v.layoutParams as? WindowManager.LayoutParams)?.token in tokens)
        }
    }

    /** What the screen shows: the top activity's windows, and those below while the top is translucent. */
    private fun screenRoots(): List<View> {
        val shown = ArrayList<View>()
        for (entry in stack.asReversed()) {
            shown.addAll(0, roots(entry))
            if (!translucent(entry.activity)) break
        }
        return shown
    }

    private fun keyRoot(): View? = stack.lastOrNull()?.let { top ->
        roots(top).lastOrNull { ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 } ?: top.activity.window.decorView
    }

    private fun focus() {
        val root = keyRoot() ?: return
        if (root === focused || root.viewRootImpl == null) return
        focused?.viewRootImpl?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(false) }
        Shadow.extract<ShadowViewRootImpl>(root.viewRootImpl).callWindowFocusChanged(true)
        focused = root
        looper.idle()
    }

    /** As the window system does: surfaceCreated and surfaceChanged once a SurfaceView shows, destroyed after. */
    private fun surfaces(entry: Entry, live: Boolean) {
        val now = if (!live) listOf()
        else roots(entry).flatMap(::tree).filterIsInstance<SurfaceView>().filter { it.isShown }
        for (view in entry.surfaces.keys.filter { it !in now }) {
            val holder = shadowOf(view).fakeSurfaceHolder
            entry.surfaces.remove(view)!!.filter { it in holder.callbacks }.forEach { it.surfaceDestroyed(holder) }
        }
        for (view in now) {
            val holder = shadowOf(view).fakeSurfaceHolder
            val fired = entry.surfaces.getOrPut(view) { HashSet() }
            for (callback in holder.callbacks.toList().filter { fired.add(it) }) {
                callback.surfaceCreated(holder)
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.width, view.height)
            }
        }
    }

    private fun tick() {
        follow()
        // As Activity.isTaskRoot(): only the lowest activity that is not finishing is the task's root.
        val root = stack.firstOrNull { !it.activity.isFinishing }
        stack.forEach { shadowOf(it.activity).setIsTaskRoot(it === root) }
        focus()
        stack.forEach { surfaces(it, !it.stopped) }
    }

    /** Lets ms of clock and of real time pass, following the app's activities as it goes. */
    private fun pass(ms: Long) {
        tick()
        var left = ms
        while (left > 0 && stack.isNotEmpty()) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
            left -= 50
            tick()
        }
        looper.idle()
        tick()
    }

    private fun key(code: Int) {
        focus()
        val root = keyRoot()?.viewRootImpl ?: return
        val down = SystemClock.uptimeMillis()
        // Robolectric's Activity.getCurrentFocus answers only what was set on its shadow: the window's focus.
        val current = { stack.lastOrNull()?.let { shadowOf(it.activity).setCurrentFocus(it.activity.window.decorView.findFocus()) } }
        current()
        root.dispatchKeyFromIme(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        looper.idle()
        current()
        root.dispatchKeyFromIme(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
        looper.idle()
    }

    // ---- the report

    private fun tree(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else listOf()

    /** Where a window is on the screen: Robolectric leaves a dialog's window at (0,0); its gravity places it. */
    private fun frame(root: View): Rect {
        val lp = root.layoutParams as? WindowManager.LayoutParams
        val out = Rect()
        Gravity.apply(lp?.gravity ?: 0, root.width, root.height, screen, lp?.x ?: 0, lp?.y ?: 0, out)
        return out
    }

    /** Shown TextViews with text, with their place on the screen. */
    private fun texts(v: View, frame: Rect, out: MutableList<Pair<Rect, TextView>>) {
        if (v.visibility != View.VISIBLE || v.alpha == 0f) return
        val r = Rect()
        if (v is TextView && !v.text.isNullOrBlank() && v.getGlobalVisibleRect(r)) {
            r.offset(frame.left, frame.top)
            if (Rect.intersects(r, screen)) out += r to v
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), frame, out)
    }

    private fun describe(v: View): String {
        val id = if (v.id == View.NO_ID) "(no id)"
        else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#" + Integer.toHexString(v.id))
        val found = ArrayList<Pair<Rect, TextView>>().also { texts(v, frame(v.rootView), it) }
        return "$id (${v.javaClass.simpleName})" + found.joinToString(" / ", " \"", "\"") { line(it.second) }
            .takeIf { found.isNotEmpty() }.orEmpty()
    }

    private fun line(v: TextView) = v.text.toString().replace('\n', ' ').trim()

    private fun report(what: String) {
        println("== ${step}: $what")
        val top = stack.lastOrNull() ?: return println("activity: (none)")
        println("activity: ${top.activity.javaClass.name}")
        println("focus: ${keyRoot()?.findFocus()?.let(::describe) ?: "(none)"}")
        if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("dialog: ${it.javaClass.name}") }
        val bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.BLACK) }
        for (root in screenRoots()) {
            val lp = root.layoutParams as? WindowManager.LayoutParams
            val frame = frame(root)
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            root.draw(canvas)
            canvas.restore()
            val activity = stack.firstOrNull { it.activity.window.decorView === root }?.activity
            println("texts (${activity?.javaClass?.simpleName ?: "dialog"} window at ${frame.toShortString()}):")
            ArrayList<Pair<Rect, TextView>>().also { texts(root, frame, it) }
                .sortedWith(compareBy({ it.first.top }, { it.first.left }))
                .forEach { println("  ${it.first.left},${it.first.top}  ${line(it.second)}") }
        }
        val file = File(shots, "%03d.png".format(step++))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shot: ${file.path}")
    }
}
