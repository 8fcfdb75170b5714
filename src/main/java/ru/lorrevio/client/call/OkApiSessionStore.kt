/*
 * Persists the OK API call session as one JSON string in ISessionSettingsGateway, under the keys
 * sessionKey, sessionSecret and apiEndpoint, and reads it back for OkApi.
 */
package ru.lorrevio.client.call

import org.json.JSONObject
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.ok.android.sdk.api.session.ApiSessionStore

class OkApiSessionStore(
    private val sessionSettingsGateway: ISessionSettingsGateway
) : ApiSessionStore {

    override fun getSessionInfo(): ApiSessionStore.SessionInfo? {
        val json = sessionSettingsGateway.callSessionInfo.orEmpty()

        if(json.isEmpty()) {
            return null
        }

        JSONObject(json).run {
            val sessionKey = optString("sessionKey")
            val sessionSecret = optString("sessionSecret")
            val apiEndpoint = optString("apiEndpoint")

            // Any one non-empty field is enough to return a SessionInfo, with the other fields
            // passed as they are; optString reads a missing key as empty.
            if (!sessionKey.isNullOrEmpty() || !sessionSecret.isNullOrEmpty() || !apiEndpoint.isNullOrEmpty()) {
                return ApiSessionStore.SessionInfo(sessionKey, sessionSecret, apiEndpoint)
            }

            return null
        }
    }

    /**
     * A null value stores {} rather than clearing the setting, and getSessionInfo then reads that
     * back as null because every field is missing.
     */
    override fun setSessionInfo(value: ApiSessionStore.SessionInfo?) {
        val newTopic = JSONObject().apply {
            value?.let {
                put("sessionKey", value.sessionKey)
                put("sessionSecret", value.sessionSecret)
                put("apiEndpoint", value.apiEndpoint)
            }
        }.toString()

        sessionSettingsGateway.setCallSessionInfo(newTopic)
    }

    companion object
}
