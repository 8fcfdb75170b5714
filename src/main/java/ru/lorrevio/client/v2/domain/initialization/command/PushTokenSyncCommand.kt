/*
 * Sends any pending push token through the push repository, records a cold-start trace point and
 * finishes. All three steps happen synchronously, in that order, on the calling thread.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.core_module.push.PushRepository
import ru.lorrevio.client.v2.injection.Injector

class PushTokenSyncCommand : BaseInitializationCommand() {

    @Inject
    lateinit var pushRepository: Lazy<PushRepository>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        pushRepository.get().sendPendingPushToken()
        SimplePerformanceTracer.trace("[COLD_PHASE] PushTokenSyncCommand#onFinish")
        notifyFinish()
    }
}
