/*
 * Forwards messages to WebLogger with a "[VKC] " prefix, and drops them while the flag set by
 * setEnabled is false; logging starts enabled.
 */
package com.vk.superapp.core.utils

object VKCLogger {

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The flag is read on each call, and the prefixed text is built inside the block, so a call
     * made while disabled does no string work here.
     */
    private fun logIfEnabled(block: () -> Unit) {
        if (enabled) {
            block()
        }
    }

    fun logDebug(message: String) = logIfEnabled {
        WebLogger.logDebug("[VKC] $message")
    }

    fun logError(message: String, throwable: Throwable) = logIfEnabled {
        WebLogger.logErrorMessage("[VKC] $message", throwable)
    }

    fun logThrowable(throwable: Throwable) = logIfEnabled {
        WebLogger.logErrorMessage("[VKC] An error occurred", throwable)
    }

    fun logInfo(message: String) = logIfEnabled {
        WebLogger.logInfo("[VKC] $message")
    }

    /**
     * Verbose messages go through WebLogger.logDebug, so they arrive at the same debug priority as
     * logDebug.
     */
    fun logVerbose(message: String) = logIfEnabled {
        WebLogger.logDebug("[VKC] $message")
    }

    fun logWarning(message: String) = logIfEnabled {
        WebLogger.logWarning("[VKC] $message")
    }

}
