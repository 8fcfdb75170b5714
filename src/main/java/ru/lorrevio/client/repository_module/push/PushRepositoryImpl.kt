/*
 * Keeps the device's push token registered with the server. sendPendingPushToken stops early when
 * the service is unavailable, a sync is in flight or the user has disabled notifications.
 * Otherwise it starts the token retrieve strategy, whose callback registers the token, unregisters
 * the old one and then registers, or does nothing. Network results come back through
 * ApiSuccessCallback objects that set the shared token model's registered flag, persist it through
 * the session settings gateway and clear tokenSyncInProgress. Every read or write of
 * pushTokenModel happens while holding its monitor.
 */
package ru.lorrevio.client.repository_module.push

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.core_module.push.PushNetworkSource
import ru.lorrevio.client.core_module.push.PushRepository
import ru.lorrevio.client.gcm.PushToken
import ru.lorrevio.client.store.ProprietarySoftInformation
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway

@Singleton
class PushRepositoryImpl @Inject constructor(
    private val proprietarySoftInformation: ProprietarySoftInformation,
    private val pushNetworkSource: PushNetworkSource,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val ednaRepository: EdnaRepository,
    private val pushNotificationStateProvider: PushNotificationStateProvider,
) : PushRepository {
    /**
     * Volatile so that a value written inside a network callback is visible to a later
     * sendPendingPushToken call made on another thread.
     */
    @Volatile
    private var tokenSyncInProgress: Boolean = false
    private val tokenRetrieveStrategy = proprietarySoftInformation.createPushTokenRetrieveStrategy()
    /**
     * This single model instance also serves as the lock for every read-modify-write of token
     * state in this class.
     */
    private val pushTokenModel = sessionSettingsGateway.pushTokenModel

    override fun sendPendingPushToken() {
        if (!proprietarySoftInformation.isServiceAvailable()) {
            logError(IllegalStateException("Proprietary Push Service Unavailable"))
            return
        }

        if (tokenSyncInProgress) {
            logInfo("Server push token sync already in progress. Skip.")
            return
        }

        synchronized(pushTokenModel) {
            pushNotificationStateProvider.saveRegistrationState(
                hasRegisteredToken = pushTokenModel.isRegistered && pushTokenModel.hasToken()
            )
        }

        // A true result means the disabled-notifications case was handled here (possibly by
        // unregistering), so no new token is fetched.
        if (handleNotificationsDisabled()) {
            return
        }

        // Prevents a second start while an earlier retrieval is still waiting for its token.
        if (tokenRetrieveStrategy.isStarted) {
            return
        }

        tokenRetrieveStrategy.start { newToken: PushToken? ->
            if (newToken == null) {
                logWarning("New token unavailable. Skip sync for this time.")
                return@start
            }

            synchronized(pushTokenModel) {
                // Branches are checked in order. For example, with the model registered in the
                // same environment holding "a" and a new token "b", the old "a" is deleted on the
                // server first, and "b" is registered only from that delete's success callback.
                when {
                    !pushTokenModel.isRegistered -> {
                        logInfo("Push token isn't registered. Start registration")
                        registerNewToken(newToken)
                    }

                    !pushTokenModel.isSameEnvironment -> {
                        logInfo("Push token data was changed. Start registration")
                        registerNewToken(newToken)
                    }

                    pushTokenModel.token != newToken.token -> {
                        logInfo("Push token was updated. Start unregister/register")
                        if (pushTokenModel.hasToken()) {
                            unregisterToken(pushTokenModel.token, createRefreshTokenCallback(newToken))
                        } else {
                            // An empty stored token has nothing to delete on the server, so
                            // registration goes ahead directly.
                            registerNewToken(newToken)
                        }
                    }

                    else -> {
                        logInfo("Push token is already registered. Push token data is valid. Token didn't change")
                    }
                }
            }
        }
    }

    /**
     * Only deletes the current token on the server and marks the model unregistered. The next
     * sendPendingPushToken then sees isRegistered false and registers again. With no stored token,
     * the callback succeeds at once.
     */
    override fun refreshPushToken(callback: Callbacks.ApiSuccessCallback) {
        logInfo("unregisterCurrentPushToken")
        synchronized(pushTokenModel) {
            if (pushTokenModel.hasToken()) {
                unregisterToken(pushTokenModel.token, callback)
            } else {
                callback.onSuccess()
            }
        }
    }

    /**
     * On error nothing is registered and the model keeps its old token and registered flag, so the
     * next sync sees the same token mismatch and retries the unregister/register pair.
     */
    private fun createRefreshTokenCallback(newToken: PushToken): Callbacks.ApiSuccessCallback {
        return object : Callbacks.ApiSuccessCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logInfo("unregisterPushConsumerCallback.onError")
            }

            override fun onSuccess() {
                logInfo("unregisterPushConsumerCallback.onSuccess")
                synchronized(pushTokenModel) {
                    pushTokenModel.setRegistered(false)
                }
                registerNewToken(newToken)
            }
        }
    }

    /**
     * Notifications that are off while not all permissions are granted are treated as not yet
     * asked, so sync continues. Only when every permission is granted but notifications are off
     * does this stop the sync and remove any registered token from the server.
     */
    private fun handleNotificationsDisabled(): Boolean {
        if (pushNotificationStateProvider.areNotificationsEnabled()) {
            return false
        }

        if (!pushNotificationStateProvider.hasAllPermissions()) {
            logInfo("Notifications disabled before permission request. Continue push token registration.")
            return false
        }

        synchronized(pushTokenModel) {
            if (pushTokenModel.isRegistered && pushTokenModel.hasToken()) {
                logInfo("Notifications disabled by user. Unregister token on server.")
                unregisterToken(pushTokenModel.token, noOpUnregisterCallback)
            } else {
                logInfo("Notifications disabled by user. Skip push token sync.")
            }
        }

        return true
    }

    /**
     * Only logs; the wrapper from wrapUnregisterCallback already updates the model and clears the
     * in-progress flag.
     */
    private val noOpUnregisterCallback = object : Callbacks.ApiSuccessCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logWarning("noOpUnregisterCallback.onError")
        }

        override fun onSuccess() {
            logInfo("noOpUnregisterCallback.onSuccess")
        }
    }

    /**
     * All three helpers use the tag PushTokenRepository, sending info at verbose level and
     * warnings at debug level.
     */
    private fun logInfo(message: String) {
        LogHelper.logVerbose("PushTokenRepository", message)
    }

    private fun logWarning(message: String) {
        LogHelper.logDebug("PushTokenRepository", message)
    }

    private fun logError(t: Throwable) {
        LogHelper.logThrowable("PushTokenRepository", t)
    }

    /**
     * One instance is shared by every registration. Both outcomes clear tokenSyncInProgress so
     * later syncs are not blocked. On error the registered flag is left as it was.
     */
    private val registerPushConsumerCallback = object : Callbacks.ApiSuccessCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logWarning("registerPushConsumerCallback.onError")
            tokenSyncInProgress = false
        }

        override fun onSuccess() {
            logInfo("registerPushConsumerCallback.onSuccess")
            synchronized(pushTokenModel) {
                pushTokenModel.setRegistered(true)
                updateSessionPushSettings()
            }
            tokenSyncInProgress = false
        }
    }

    /**
     * The token is stored and persisted locally before the server confirms it. The registered flag
     * is set only in registerPushConsumerCallback.onSuccess.
     */
    private fun registerNewToken(newToken: PushToken) {
        logInfo("Register new token....")
        synchronized(pushTokenModel) {
            pushTokenModel.setToken(newToken.token)
            updateSessionPushSettings()
        }
        tokenSyncInProgress = true
        pushNetworkSource.sendPushToken(
            /* pushToken = */ newToken.token,
            /* callback = */ registerPushConsumerCallback
        )
        // Passed on right after the request is sent, without waiting for the server's answer.
        ednaRepository.setPushToken(newToken)
    }

    /**
     * Every caller invokes this while holding the pushTokenModel lock. The gateway method is
     * chosen by the registered flag.
     */
    private fun updateSessionPushSettings() {
        if (pushTokenModel.isRegistered) {
            sessionSettingsGateway.setPushToken(pushTokenModel)
        } else {
            sessionSettingsGateway.setPushTokenRegistration(pushTokenModel)
        }
    }

    private fun unregisterToken(token: String, callback: Callbacks.ApiSuccessCallback) {
        tokenSyncInProgress = true
        pushNetworkSource.deletePushToken(token, wrapUnregisterCallback(callback))
    }

    /**
     * On success the model is marked unregistered and persisted before the parent callback runs,
     * so a parent such as the refresh callback already sees the unregistered state. On error the
     * flag is cleared and the error is forwarded unchanged.
     */
    private fun wrapUnregisterCallback(callback: Callbacks.ApiSuccessCallback): Callbacks.ApiSuccessCallback {
        return object : Callbacks.ApiSuccessCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logInfo("Token unregister error. Return to parent callback")
                tokenSyncInProgress = false
                callback.onError(processErrorInfo)
            }

            override fun onSuccess() {
                logInfo("Token unregistered. Save model and proceed to parent callback.")
                synchronized(pushTokenModel) {
                    pushTokenModel.setRegistered(false)
                    updateSessionPushSettings()
                }
                tokenSyncInProgress = false
                callback.onSuccess()
            }
        }
    }
}
