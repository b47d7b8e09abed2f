// Stand-in for Anko's logging helpers (org.jetbrains.anko, anko-commons), a library the registry does
// not serve. Written from the app's callers: only the names they use, plus logi { }, which the app
// calls and Anko itself never had (an info-level lazy message).
// The tag is the class's simple name cut to 23 characters; a message is written through
// android.util.Log only when Log.isLoggable(tag, level) is true, and a null message is written "null".
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger {
    val loggerTag: String
        get() = loggerTagOf(javaClass)
}

fun AnkoLogger(clazz: Class<*>): AnkoLogger = object : AnkoLogger {
    override val loggerTag = loggerTagOf(clazz)
}

inline fun <reified T : Any> AnkoLogger(): AnkoLogger = AnkoLogger(T::class.java)

fun AnkoLogger.debug(message: Any?, thr: Throwable? = null) = write(Log.DEBUG, message, thr)

fun AnkoLogger.debug(message: () -> Any?) = writeLazy(Log.DEBUG, message)

fun AnkoLogger.info(message: Any?, thr: Throwable? = null) = write(Log.INFO, message, thr)

fun AnkoLogger.info(message: () -> Any?) = writeLazy(Log.INFO, message)

/** Info level, the message built only when it is written. */
fun AnkoLogger.logi(message: () -> Any?) = writeLazy(Log.INFO, message)

fun AnkoLogger.error(message: Any?, thr: Throwable? = null) = write(Log.ERROR, message, thr)

fun AnkoLogger.error(message: () -> Any?) = writeLazy(Log.ERROR, message)

private fun loggerTagOf(clazz: Class<*>): String {
    val name = clazz.simpleName
    return if (name.length <= 23) name else name.substring(0, 23)
}

private fun AnkoLogger.writeLazy(level: Int, message: () -> Any?) {
    if (Log.isLoggable(loggerTag, level)) write(level, message(), null)
}

private fun AnkoLogger.write(level: Int, message: Any?, thr: Throwable?) {
    val tag = loggerTag
    if (!Log.isLoggable(tag, level)) return
    val text = message?.toString() ?: "null"
    if (thr == null) Log.println(level, tag, text) else Log.println(level, tag, text + '\n' + Log.getStackTraceString(thr))
}
