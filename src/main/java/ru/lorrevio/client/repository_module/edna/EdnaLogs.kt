/*
 * Routes the chat library's log lines into the app's grouped logger under the "EDNA" group,
 * choosing a logger function from each library log level.
 */
package ru.lorrevio.client.repository_module.edna


import edna.chatcenter.core.logger.ChatLogLevel
import edna.chatcenter.core.logger.ChatLoggerConfig

import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logErrorGroup
import ru.lorrevio.client.v2.utils.logInfoGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.utils.logFatalGroup

class EdnaLogs : ChatLoggerConfig.LogInterceptor {
    override fun addLogEvent(logLevel: ChatLogLevel, logText: String) {
        // Every level logs the text unchanged; only the severity function differs.
        when(logLevel) {
            ChatLogLevel.VERBOSE -> logTraceGroup("EDNA", logText)
            ChatLogLevel.DEBUG -> logDebugGroup("EDNA", logText)
            ChatLogLevel.INFO -> logInfoGroup("EDNA", logText)
            // WARNING is sent to the fatal logger, so library warnings are recorded at fatal
            // severity.
            ChatLogLevel.WARNING -> logFatalGroup("EDNA", logText)
            ChatLogLevel.ERROR -> logErrorGroup("EDNA", logText)
            // FLUSH has no logger of its own and is recorded at debug level.
            ChatLogLevel.FLUSH -> logDebugGroup("EDNA", logText)
        }
    }

}
