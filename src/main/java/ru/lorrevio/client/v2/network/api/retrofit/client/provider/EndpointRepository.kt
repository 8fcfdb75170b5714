/*
 * Holds the selected endpoint mode and www number, persists them through the settings gateway, and
 * derives the host, base domain and API URLs from them. Each setter stores the value, persists it
 * and recomputes every derived field, so readers see URLs matching the current state.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.provider

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode

@Singleton
class EndpointRepository @Inject constructor(
    ctx: Context,
    private val appSettingsGateway: IAppSettingsGateway
) {
    var currentEndpointMode: EndpointMode = appSettingsGateway.endpointMode
        set(value) {
            field = value
            appSettingsGateway.setEndpointMode(value)

            invalidateEndpoints()
        }

    var currentWww: Int = appSettingsGateway.sessionCount
        set(value) {
            field = value
            appSettingsGateway.setVisitCount(value)

            invalidateEndpoints()
        }

    /**
     * Embeds platform_id from resources, which is why the constructor needs a Context.
     */
    private val PATH_API5 = "/v5.${ctx.getString(R.string.platform_id)}.239.30/"

    lateinit var baseDomain: String
        private set

    lateinit var host: String
        private set

    lateinit var graphqlEndpoint: String
        private set

    lateinit var api5Endpoint: String
        private set

    lateinit var api6Endpoint: String
        private set

    /**
     * This URL stays fixed and does not follow the endpoint mode.
     */
    val livenessBaseUrl = "https://check.backend.example"

    /**
     * Must stay below the mode, www and PATH_API5 initializers, because invalidateEndpoints reads
     * them and the lateinit fields stay unset until it runs.
     */
    init {
        invalidateEndpoints()
    }

    private fun invalidateEndpoints() {
        // Used as an expression, so every EndpointMode value needs a branch here.
        val scheme = when (currentEndpointMode) {
            EndpointMode.PRODUCTION -> "https://"
            EndpointMode.LAN_TEST -> "http://"
        }

        val hostName = when (currentEndpointMode) {
            EndpointMode.PRODUCTION -> "app.backend.example"
            EndpointMode.LAN_TEST -> "app.www${currentWww}.lan.example"
        }

        host = hostName
        baseDomain = "$scheme$hostName"

        graphqlEndpoint = "$baseDomain$PATH_GRAPHQL"

        api5Endpoint = "$baseDomain$PATH_API5"

        api6Endpoint = "$baseDomain$PATH_API6"
    }

    /**
     * Only production mode, which uses https, asks for SSL checks.
     */
    val isNeedSslCheck: Boolean
        get() = currentEndpointMode == EndpointMode.PRODUCTION

    companion object {
        private const val PATH_GRAPHQL = "/graphql/"
        private const val PATH_API6 = "/v6/"
        private const val LIVENESS_BASE_URL_OLD = "https://check.backend.example"
    }
}
