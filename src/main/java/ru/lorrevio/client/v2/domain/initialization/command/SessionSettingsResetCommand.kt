/*
 * Resets session-level state: the biometric prompt is suppressed and the stored page index is set
 * to 0. Both calls run synchronously before notifyFinish, and the command completes right after
 * them.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor

class SessionSettingsResetCommand : BaseInitializationCommand() {

    @Inject
    lateinit var biometricSettingsInteractor: Lazy<BiometricSettingsInteractor>

    @Inject
    lateinit var sessionSettingsGateway: Lazy<ISessionSettingsGateway>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        biometricSettingsInteractor.get().suppressPrompt()

        sessionSettingsGateway.get().setPageIndex(0)

        notifyFinish()
    }
}
