// Stand-in for the missing part of the edna chat center SDK: its logger. Lines go to logcat and to
// the interceptor of the ChatLoggerConfig given to the SDK.
package edna.chatcenter.core.logger

import android.util.Log

object LoggerEdna {
    private const val TAG = "EdnaChatCenter"

    @Volatile
    private var config: ChatLoggerConfig? = null

    /** Sets the config whose interceptor gets the lines; null stops forwarding. */
    fun init(config: ChatLoggerConfig?) {
        this.config = config
    }

    fun info(message: String) = log(ChatLogLevel.INFO, TAG, message, null)

    fun info(tag: String, message: String) = log(ChatLogLevel.INFO, tag, message, null)

    fun warning(message: String) = log(ChatLogLevel.WARNING, TAG, message, null)

    fun error(message: String) = log(ChatLogLevel.ERROR, TAG, message, null)

    fun error(throwable: Throwable) = log(ChatLogLevel.ERROR, TAG, throwable.message ?: throwable.toString(), throwable)

    fun error(message: String, throwable: Throwable?) = log(ChatLogLevel.ERROR, TAG, message, throwable)

    private fun log(level: ChatLogLevel, tag: String, message: String, throwable: Throwable?) {
        when (level) {
            ChatLogLevel.ERROR -> Log.e(tag, message, throwable)
            ChatLogLevel.WARNING -> Log.w(tag, message, throwable)
            else -> Log.i(tag, message, throwable)
        }
        val text = if (throwable != null) "$message\n${Log.getStackTraceString(throwable)}" else message
        config?.internalLogger?.addLogEvent(level, if (tag == TAG) text else "$tag: $text")
    }
}
