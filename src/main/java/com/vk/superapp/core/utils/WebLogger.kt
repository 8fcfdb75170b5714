/*
 * Each log call strips its message with SecureInfoStripper's default and hands a priority to one
 * lazily built CompositeLogSink, which passes the call to every sink it holds. The composite
 * starts with only an AndroidLogSink, and addExternalLogger wraps an API SDK Logger as one more
 * sink. Every sink maps priorities 1, 3 and 4 to debug, warning and error, and any other value to
 * verbose.
 */
package com.vk.superapp.core.utils

import com.vk.api.sdk.utils.SecureInfoStripper
import com.vk.api.sdk.utils.log.Logger
import com.vk.log.L

object WebLogger {

    private val lazyLogSink: Lazy<CompositeLogSink> = lazy(DefaultLogSinkSupplier)

    private fun getLogSink(): CompositeLogSink = lazyLogSink.value

    fun addExternalLogger(extLogger: Logger) {
        getLogSink().addLogger(ExternalLogSink(extLogger))
    }

    // Priorities: 1 - debug, 2 - verbose, 3 - warning, 4 - error
    interface LogSink {
        fun log(priority: Int, message: String? = null, t: Throwable? = null)
    }

    class AndroidLogSink : LogSink {

        override fun log(priority: Int, message: String?, t: Throwable?) {
            // The text passes through the stripper a second time here, while external sinks get
            // the text the facade stripped once.
            val secureMessage = SecureInfoStripper.getDefault().strip(message).toString()
            when (priority) {
                1 -> {
                    if (t != null) L.d(t, secureMessage) else L.d(secureMessage)
                }
                3 -> {
                    if (t != null) L.w(t, secureMessage) else L.w(secureMessage)
                }
                4 -> {
                    if (t != null) L.e(t, secureMessage) else L.e(secureMessage)
                }
                else -> {
                    if (t != null) L.v(t, secureMessage) else L.v(secureMessage)
                }
            }
        }
    }

    class ExternalLogSink(private val logger: Logger) : LogSink {

        override fun log(priority: Int, message: String?, t: Throwable?) {
            // A null message becomes the text "null".
            val msg = message.toString()
            when (priority) {
                1 -> logger.log(Logger.LogLevel.DEBUG, msg, t)
                3 -> logger.log(Logger.LogLevel.WARNING, msg, t)
                4 -> logger.log(Logger.LogLevel.ERROR, msg, t)
                else -> logger.log(Logger.LogLevel.VERBOSE, msg, t)
            }
        }
    }

    class CompositeLogSink(loggers: HashSet<LogSink>) : LogSink {

        /**
         * This is the given HashSet itself, so a sink equal to one already held is not added
         * twice, and delivery order is unspecified; ExternalLogSink has no equals of its own, so
         * two wrappers of one Logger both stay.
         */
        private val sinks: MutableSet<LogSink> = loggers

        override fun log(priority: Int, message: String?, t: Throwable?) {
            sinks.forEach { sink ->
                sink.log(priority, message, t)
            }
        }

        fun addLogger(logger: LogSink) {
            sinks.add(logger)
        }

        companion object {
            operator fun invoke(vararg logger: LogSink): CompositeLogSink =
                CompositeLogSink(logger.toHashSet())
        }
    }

    fun logDebug(message: String) {
        getLogSink().log(1, SecureInfoStripper.getDefault().strip(message))
    }

    fun logError(message: String) {
        getLogSink().log(4, SecureInfoStripper.getDefault().strip(message))
    }

    fun logErrorMessage(message: String, throwable: Throwable) {
        getLogSink().log(4, SecureInfoStripper.getDefault().strip(message), throwable)
    }

    fun logThrowable(throwable: Throwable) {
        // The fixed text is logged without going through the stripper.
        getLogSink().log(4, "An error occurred", throwable)
    }

    fun logInfo(message: String) {
        // Info uses priority 2, which each sink's else branch logs as verbose.
        getLogSink().log(2, SecureInfoStripper.getDefault().strip(message))
    }

    fun logWarning(message: String) {
        getLogSink().log(3, SecureInfoStripper.getDefault().strip(message))
    }
}
