package unnamed

import android.os.Looper
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * The app's logger. Every call names its owner first: an object (its class name becomes the tag),
 * a class, or a ready tag string. The three-argument forms add a group or tag word (a string or a
 * DEBUG_GROUP), written in front of the message. Everything goes to Timber, so what is printed
 * or sent depends on the trees the app plants at start.
 */
object Logger {

    // ---- verbose

    @JvmStatic
    fun v(owner: Any?, message: String?) = Timber.tag(tagOf(owner)).v(message)

    @JvmStatic
    fun verbose(owner: Any?, message: String?) = v(owner, message)

    // ---- debug

    @JvmStatic
    fun d(owner: Any?, message: String?) = Timber.tag(tagOf(owner)).d(message)

    @JvmStatic
    fun d(owner: Any?, group: Any?, message: String?) = d(owner, grouped(group, message))

    @JvmStatic
    fun debug(owner: Any?, message: String?) = d(owner, message)

    @JvmStatic
    fun debug(owner: Any?, group: Any?, message: String?) = d(owner, group, message)

    @JvmStatic
    fun a(owner: Any?, message: String?) = d(owner, message)

    @JvmStatic
    fun debugGroup(owner: Any?, group: Any?, message: String?) = d(owner, group, message)

    @JvmStatic
    fun groupDebug(owner: Any?, group: Any?, message: String?) = d(owner, group, message)

    @JvmStatic
    fun debugTagged(owner: Any?, tag: String?, message: String?) = d(owner, tag, message)

    @JvmStatic
    fun debugWithTag(owner: Any?, tag: String?, message: String?) = d(owner, tag, message)

    @JvmStatic
    fun logWithTag(owner: Any?, tag: String?, message: String?) = d(owner, tag, message)

    /**
     * Marks that the owner passed this point; the tag alone is the message.
     */
    @JvmStatic
    fun log(owner: Any?) = d(owner, tagOf(owner))

    @JvmStatic
    fun log(owner: Any?, message: String?) = d(owner, message)

    @JvmStatic
    fun log(owner: Any?, group: Any?, message: String?) = d(owner, group, message)

    // ---- info

    @JvmStatic
    fun i(owner: Any?, message: String?) = Timber.tag(tagOf(owner)).i(message)

    @JvmStatic
    fun i(owner: Any?, throwable: Throwable?) = Timber.tag(tagOf(owner)).i(throwable)

    @JvmStatic
    fun info(owner: Any?, message: String?) = i(owner, message)

    @JvmStatic
    fun info(owner: Any?, group: Any?, message: String?) = i(owner, grouped(group, message))

    // ---- warning

    @JvmStatic
    fun warn(owner: Any?, message: String?) = Timber.tag(tagOf(owner)).w(message)

    @JvmStatic
    fun warn(owner: Any?, group: Any?, message: String?) = warn(owner, grouped(group, message))

    @JvmStatic
    fun warning(owner: Any?, message: String?) = warn(owner, message)

    @JvmStatic
    fun warning(owner: Any?, group: Any?, message: String?) = warn(owner, group, message)

    // ---- error

    @JvmStatic
    fun e(owner: Any?, message: String?) = Timber.tag(tagOf(owner)).e(message)

    @JvmStatic
    fun error(owner: Any?, message: String?) = e(owner, message)

    @JvmStatic
    fun error(owner: Any?, group: Any?, message: String?) = e(owner, grouped(group, message))

    @JvmStatic
    fun error(owner: Any?, throwable: Throwable?) = Timber.tag(tagOf(owner)).e(throwable)

    @JvmStatic
    fun b(owner: Any?, message: String?) = e(owner, message)

    @JvmStatic
    fun logError(owner: Any?, message: String?) = e(owner, message)

    @JvmStatic
    fun exception(owner: Any?, throwable: Throwable?) = error(owner, throwable)

    @JvmStatic
    fun logException(owner: Any?, throwable: Throwable?) = error(owner, throwable)

    /**
     * A state the code should never reach; logged as an error with its stack trace.
     */
    @JvmStatic
    fun reportError(owner: Any?, throwable: Throwable?) = error(owner, throwable)

    @JvmStatic
    fun reportException(owner: Any?, throwable: Throwable?) = error(owner, throwable)

    // ---- small helpers the callers reach through the logger

    /**
     * The values in order, or null when any of them is null.
     */
    @JvmStatic
    fun asArray(vararg values: Any?): Array<Any>? =
        if (values.any { it == null }) null else Array(values.size) { values[it]!! }

    /**
     * The values in order, or null when any of them is null.
     */
    @JvmStatic
    fun allNotNull(vararg values: Any?): List<Any>? = asArray(*values)?.toList()

    @JvmStatic
    fun containsInstanceOf(items: Iterable<*>, type: Class<*>): Boolean = items.any { type.isInstance(it) }

    /**
     * The looper that the owner's callbacks run on: the main one.
     */
    @JvmStatic
    fun looperOf(owner: Any?): Looper = Looper.getMainLooper()

    private fun grouped(group: Any?, message: String?): String = "[$group] $message"

    /**
     * A string is the tag itself; a class gives its simple name, any other object the simple name
     * of its class (the full name for anonymous classes).
     */
    private fun tagOf(owner: Any?): String = when (owner) {
        null -> "Logger"
        is String -> owner
        is Class<*> -> owner.simpleName.ifEmpty { owner.name }
        is KClass<*> -> tagOf(owner.java)
        else -> tagOf(owner.javaClass)
    }
}
