/*
 * Handles actions on the payments settings screen by sending native subscriptions that need
 * syncing to the view model and every other subscription to the view. The model is read from the
 * view each time it is used. The presenter also initializes the model when its lifecycle reaches
 * ON_CREATE.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter.payments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.settings.model.payments.SettingsPaymentsViewModel
import ru.lorrevio.client.v2.billing.PaymentsRepository
import unnamed.SettingsPaymentsView
import unnamed.SubscriptionsInteractor
import unnamed.Logger
import unnamed.NativeSubscription
import unnamed.SettingsPaymentsPresenterContract

class SettingsPaymentsPresenter constructor(
    view: SettingsPaymentsView,
    private val paymentsRepository: PaymentsRepository,
    private val subscriptionsInteractor: SubscriptionsInteractor
) : BaseLifecyclePresenter<SettingsPaymentsView>(view), SettingsPaymentsPresenterContract {

    /**
     * This getter asks the view for the model on every read and does not cache it, so the view
     * must be able to return the model whenever a presenter method runs.
     */
    val paymentsModel: SettingsPaymentsViewModel
        get() = view.getViewModel()

    /**
     * Only a NativeSubscription whose needToSync() is true stays in the model. Any other service,
     * or a native one that does not need syncing, goes on to the view.
     */
    override fun onSubscriptionActionRequested(subscriptionService: ISubscriptionService) {
        Logger.debug(this, "Subscription action requested: $subscriptionService")
        (subscriptionService as? NativeSubscription)?.let { nativeSubscription ->
            Logger.debug(this, "It's native subscription. HavePurchase: ${nativeSubscription.hasPurchase()}, Need to sync: ${nativeSubscription.needToSync()}")
            // нативную подписку, требующую синхронизации, обрабатывает модель, а не экран
            if (nativeSubscription.needToSync()) {
                // hasPurchase() picks the sync call: with a purchase the model runs
                // syncPurchase(), and without one it runs syncWithoutPurchase().
                if (nativeSubscription.hasPurchase()) {
                    paymentsModel.syncPurchase()
                } else {
                    paymentsModel.syncWithoutPurchase()
                }
                // This return stops the view from also handling an action the model has already
                // taken.
                return
            }
        }
        view.handleSubscriptionAction(subscriptionService)
    }

    /**
     * This runs when the observed lifecycle reports ON_CREATE, so the model is initialized as the
     * screen is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        paymentsModel.initialize()
    }
}
