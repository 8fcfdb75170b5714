/*
 * Starts an EdnaRepository data sync in a coroutine and calls notifyFinish without waiting for it
 * to end. setupSync chooses the scope: true, the default, gives a new scope on the main
 * dispatcher, and false uses the shared ioScope from Scopes.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.injection.Injector

class EdnaSetupCommand(
    private val setupSync: Boolean = true
) : BaseInitializationCommand() {

    @Inject lateinit var ednaRepository: Lazy<EdnaRepository>
    @Inject lateinit var scopes: Scopes

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        SimplePerformanceTracer.trace("[COLD_PHASE] EdnaSetupCommand#doExecute")

        val ednaRepository = ednaRepository.get()
        // Dispatchers.Main.immediate runs the launched block at once, up to its first suspension,
        // when the caller is already on the main thread. The SupervisorJob scope is built anew on
        // each call and is not kept.
        val scope = if (setupSync) CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) else scopes.ioScope

        scope.launch { ednaRepository.syncData() }

        SimplePerformanceTracer.trace("[COLD_PHASE] EdnaSetupCommand#onFinish")

        // Reached whatever the sync outcome is, and possibly before the sync has ended.
        notifyFinish()
    }
}
