/*
 * Calls initOnStartup on the analytics manager, but only in the main process, and brackets the
 * call with simple trace markers and an "AppMetricaInit" trace. Other processes skip
 * initialization and only finish.
 */
package ru.lorrevio.client.v2.domain.initialization.command.statistics

import android.app.Application


import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.util.ProcessInfo
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.initialization.command.BaseInitializationCommand
import ru.lorrevio.client.v2.injection.Injector

class AppMetricaInitCommand : BaseInitializationCommand() {

    @Inject
    lateinit var mAnalyticsManager: dagger.Lazy<AnalyticsManager>

    @Inject
    lateinit var tracer: dagger.Lazy<IPerformanceTracer>

    init {
        Injector.getComponent()
            .inject(this)
    }

    override fun onExecute() {
        if (ProcessInfo.isMainProcess()) {
            // Calling get() once into a local that shadows the Lazy field lets the start and stop
            // calls use the same tracer.
            val tracer = tracer.get()

            SimplePerformanceTracer.trace("[APP_PHASE] AppsFlyerInitCommand#doExecute")
            tracer.startTrace("AppMetricaInit")
            mAnalyticsManager.get().initOnStartup(
                MambaApplication.getInstance().applicationContext as Application
            )
            tracer.stopTrace("AppMetricaInit")
            SimplePerformanceTracer.trace("[APP_PHASE] AppsFlyerInitCommand#notifyOnFinish")
        }
        // This sits outside the process check, so every process signals finish.
        notifyFinish()
    }
}
