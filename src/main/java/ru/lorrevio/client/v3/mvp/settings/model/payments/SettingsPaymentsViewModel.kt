/*
 * Backs the payment settings screen by loading VIP status, subscriptions and saved payment details
 * in parallel, merging them into one list of payment items and deriving a subscription view state
 * from the subscriptions. All progress goes through loadingState, which is the same object as the
 * private mediator, so direct dispatches and the subscription sync source share one LiveData.
 * synchronizeSubscriptions attaches the interactor's sync state to that mediator.
 * onSyncStateChanged detaches it on SUCCESS or ERROR, then either reloads everything or keeps the
 * old data and shows a failure notice. Deleting payment details filters the current item list
 * instead of reloading.
 */
package ru.lorrevio.client.v3.mvp.settings.model.payments

import ru.lorrevio.client.v3.ui.settings.payments.model.SubscriptionState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BuildConfig
import unnamed.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import unnamed.PaymentItem
import ru.lorrevio.client.v2.billing.PaymentsRepository
import unnamed.StateFlowBool
import unnamed.SubscriptionsInteractor

class SettingsPaymentsViewModel(
    private val paymentsRepository: PaymentsRepository,
    private val subscriptionsInteractor: SubscriptionsInteractor,
    private val noticeController: NoticeController,
    private val accountGateway: AccountGateway
) : BaseViewModel(),
    SettingsPaymentsModel {

    /**
     * Holds subscription items first and payment detail items after them; onPaymentDetailsDelete
     * reads this value back to drop one entry.
     */
    override val paymentItems: StateFlowBool<List<PaymentItem>> = StateFlowBool()
    private val loadingMediator: MediatorLiveData<LoadingState> = MediatorLiveData()
    /**
     * Exposed as the mediator itself, so addSource in synchronizeSubscriptions feeds the same
     * LiveData the UI observes.
     */
    override val loadingState: MutableLiveData<LoadingState> = loadingMediator
    override val subscriptionState: StateFlowBool<SubscriptionsViewState> = StateFlowBool()

    override fun reloadData() {
        viewModelScope.launch {
            loadingState.dispatchValue(LoadingState.LOADING)
            val deferredIsVip = async {
                paymentsRepository.loadVipStatus()
            }
            val deferredGetSubscriptions = async {
                paymentsRepository.getSubscriptions()
            }
            val deferredGetPaymentDetails = async {
                paymentsRepository.getPaymentDetails()
            }
            // VIP status must finish loading before dispatchSubscriptions calls
            // accountGateway.hasVip, or the status may be stale.
            deferredIsVip.await()
            val subscriptions = deferredGetSubscriptions.await()
            val paymentDetails = deferredGetPaymentDetails.await()

            val subscriptionsData = subscriptions.data
            val paymentDetailsList = paymentDetails.data

            when {
                // ERROR only when both requests fail, and then paymentItems and subscriptionState
                // keep their old values; if one fails, its null data adds nothing, e.g. failed
                // subscriptions plus 2 payment details gives 2 items and SUCCESS.
                subscriptions.isError && paymentDetails.isError -> {
                    loadingState.dispatchValue(LoadingState.ERROR)
                }
                else -> {
                    val itemsList = arrayListOf<PaymentItem>()
                    // Outside Google Play builds only bank card subscriptions are listed
                    val subscriptionsList = if (BuildConfig.FOR_GOOGLE_PLAY) {
                        subscriptionsData
                    } else {
                        subscriptionsData?.filter { subscription ->
                            subscription.subscriptionType == "BankCards"
                        }
                    }

                    // For example, a non-Google Play build with 3 subscriptions of which one is
                    // "BankCards" lists a single Subscription item.
                    itemsList.addAll(subscriptionsList?.map { PaymentItem.Subscription(it) }.orEmpty())

                    // Passes the unfiltered list, so subscriptions hidden from the item list still
                    // count toward the cancelled and auto-renewing checks.
                    dispatchSubscriptions(storeSubscriptions = subscriptionsData.orEmpty())
                    itemsList.addAll(paymentDetailsList?.map { PaymentItem.Details(it) }.orEmpty())
                    paymentItems.dispatchAndCommit(itemsList)
                    loadingState.dispatchValue(LoadingState.SUCCESS)
                }
            }
        }
    }

    /**
     * Both flags need a non-empty list where every entry has the same renewing state; an empty
     * list or a mix of CANCELLED and AUTO_RENEWING leaves both false, giving STATE_ACTIVE_VIP with
     * isRenewingState false when the account has VIP.
     */
    private fun dispatchSubscriptions(storeSubscriptions: List<ISubscriptionService>) {
        Logger.v(this, "Subscriptions loaded (${storeSubscriptions.size}).")
        val isPendingAnnulation = storeSubscriptions.isNotEmpty() &&
            storeSubscriptions.all {
                it.renewingState == ISubscriptionService.RenewingState.CANCELLED
            }
        val isActiveRenewingSubscription = storeSubscriptions.isNotEmpty() &&
            storeSubscriptions.all {
                it.renewingState == ISubscriptionService.RenewingState.AUTO_RENEWING
            }

        val state = when {
            // Checked first, so an account without VIP is shown as inactive even if all its
            // subscriptions are cancelled.
            !accountGateway.hasVip ->
                SubscriptionState.STATE_INACTIVE_VIP
            isPendingAnnulation ->
                SubscriptionState.STATE_SUBSCRIPTION_CANCELED
            else ->
                SubscriptionState.STATE_ACTIVE_VIP
        }
        subscriptionState.dispatchAndCommit(
            SubscriptionsViewState(subscription = state, isRenewingState = isActiveRenewingSubscription)
        )
    }

    override fun onPaymentDetailsDelete(paymentDetails: IPaymentDetails) {
        viewModelScope.launch {
            Logger.v(this, "Deleting payment details: $paymentDetails")
            // Only SUCCESS changes the list; any other result leaves the displayed items as they
            // were.
            when (paymentsRepository.removePaymentDetails(paymentDetails)) {
                LoadingState.SUCCESS -> {
                    // Removes every Details item equal to the deleted one; if no list has been
                    // dispatched yet, an empty list is committed.
                    val remainingItems = paymentItems.getCurrentValue()?.filterNot { paymentItem ->
                        paymentItem is PaymentItem.Details && paymentItem.details == paymentDetails
                    }
                    paymentItems.dispatchAndCommit(remainingItems.orEmpty())
                }
                else -> {}
            }
        }
    }

    override fun synchronizeSubscriptions() {
        Logger.v(this, "Synchronize subscriptions. Add synchronize subscriptions source.")
        loadingState.dispatchValue(LoadingState.LOADING)
        // The mediator does not copy sync values itself; only onSyncStateChanged writes to
        // loadingState, and the source stays attached until a SUCCESS or ERROR arrives.
        loadingMediator.addSource(subscriptionsInteractor.syncState) {
            onSyncStateChanged(newState = it)
        }
        viewModelScope.launch {
            subscriptionsInteractor.synchronize()
        }
    }

    private fun onSyncStateChanged(newState: LoadingState) {
        when (newState) {
            LoadingState.SUCCESS -> {
                Logger.v(
                    this,
                    "Synchronize subscriptions succeed. Remove synchronize subscriptions source."
                )
                // Detached before reloadData so later sync emissions cannot start another reload;
                // reloadData then moves loadingState back to LOADING.
                loadingMediator.removeSource(subscriptionsInteractor.syncState)
                reloadData()
            }
            LoadingState.ERROR -> {
                Logger.e(
                    this,
                    "Synchronize subscriptions failed. Remove synchronize subscriptions source. " +
                        "Restore state $subscriptionState."
                )
                loadingMediator.removeSource(subscriptionsInteractor.syncState)
                // Reports SUCCESS rather than ERROR, so the previously loaded items and
                // subscription state stay on screen while the notice explains the failure.
                loadingState.dispatchValue(LoadingState.SUCCESS)
                showRestoreFailedNotice()
            }
            else -> {}
        }
    }

    private fun showRestoreFailedNotice() {
        Logger.v(this, "Load failed to restore subscription notice.")
        noticeController.loadNotice(
            noticeId = NoticeId.FAILED_TO_RESTORE_SUBSCRIPTION.id,
            ignoreCount = true,
            callback = FailedRestoreNoticeCallback()
        )
    }

    /**
     * Part of the model interface, unlike showRestoreFailedNotice, which is reached only from the
     * sync ERROR path.
     */
    override fun showUnableRestoreNotice() {
        Logger.v(this, "Load unable to restore subscription notice.")
        noticeController.loadNotice(
            noticeId = NoticeId.UNABLE_TO_RESTORE_SUBSCRIPTION.id,
            ignoreCount = true,
            callback = UnableRestoreNoticeCallback()
        )
    }
}
