/*
 * When the account is authorized, loadPushSettings requests the notification subscription groups.
 * Its callback passes them to syncPushSettings, which finds the "messages" and "events" push
 * subscriptions and maps each to a notification channel id. It then checks with the OS whether
 * each channel can show notifications and stores "on" or "off" through the session settings
 * gateway's getUserLocale/setUserLocale and getUserAgent/setUserAgent pairs. A changed messages
 * state also sends a NOTIFICATIONS_ON or NOTIFICATIONS_OFF analytics event.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController

class CheckPushSettingsInteractor @Inject constructor(
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val accountSettingsGateway: IAccountGateway,
    private val channelsController: NotificationChannelsController,
    private val analyticsController: AnalyticsController,
    private val notificationChannelsController: NotificationChannelsController,
    private val notificationManager: NotificationManagerCompat,

) {

    /**
     * One listener is shared by every analytics send; its success or failure is only logged, with
     * no retry and no change to stored state.
     */
    private val coubstatListener = object : Callbacks.ApiCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logDebug("Failed to send coubstat event")
        }

        override fun onSuccess(successMessage: String?) {
            logTrace("Coubstat event successfully sent")
        }
    }

    /**
     * Returns false when app-wide notifications are off or the id is empty. Otherwise a channel
     * the manager cannot find gives null importance, which is not IMPORTANCE_NONE, so an unknown
     * channel counts as enabled.
     */
    private fun isChannelEnabled(channelId: String): Boolean {

        if(!notificationManager.areNotificationsEnabled()) return false
        if (channelId.isEmpty()) return false

        val importance = notificationManager.getNotificationChannel(channelId)?.importance
        return importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * A new callback is built for each request. A failed load only logs, so the stored on/off
     * states keep their old values.
     */
    private fun createSubscriptionCallback(): Callbacks.NullSafetyObjectCallback<INotificationSubscriptionGroups> {
        return object : Callbacks.NullSafetyObjectCallback<INotificationSubscriptionGroups> {

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug("Cannot load subscriptions.")
            }

            override fun onObjectLoaded(subscriptionGroups: INotificationSubscriptionGroups) {
                syncPushSettings(subscriptionGroups)
            }
        }
    }

    /**
     * Returns the id of the first subscription whose cname matches, so with duplicates the earlier
     * entry wins; an empty list or no match gives null.
     */
    private fun findSubscriptionId(
        cName: String,
        subs: List<INotificationSubscription>
    ): Long? {
        for (sub in subs) {
            if (sub.cname != null && sub.cname == cName) {
                return sub.id
            }
        }
        return null
    }

    // Stores the OS-level state of the push channels and reports message notification changes
    private fun syncPushSettings(subscriptionGroups: INotificationSubscriptionGroups) {
        val messagesSubscriptionId =
            findSubscriptionId("messages", subscriptionGroups.pushGroup)
        val eventsSubscriptionId =
            findSubscriptionId("events", subscriptionGroups.pushGroup)

        // If either subscription is missing, the sync returns before any stored state is read or
        // written. A missing messages subscription stops it before the events channel id is even
        // looked up.
        if (messagesSubscriptionId == null) return
        val messagesChannelId = channelsController.getChannelIdForPush(messagesSubscriptionId)
        if (eventsSubscriptionId == null) return
        val eventsChannelId = channelsController.getChannelIdForPush(eventsSubscriptionId)

        val isMessagesChannelEnabled = isChannelEnabled(messagesChannelId)
        val isEventsChannelEnabled = isChannelEnabled(eventsChannelId)

        // These "on"/"off" strings are compared with the stored values below, so the stored values
        // must use the same spelling.
        val newMessagesState =
            if (isMessagesChannelEnabled) "on" else "off"
        val newEventsState =
            if (isEventsChannelEnabled) "on" else "off"

        // The events comparison below uses this stored value; "undefined" forces the write
        // whatever the new state is.
        val oldNotificationsState = sessionSettingsGateway.getUserLocale()
        if (oldNotificationsState == "undefined" || newEventsState != oldNotificationsState)
            sessionSettingsGateway.setUserLocale(newEventsState)

        // Only a changed messages state, or the "undefined" first run, stores the messages state
        // and sends the on/off event.
        val oldMessagesState = sessionSettingsGateway.getUserAgent()
        if (oldMessagesState == "undefined" || newMessagesState != oldMessagesState) {
            sessionSettingsGateway.setUserAgent(newMessagesState)

            // Any state other than "on" reports NOTIFICATIONS_OFF.
            var notificationState: CoubstatEventId = CoubstatEventId.NOTIFICATIONS_OFF
            if (newMessagesState == "on") {
                notificationState = CoubstatEventId.NOTIFICATIONS_ON
            }

            analyticsController.sendCoubstatOpenEvent(
                notificationState,
                CoubstatFromEvent.CREATOR.default(),
                coubstatListener,
                true
            )
        }
    }

    /**
     * Does nothing for an unauthorized account, so no state is synced or reported.
     */
    fun loadPushSettings() {
        if (accountSettingsGateway.isAuthorized) {
            notificationChannelsController.requestSubscriptionGroups(
                createSubscriptionCallback(),
                true
            )
        }

    }
}
