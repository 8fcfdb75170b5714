/*
 * Supplies the call SDK with an access token and lets callers toggle whether call API events are
 * ignored. getTokenInfo blocks the calling thread inside runBlocking while Api6 loads the token,
 * and turns every failure into one fixed empty result. setIgnoreApiEvents asks CallController for
 * a token asynchronously and resets the session when a non-empty one arrives.
 */
package ru.lorrevio.client.repository_module.call

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.call.CallsAccessTokenRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.calls.IAccessToken
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logWarning
import ru.lorrevio.client.v3.domain.controller.CallController
import ru.ok.android.sdk.api.token.ApiTokenInfoProvider

@Singleton
class CallsAccessTokenRepositoryImpl @Inject constructor(
    private val callsController: CallController,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val api6: Api6
) : CallsAccessTokenRepository {

    /**
     * Fallback endpoint, used when a successful response carries a token but no endpoint of its
     * own.
     */
    private val endpointApiOk = "https://api.ok.ru"

    override fun setIgnoreApiEvents(ignoreApiEvents: Boolean) {
        // The flag is only forwarded to the controller, and nothing is returned to the caller, so
        // the outcome shows up only as a session reset or a log line.
        callsController.requestAccessToken(
            ignoreApiEvents,
            object : Callbacks.CallsAccessTokenCallback {
                override fun onAccessTokenReceived(token: IAccessToken) {
                    this@CallsAccessTokenRepositoryImpl.logTrace("Success while get OK access token")
                    // An empty token is treated like no token, and the session is left untouched.
                    if (token.accessToken.isNotEmpty()) {
                        sessionSettingsGateway.resetSession()
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    this@CallsAccessTokenRepositoryImpl.logDebug("ERROR while get OK access token")
                }
            })
    }

    override fun getTokenInfo(): ApiTokenInfoProvider.Info {
        return try {
            // Blocks until the suspend request finishes. A non-empty token comes back with the
            // response endpoint. An empty token or an API error is thrown as IOException and
            // caught below.
            runBlocking {
                this@CallsAccessTokenRepositoryImpl.logTrace("Load access token")
                val response = api6.getCallAccessTokenAsync()
                when (response) {
                    is ApiResult.Success -> {
                        val token = response.data?.accessToken
                        if (!token.isNullOrEmpty()) {
                            val newEndpoint = response.data.endpoint ?: endpointApiOk
                            return@runBlocking ApiTokenInfoProvider.Info(token, newEndpoint)
                        } else {
                            throw IOException("Error empty loading new access token")
                        }
                    }

                    is ApiResult.Error -> {
                        throw IOException("Api error while loading new access token")
                    }
                }
            }
        } catch (e: InterruptedException) {
            logDebug("Interrupted while loading new access token")
            // Both catch branches return the same empty info with a null token, so no Exception
            // leaves this method; only the log level differs.
            EMPTY_TOKEN_INFO
        } catch (e: Exception) {
            logWarning("Exception while loading new access token", e)
            EMPTY_TOKEN_INFO
        }
    }

    companion object {
        private val EMPTY_TOKEN_INFO: ApiTokenInfoProvider.Info = ApiTokenInfoProvider.Info(null, "")
    }
}
