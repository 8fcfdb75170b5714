/*
 * A singleton combining BaseController with RegistrationNetworkSource that receives the network
 * manager, session settings gateway and system calls; it declares no members of its own, and the
 * registration listeners use it for findCallback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.android.SystemCalls
import ru.lorrevio.client.core_module.auth.RegistrationNetworkSource
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager

@Singleton
class RegistrationController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val sessionsSettingsGateway: ISessionSettingsGateway,
    private val systemCalls: SystemCalls
) : BaseController(), RegistrationNetworkSource {
}
