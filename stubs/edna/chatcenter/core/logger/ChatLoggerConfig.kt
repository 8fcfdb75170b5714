// Stand-in for the missing part of the edna chat center SDK: the logger settings the app passes to
// ChatCenterUI.
package edna.chatcenter.core.logger

import android.content.Context

class ChatLoggerConfig(
    val context: Context,
    val fileSizeForDeleteMib: Int = 50,
    val internalLogger: LogInterceptor? = null,
    val slf4jDisabled: Boolean = true,
) {
    /** Receives every line the SDK logs. */
    interface LogInterceptor {
        fun addLogEvent(logLevel: ChatLogLevel, logText: String)
    }
}
