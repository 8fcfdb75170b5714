package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GenerateNewPasswordRequest

/**
 * One shared instance serves all callers. It holds only the injected network manager and API
 * client, and no per-request state.
 */
@Singleton
class PasswordController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val api6: Api6,
) : BaseController() {

    companion object {
        @JvmField
        val logTag: String = javaClass.simpleName
    }

    suspend fun generateNewPassword(
        login: String,
        mailstat: String,
        secret: String
    ): Status<IApiData?> {
        val request = GenerateNewPasswordRequest(login, mailstat, secret)
        // The result is wrapped as a Status instead of throwing, so callers branch on the status
        // value.
        return api6.generateNewPassword(request).toStatus(false)
    }
}
