// Stand-in for com.vk.superapp.core.SuperappConfig of VK's superapp core (no registry serves it): the
// settings the host starts VK's superapp core with; only the members called and the executor provider this
// project implements.
package com.vk.superapp.core

import android.app.Application
import com.vk.api.sdk.utils.log.Logger
import java.io.File
import java.util.concurrent.ExecutorService
import unnamed.LogsSettings

class SuperappConfig(
    val application: Application,
    val executorProvider: ExecutorProvider,
    val version: AppVersion,
    val loggerConfig: LoggerConfig,
    val debugConfig: DebugConfig,
    /** Where the kit keeps its files. */
    val dataDir: File,
    val isDebug: Boolean,
) {
    interface ExecutorProvider {
        /** A single-thread executor; by default the thread has low priority and never idles out. */
        fun createExecutor(
            threadName: String,
            priority: Int = Thread.MIN_PRIORITY,
            keepAliveTime: Long = 0L,
        ): ExecutorService

        fun getComputationExecutor(): ExecutorService
    }

    /** The host app by its name. */
    class AppVersion(val appName: String)

    /** How the kit logs. */
    class LoggerConfig

    class DebugConfig(
        /** Whether opening encrypted preferences on the main thread throws rather than being logged. */
        val encryptionStrictMode: Boolean = false,
        val logsConfig: LogsSettings.Config? = null,
        /** A logger of the host that gets the kit's logs too. */
        val externalLogger: Logger? = null,
    )
}
