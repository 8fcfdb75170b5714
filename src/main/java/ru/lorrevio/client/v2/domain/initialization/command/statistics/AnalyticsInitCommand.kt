/*
 * Initializes the analytics manager with the application context and wraps the call in performance
 * traces only in the main process. notifyFinish runs in every process.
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

class AnalyticsInitCommand : BaseInitializationCommand() {

    @Inject
    lateinit var mAnalyticsManager: dagger.Lazy<AnalyticsManager>

    @Inject
    lateinit var tracer: dagger.Lazy<IPerformanceTracer>

    init {
        Injector.getComponent()
            .inject(this)
    }

    override fun onExecute() {
        // The process check is read once, so a trace started before initialize is always stopped
        // after it.
        val traceIt = ProcessInfo.isMainProcess()
        if (traceIt) {
            SimplePerformanceTracer.trace("[COLD_PHASE] AnalyticsInitCommand#doExecute")
            tracer.get().startTrace("AnalyticsInit")
        }

        // If the application context is not an Application, the cast throws a ClassCastException
        // before notifyFinish is reached.
        mAnalyticsManager.get()
            .initialize(MambaApplication.getInstance().applicationContext as Application)

        if (traceIt) {
            tracer.get().stopTrace("AnalyticsInit")
            SimplePerformanceTracer.trace("[COLD_PHASE] AnalyticsInitCommand#notifyOnFinish")
        }
        notifyFinish()
    }
}
