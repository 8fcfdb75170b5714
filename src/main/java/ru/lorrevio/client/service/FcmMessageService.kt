/*
 * Receives Firebase Cloud Messaging callbacks. Message payloads are not processed here but handed
 * to WorkManager as a request built by GcmWorker. A non-empty new token prompts the push
 * repository to send its pending token.
 */
package ru.lorrevio.client.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.lorrevio.client.service.gcm.GcmWorker
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logTraceGroup

class FcmMessageService : FirebaseMessagingService() {
    /**
     * Resolved from the Injector component when the service instance is constructed, so that
     * component must already be available then.
     */
    private val workManager = Injector.getComponent().workManager()

    override fun onMessageReceived(message: RemoteMessage) {
        logTraceGroup("PUSH", "onMessageReceived data = ${message.data}")

        super.onMessageReceived(message)

        // Only the message's data map goes into the work request; notification fields of the
        // RemoteMessage are not forwarded.
        workManager.enqueue(GcmWorker.createWorkRequest(message.data))
    }

    override fun onNewToken(token: String) {
        LogHelper.logVerbose(TAG, "onNewToken")
        super.onNewToken(token)

        // An empty token triggers no send.
        if (token.isNotEmpty()) {
            Injector.getComponent().pushRepository().sendPendingPushToken()
        }
    }

    companion object {
        private val TAG = FcmMessageService::class.java.simpleName
    }
}
