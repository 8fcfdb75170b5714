/*
 * Logging extensions that tag each message with the receiver's class name, resolved through
 * getSimpleNameRecursively so that anonymous objects are tagged with a superclass name. The group
 * variants append the group in brackets to that tag. Each function forwards to a LogHelper method,
 * and logError and logErrorGroup pass a null throwable. The top-level functions that take an owner
 * forward to these extensions. They need JvmName because an extension on Any erases to the same
 * JVM signature, for example logTrace(Object, String). The file also holds a looper accessor and
 * an array helper that rejects nulls.
 */
package ru.lorrevio.client.v2.utils

import android.os.Looper
import ru.lorrevio.client.util.LogHelper

/**
 * Uses the receiver's runtime class, so a subclass instance is tagged with the subclass name, not
 * the declared type.
 */
fun <T : Any> T.logTrace(message : String) {
    LogHelper.logVerbose(this::class.java.getSimpleNameRecursively(), message)
}
/**
 * A Foo receiver with group "sync" logs under the tag "Foo[sync]".
 */
fun <T : Any> T.logTraceGroup(group: String, message : String) {
    LogHelper.logVerbose("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logInfoGroup(group: String, message : String) {
    LogHelper.logInfo("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
fun <T : Any> T.logErrorGroup(group: String, message : String) {
    LogHelper.logError("${this::class.java.getSimpleNameRecursively()}[$group]",message, null)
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
    LogHelper.logError(this::class.java.getSimpleNameRecursively(),message, null)
}
fun <T : Any> T.logWarning(message : String, throwable: Throwable) {
    LogHelper.logError(this::class.java.getSimpleNameRecursively(),message, throwable)
}
fun <T : Any> T.logWarningGroup(group: String, message : String, throwable: Throwable) {
    LogHelper.logError("${this::class.java.getSimpleNameRecursively()}[$group]",message, throwable)
}
fun <T : Any> T.logFatal(message : String) {
    LogHelper.logWarning(this::class.java.getSimpleNameRecursively(),message)
}
fun <T : Any> T.logFatalGroup(group: String, message : String) {
    LogHelper.logWarning("${this::class.java.getSimpleNameRecursively()}[$group]",message)
}
/**
 * Only the throwable is passed; there is no message text.
 */
fun <T : Any> T.logException(exception : Throwable) {
    LogHelper.logThrowable(this::class.java.getSimpleNameRecursively(),exception)
}
// The same loggers called with the owner as the first argument, as in logTrace(this, "...")
@JvmName("logTraceOf")
fun logTrace(owner: Any, message: String) = owner.logTrace(message)
@JvmName("logTraceGroupOf")
fun logTraceGroup(owner: Any, group: String, message: String) = owner.logTraceGroup(group, message)
@JvmName("logInfoGroupOf")
fun logInfoGroup(owner: Any, group: String, message: String) = owner.logInfoGroup(group, message)
@JvmName("logErrorGroupOf")
fun logErrorGroup(owner: Any, group: String, message: String) = owner.logErrorGroup(group, message)
@JvmName("logDebugOf")
fun logDebug(owner: Any, message: String) = owner.logDebug(message)
@JvmName("logDebugGroupOf")
fun logDebugGroup(owner: Any, group: String, message: String) = owner.logDebugGroup(group, message)
@JvmName("logInfoOf")
fun logInfo(owner: Any, message: String) = owner.logInfo(message)
@JvmName("logErrorOf")
fun logError(owner: Any, message: String) = owner.logError(message)
@JvmName("logWarningOf")
fun logWarning(owner: Any, message: String, throwable: Throwable) = owner.logWarning(message, throwable)
@JvmName("logWarningGroupOf")
fun logWarningGroup(owner: Any, group: String, message: String, throwable: Throwable) =
    owner.logWarningGroup(group, message, throwable)
@JvmName("logFatalOf")
fun logFatal(owner: Any, message: String) = owner.logFatal(message)
@JvmName("logFatalGroupOf")
fun logFatalGroup(owner: Any, group: String, message: String) = owner.logFatalGroup(group, message)
@JvmName("logExceptionOf")
fun logException(owner: Any, exception: Throwable) = owner.logException(exception)

/**
 * Gives the calling thread's looper, falling back to the main looper on threads that never
 * prepared one; the receiver is not used.
 */
val <T: Any> T.looper: Looper get() = Looper.myLooper() ?: Looper.getMainLooper()

/**
 * Anonymous classes have an empty simple name, so the walk climbs to the first named superclass;
 * for example, object : Thread() {} yields "Thread", and an anonymous interface implementation
 * yields "Object". A null class yields an empty string.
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
    // The unchecked cast is reached only after every element was checked; an empty call returns an
    // empty array rather than null.
    return if(elements.any { it == null }) {
        null
    } else {
        elements as Array<out T>
    }
}
