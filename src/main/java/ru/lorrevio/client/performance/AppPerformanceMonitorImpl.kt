package ru.lorrevio.client.performance

import android.app.Application
import javax.inject.Inject
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor
import timber.log.Timber

/**
 * Stand-in for the crash and performance reporting service (no registry serves its SDK): it
 * keeps what the app hands it (the debug flag and the user id) and sends nothing anywhere, so
 * release builds plant no reporting log tree.
 */
class AppPerformanceMonitorImpl @Inject constructor() : IAppPerformanceMonitor {

    private var debugMode = false

    private var userId: Long? = null

    override val timberTree: Timber.Tree?
        get() = null

    override fun init(application: Application, debugMode: Boolean) {
        this.debugMode = debugMode
    }

    override fun setUserId2(userId: Long) {
        this.userId = userId
    }
}
