/*
 * Backs the payment settings screen. It loads the VIP flag, subscriptions and saved payment
 * details in parallel, turns them into display rows and publishes them through a StateFlow of
 * State. One-off actions go out through a SharedFlow of Effect. User actions delete a payment
 * detail, resume a store subscription or ask to deactivate one. Resuming starts a synchronization
 * whose loading state is collected until it succeeds, which reloads everything, or fails, which
 * shows a notice.
 */
package ru.lorrevio.client.v3.ui.settings.payments

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.BuildConfig
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.billing.PaymentsRepository
import ru.lorrevio.client.v2.billing.SynchronizeSubscriptionsInteractor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.settings.payments.model.PaymentArtefact
import ru.lorrevio.client.v3.ui.settings.payments.model.SubscriptionInfo
import ru.lorrevio.client.v3.ui.settings.payments.model.SubscriptionState
import ru.lorrevio.client.v3.ui.settings.payments.model.SynchronizableSubscription

class SettingsPaymentsViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val subscriptionsInteractor: SynchronizeSubscriptionsInteractor,
    private val noticeController: NoticeController,
    private val accountGateway: IAccountGateway,
    private val res: Resources,
) : BaseViewModel() {

    /**
     * Collector of the interactor's loading-state flow during a synchronization;
     * onSyncStateChanged cancels it once a SUCCESS or ERROR arrives.
     */
    private var syncJob: Job? = null

    /**
     * The default State starts with isLoading true, so the screen shows loading until the first
     * reloadData finishes.
     */
    private val mutableState = MutableStateFlow(
        State()
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * A SharedFlow created with default arguments keeps no replay, so an effect emitted while
     * nothing collects is not delivered later.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    /**
     * Loading starts as soon as the view model is created, without waiting for a call from the
     * screen.
     */
    init {
        reloadData()
    }

    /**
     * Keeps the input order. A detail row shows the card pan, or the payment type when info or pan
     * is null, and is the only kind that can be deleted. A subscription row gets a localized title
     * and a type icon.
     */
    private fun toPaymentMethods(list: List<PaymentArtefact>): List<PaymentMethodVO> {
        return list.map {
            when (it) {
                is PaymentArtefact.Details -> PaymentMethodVO(
                    artefact = it,
                    name = it.paymentDetails.info?.pan ?: it.paymentDetails.paymentType,
                    iconResId = null,
                    showDeleteIcon = true
                )

                is PaymentArtefact.Subscription -> PaymentMethodVO(
                    artefact = it,
                    name = titleFor(it.subscription),
                    iconResId = iconResFor(it.subscription.subscriptionType),
                    showDeleteIcon = false
                )
            }
        }
    }

    @DrawableRes
    private fun iconResFor(type: String): Int {
        // BankCards and SbpNspk share one icon. Any other type, HuaweiStore included, gets the
        // generic all-payments icon.
        return when (type) {
            "GooglePlay" -> R.drawable.ic_payment_systems_google
            "AppStore" -> R.drawable.ic_payment_systems_apple
            "BankCards", "SbpNspk" -> R.drawable.ic_payment_systems_bank_card
            "Paypal" -> R.drawable.ic_payment_systems_pay_pal
            "Mobile" -> R.drawable.ic_payment_systems_mobile
            else -> R.drawable.ic_payment_systems_all_payments
        }
    }

    /**
     * A GooglePlay subscription that implements SynchronizableSubscription and needs synchronizing
     * is titled as a resume action, the same condition onSubscriptionClicked uses to start a sync.
     * An unknown type is shown as its raw type string.
     */
    private fun titleFor(subscription: ISubscriptionService): String {
        return when (subscription.subscriptionType) {
            "GooglePlay" ->
                if (subscription is SynchronizableSubscription && subscription.needSynchronize) {
                    res.getString(R.string.settings_payments_resume_subscription)
                } else {
                    res.getString(R.string.settings_payment_methods_google_play)
                }

            "AppStore" -> res.getString(R.string.settings_payment_methods_app_store)
            "BankCards" -> res.getString(R.string.settings_payment_methods_bank_card)
            "SbpNspk" -> res.getString(R.string.settings_payment_methods_sbp)
            "Paypal" -> res.getString(R.string.settings_payment_methods_pay_pal)
            "HuaweiStore" -> res.getString(R.string.settings_payment_methods_huawei)
            "Mobile" -> res.getString(R.string.settings_payment_methods_mobile_account)
            else -> subscription.subscriptionType
        }
    }

    /**
     * Called when a synchronization reports ERROR. needToShow is passed as true, and both
     * callbacks ignore the outcome, so nothing here changes on success or failure.
     */
    private fun loadFailedToRestoreSubscriptionNotice() {
        logTrace(this, "Load failed to restore subscription notice.")
        noticeController.loadNotice(
            noticeId = NoticeId.FAILED_TO_RESTORE_SUBSCRIPTION.id,
            needToShow = true,
            callback = object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice) {
                    // Do nothing
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    // Do nothing
                }
            })
    }

    /**
     * Same pattern as the failed-restore notice, used when a subscription needs synchronizing but
     * there is no native purchase to restore from.
     */
    private fun notifyUnableToSyncSubscription() {
        logTrace(this, "Load unable to restore subscription notice.")
        noticeController.loadNotice(
            noticeId = NoticeId.UNABLE_TO_RESTORE_SUBSCRIPTION.id,
            needToShow = true,
            callback = object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice) {
                    // Do nothing
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    // Do nothing
                }
            })
    }

    /**
     * Only a SUCCESS status changes state; any other status leaves the list as it was and reports
     * nothing. Rows are matched with equals on the payment details. Subscription rows cast to null
     * and never match, so they are always kept.
     */
    fun onPaymentDetailsDelete(paymentDetails: IPaymentDetails) {
        viewModelScope.launch {
            logTrace(this, "Deleting payment details: $paymentDetails")
            val status = paymentsRepository.deletePaymentDetail(paymentDetails)
            if (status == LoadingState.SUCCESS) {
                val deletedList = state.value.paymentArtefacts.filterNot {
                    (it.artefact as? PaymentArtefact.Details)?.paymentDetails == paymentDetails
                }
                mutableState.update {
                    it.copy(paymentArtefacts = deletedList)
                }
            }
        }
    }

    /**
     * A synchronizable subscription that needs syncing is synced when a native purchase exists, or
     * answered with a notice when not; in both cases no effect is emitted. Every other
     * subscription, including a synchronizable one with needSynchronize false, produces a
     * DeactivateSubscription effect.
     */
    fun onSubscriptionClicked(subscriptionService: ISubscriptionService) {
        viewModelScope.launch {
            logTrace(this, "Subscription action requested: $subscriptionService")
            val nativeService = subscriptionService as? SynchronizableSubscription
            if (nativeService != null) {
                logTrace(this, "It's native subscription. HavePurchase: ${nativeService.haveNativePurchase}, Need to sync: ${nativeService.needSynchronize}")
                if (nativeService.needSynchronize) {
                    if (nativeService.haveNativePurchase) {
                        synchronizeSubscriptions()
                    } else {
                        notifyUnableToSyncSubscription()
                    }
                    return@launch
                }
            }
            mutableEffects.emit(Effect.DeactivateSubscription(subscriptionService))
        }
    }

    /**
     * Receives states after distinctUntilChanged, so a repeated LOADING is delivered only once.
     */
    private fun onSyncStateChanged(loadingState: LoadingState) {
        when (loadingState) {
            LoadingState.SUCCESS -> {
                logTrace(this, "Synchronize subscriptions succeed. Remove synchronize subscriptions source.")
                // Stopping the collector first means later states from the interactor are ignored,
                // and reloadData then sets loading again and rebuilds the rows.
                syncJob?.cancel()
                reloadData()
            }

            LoadingState.ERROR -> {
                logDebug(this, "Synchronize subscriptions failed. Remove synchronize subscriptions source. Restore state ${state.value.subscriptionInfo?.state}.")
                syncJob?.cancel()
                // Only the loading flag is cleared; the rows and subscriptionInfo from before the
                // sync stay on screen.
                mutableState.update {
                    it.copy(
                        isLoading = false
                    )
                }

                loadFailedToRestoreSubscriptionNotice()
            }

            LoadingState.LOADING -> {
                // Do nothing
            }
        }
    }

    /**
     * Clears any previous error and shows loading. It then runs the three repository requests
     * concurrently and waits for each of them before building the rows.
     */
    fun reloadData() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(isLoading = true, isError = false)
            }

            val isVipJob = async { paymentsRepository.isVipUser() }
            val subscriptionsJob = async { paymentsRepository.getSubscriptions() }
            val paymentDetailsJob = async { paymentsRepository.getPaymentDetailsList() }

            isVipJob.await()
            // Each result is split into its data and its error flag; the data may be null, which
            // is handled with orEmpty below.
            val (subscriptions, isSubscriptionsError) = subscriptionsJob.await().let { it.statusData to it.isError }
            val (paymentDetailsList, isDetailsError) = paymentDetailsJob.await().let { it.statusData to it.isError }

            // A failure in either request puts the screen into error. The rows from the previous
            // load are left in state, because only the flags are changed.
            if (isSubscriptionsError || isDetailsError) {
                mutableState.update {
                    it.copy(isLoading = false, isError = true)
                }
                return@launch
            }
            // Subscription rows come first, then payment detail rows.
            val paymentArtefacts = mutableListOf<PaymentArtefact>().apply {
                // Without the build flag only bank card subscriptions are listed
                addAll(subscriptions.orEmpty().filter{ if(BuildConfig.DEBUG) true else it.subscriptionType == "BankCards" }
                    .map{ PaymentArtefact.Subscription(it) })

                // Receives the whole unfiltered list, so subscriptionInfo reflects every
                // subscription, including types not shown as rows. It also clears isLoading before
                // the rows are published.
                applySubscriptions(subscriptions.orEmpty())
                addAll(paymentDetailsList.orEmpty().map { det ->
                    PaymentArtefact.Details(paymentDetails = det)
                })
            }

            // Replaces the whole row list; rows removed on the server since the last load
            // disappear here.
            mutableState.update {
                it.copy(isLoading = false, paymentArtefacts = toPaymentMethods(paymentArtefacts))
            }
        }
    }

    /**
     * Sets loading first and launches the collector before asking the interactor to synchronize,
     * so the outcome is reported through onSyncStateChanged rather than returned here.
     */
    private suspend fun synchronizeSubscriptions() {
        logTrace(this, "Synchronize subscriptions. Add synchronize subscriptions source.")
        mutableState.update {
            it.copy(isLoading = true)
        }
        syncJob = viewModelScope.launch {
            subscriptionsInteractor
                .observeLoadingState()
                .distinctUntilChanged()
                .collect { loadingState ->
                    onSyncStateChanged(loadingState)
                }
        }
        subscriptionsInteractor.synchronizeSubscriptions()
    }

    /**
     * Worked example: with one AUTO_RENEWING and one CANCELLED subscription both flags are false,
     * giving STATE_ACTIVE_VIP when the account has VIP. An empty list also gives false for both. A
     * missing VIP wins over a cancelled state.
     */
    private fun applySubscriptions(subscriptions: List<ISubscriptionService>) {
        logTrace(this, "Subscriptions loaded (${subscriptions.size}).")
        val isAutoRenewing = subscriptions.isNotEmpty() && subscriptions.all {
            it.renewingState == ISubscriptionService.RenewingState.AUTO_RENEWING
        }
        val isCanceled = subscriptions.isNotEmpty() && subscriptions.all {
            it.renewingState == ISubscriptionService.RenewingState.CANCELLED
        }
        val subscriptionState = when {
            !accountGateway.hasVip -> SubscriptionState.STATE_INACTIVE_VIP
            isCanceled -> SubscriptionState.STATE_SUBSCRIPTION_CANCELED
            else -> SubscriptionState.STATE_ACTIVE_VIP
        }
        mutableState.update {
            it.copy(
                isLoading = false,
                subscriptionInfo = SubscriptionInfo(
                    state = subscriptionState,
                    isAutoRenewing = isAutoRenewing
                )
            )
        }
    }

    /**
     * Snapshot rendered by the screen. isError and isLoading are set together by reloadData, and
     * paymentArtefacts holds ready-to-show rows.
     */
    @Immutable
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val subscriptionInfo: SubscriptionInfo? = null,
        val paymentArtefacts: List<PaymentMethodVO> = emptyList()
    )

    /**
     * One display row. iconResId is null for payment details, and showDeleteIcon is true only for
     * them.
     */
    @Immutable
    data class PaymentMethodVO(
        val artefact: PaymentArtefact,
        val name: String,
        @param:DrawableRes val iconResId: Int? = null,
        val showDeleteIcon: Boolean
    )

    /**
     * One-off actions for the screen; DeactivateSubscription carries the subscription the user
     * chose to stop.
     */
    sealed class Effect {
        data class DeactivateSubscription(val service: ISubscriptionService) : Effect()
    }
}
