/*
 * Asks the notification channels controller to request subscription groups, passing a callback
 * whose success and error handlers do nothing. notifyFinish runs straight after the request call,
 * so the command finishes without waiting for any response.
 */
package ru.lorrevio.client.v2.domain.initialization.command


import javax.inject.Inject

import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups

class UpdateNotificationSubscriptionsCommand : BaseInitializationCommand() {

    @Inject
    lateinit var notificationChannelsController: dagger.Lazy<NotificationChannelsController>

    init {
        Injector.getComponent()
            .inject(this)
    }

    override fun onExecute() {
        // Both overrides are empty, so loaded groups and any ProcessErrorInfo, which may be null,
        // are dropped here.
        val callback = object :
            Callbacks.NullSafetyObjectCallback<INotificationSubscriptionGroups> {
            override fun onObjectLoaded(response: INotificationSubscriptionGroups) {
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
            }
        }
        notificationChannelsController.get().requestSubscriptionGroups(callback, true)
        notifyFinish()
    }
}
