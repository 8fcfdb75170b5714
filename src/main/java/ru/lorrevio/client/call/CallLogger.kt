package ru.lorrevio.client.call

import ru.lorrevio.client.util.LogHelper
import ru.ok.android.webrtc.RTCLog

/**
 * Sends the calls SDK's log lines to the app log under the SDK's own tags; reported exceptions
 * are also logged as throwables.
 */
class CallLogger : RTCLog {

    override fun log(tag: String, msg: String) {
        LogHelper.logDebug(tag, msg)
    }

    override fun logException(tag: String, msg: String, throwable: Throwable) {
        LogHelper.logError(tag, msg, throwable)
    }

    override fun reportException(tag: String, msg: String, throwable: Throwable) {
        LogHelper.logError(tag, msg, throwable)
        LogHelper.logThrowable(tag, throwable)
    }
}
