/*
 * Resets ApiErrorLocker and clears ApiCallAdapter, both used as global objects, then records a
 * trace point and finishes synchronously. No dependencies are injected, so there is no init block.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker

class ResetApiErrorsCommand : BaseInitializationCommand() {

    override fun onExecute() {
        ApiErrorLocker.reset()
        ApiCallAdapter.clear()

        SimplePerformanceTracer.trace("[COLD_PHASE] ResetApiErrorsCommand#notifyOnFinish")

        notifyFinish()
    }
}
