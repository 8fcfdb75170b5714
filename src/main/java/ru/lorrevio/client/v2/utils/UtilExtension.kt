package ru.lorrevio.client.v2.utils

import android.os.Looper
import ru.lorrevio.client.util.LogHelper

fun <T : Any> T.logTrace(message : String) {
    LogHelper.logVerbose(this::class.java.getSimpleNameRecursively(), message)
}
fun <T : Any> T.logTraceGroup(group: String, message : String) {
    LogHelper.logVerbose("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logInfoGroup(group: String, message : String) {
    LogHelper.logInfo("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logErrorGroup(group: String, message : String) {
    LogHelper.logError("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logDebug(message : String) {
    LogHelper.logDebug(this::class.java.getSimpleNameRecursively(), message)
}
fun <T : Any> T.logDebugGroup(group: String, message : String) {
    LogHelper.logDebug("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logInfo(message : String) {
    LogHelper.logInfo(this::class.java.getSimpleNameRecursively(),message)
}
fun <T : Any> T.logError(message : String) {
    LogHelper.logError(this::class.java.getSimpleNameRecursively(),message)
}
/**
 * Writes at error level with the throwable attached, despite the warning name.
 */
fun <T : Any> T.logWarning(message : String, throwable: Throwable) {
    LogHelper.logError(this::class.java.getSimpleNameRecursively(),message, throwable)
}
fun <T : Any> T.logWarningGroup(group: String, message : String, throwable: Throwable) {
    LogHelper.logError("${this::class.java.getSimpleNameRecursively()}[$group]",message, throwable)
}
/**
 * logFatal writes at warning level, while logWarning below writes at error level.
 */
fun <T : Any> T.logFatal(message : String) {
    LogHelper.logWarning(this::class.java.getSimpleNameRecursively(),message)
}
fun <T : Any> T.logFatalGroup(group: String, message : String) {
    LogHelper.logWarning("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logException(exception : Throwable) {
    LogHelper.logThrowable(this::class.java.getSimpleNameRecursively(),exception)
}
/**
 * Falls back to the main looper on threads that never prepared a looper.
 */
val <T: Any> T.looper: Looper get() = Looper.myLooper() ?: Looper.getMainLooper()

/**
 * A null class gives an empty name; anonymous classes have an empty simpleName, so their
 * superclass name is used instead.
 */
fun Class<*>?.getSimpleNameRecursively(): String {
    if (this == null) return ""
    return if (isAnonymousClass && superclass != null) {
        superclass.getSimpleNameRecursively()
    } else {
        simpleName
    }
}

// Returns the same array when none of its elements is null, otherwise null
@Suppress("UNCHECKED_CAST")
fun <T> toNonNullArrayOrNull(vararg elements: T?): Array<out T>? {
    // With no arguments nothing is null, so an empty array is returned, not null.
    return if(elements.any { it == null }) {
        null
    } else {
        // The cast is unchecked but holds, since no element is null.
        elements as Array<out T>
    }
}
