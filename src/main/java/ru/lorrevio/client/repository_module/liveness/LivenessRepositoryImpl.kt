/*
 * Backs the liveness check: Api6 creates a session and reports its status, GraphQl reports whether
 * the check is available, and a web flow url is built from the session id, the current language
 * code and a base picked by a feature flag. Companion helpers map responses so that missing fields
 * become empty values or Status.ERROR.
 */
package ru.lorrevio.client.repository_module.liveness

import javax.inject.Inject

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.core_module.liveness.LivenessRepository.LivenessSession
import ru.lorrevio.client.core_module.liveness.LivenessRepository.Status
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.util.LocaleUtils
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository
import ru.lorrevio.client.v2.network.api.retrofit.response.biometric.CreateSessionResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.biometric.GetSessionStatusResponse
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.extension.longOrZero

internal class LivenessRepositoryImpl @Inject constructor(
    private val api6: Api6,
    private val graphQl: GraphQl,
    private val endpointRepository: EndpointRepository,
    private val systemSettingsController: SystemSettingsController,
) : LivenessRepository {

    companion object {
        /**
         * Turns a possibly null create response into a session; a null response, sessionId or url
         * gives an empty string, and the timeout goes through longOrZero.
         */
        private fun mapToLivenessSession(r: CreateSessionResponse?): LivenessSession =
            LivenessSession(
                sessionId = r?.sessionId.orEmpty(),
                pendingTimeout = r?.pendingTimeout.longOrZero(),
                url = r?.url.orEmpty(),
            )

        /**
         * A null response and a null status field both map to Status.ERROR; otherwise the raw
         * status is converted by toStatus.
         */
        private fun mapToStatus(r: GetSessionStatusResponse?): Status =
            r?.status?.toStatus() ?: Status.ERROR
    }

    override suspend fun createSession(): Result<LivenessSession> =
        api6.createLivenessSession().toResultMapped { mapToLivenessSession(it) }


    /**
     * Makes no network call; the flag and language code are read on every call, so the url follows
     * the settings of that moment.
     */
    override fun buildFlowUrl(session: LivenessSession): String {
        val langCode = LocaleUtils.mambaApiLangCode
        val isNewLivenessEnabled = systemSettingsController.isFeatureEnabled(Feature.NEW_LIVENESS)
        val sessionId = session.sessionId

        // The session's own url is used only when the new liveness flow is enabled
        val baseUrl = if (isNewLivenessEnabled && session.url.isNotEmpty()) {
            session.url
        } else {
            // Also taken when the flag is on but the session has an empty url, for example one
            // mapped from a null create response.
            endpointRepository.livenessBaseUrl
        }

        // The composed url is returned as is. With base B, id abc and lang ru the result is
        // B/flow/abc/?web_view=true&locale=ru.
        return composeFlowUrl(baseUrl, sessionId, langCode)
    }

    override suspend fun getSessionStatus(sessionId: String): Result<Status> =
        api6.getLivenessSessionStatus(sessionId).toResultMapped { mapToStatus(it) }

    /**
     * Only a success whose data is exactly true counts as available; a null or false payload and
     * any error all give false.
     */
    override suspend fun isLivenessAvailable(): Boolean =
        when (val result = graphQl.getLivenessAvailability()) {
            is ApiResult.Error   -> false
            is ApiResult.Success -> result.data == true
        }

    /**
     * The id and locale are inserted as given, with no escaping.
     */
    private fun composeFlowUrl(baseUrl: String, sessionId: String, locale: String): String =
        "$baseUrl/flow/$sessionId/?web_view=true&locale=$locale"
}
