/*
 * Decides whether the call access token repository should ignore API events, then finishes
 * synchronously.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.core_module.call.CallsAccessTokenRepository
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.feature.Feature

class OkTokenRegistrationCommand : BaseInitializationCommand() {

    @Inject
    lateinit var callsAccessTokenRepository: Lazy<CallsAccessTokenRepository>

    @Inject
    lateinit var sessionSettingsGateway: Lazy<ISessionSettingsGateway>

    @Inject
    lateinit var systemSettingsController: Lazy<SystemSettingsController>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        // Events are ignored only when the CALL_SUPPORT feature is on and the session settings
        // show the OK token as not registered. In every other case the repository is left
        // untouched rather than set to false.
        if (isCallSupportEnabled() && !sessionSettingsGateway.get().isOkTokenRegistered) {
            callsAccessTokenRepository.get().setIgnoreApiEvents(true)
        }

        notifyFinish()
    }

    fun isCallSupportEnabled() = systemSettingsController.get().isFeatureEnabled(Feature.CALL_SUPPORT)
}
