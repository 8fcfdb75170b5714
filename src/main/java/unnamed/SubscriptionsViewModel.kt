package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups
import ru.lorrevio.client.v3.domain.controller.NotificationSubscriptionsController

/**
 * The push notification subscriptions screen's state: loads the subscriptions, switches one on or off
 * and saves it at once, and remembers whether anything was changed while the screen was open.
 */
class SubscriptionsViewModel @Inject constructor(
    private val subscriptionsController: NotificationSubscriptionsController
) : ViewModel() {

    val subscriptions = MutableLiveData<List<INotificationSubscription>>()
    val loadingState = MutableLiveData<LoadingState>()

    private var changed = false

    init {
        refresh()
    }

    fun refresh() {
        loadingState.value = LoadingState.LOADING
        subscriptionsController.loadSubscriptionGroups(false, object : NullSafetyObjectCallback<INotificationSubscriptionGroups> {
            override fun onObjectLoaded(groups: INotificationSubscriptionGroups) {
                subscriptions.value = groups.pushGroup.orEmpty().toList()
                loadingState.value = LoadingState.SUCCESS
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                loadingState.value = LoadingState.ERROR
            }
        })
    }

    /**
     * The switch is flipped at once and saved; a failed save flips it back.
     */
    fun toggleSubscription(subscription: INotificationSubscription) {
        subscription.isSubscribed = !subscription.isSubscribed
        changed = true
        subscriptionsController.saveNotificationSettings(listOf(subscription), object : ApiSuccessCallback {
            override fun onSuccess() = Unit

            override fun onError(errorInfo: ProcessErrorInfo?) {
                subscription.isSubscribed = !subscription.isSubscribed
                subscriptions.value = subscriptions.value
            }
        })
    }

    fun hasChanges(): Boolean = changed
}
