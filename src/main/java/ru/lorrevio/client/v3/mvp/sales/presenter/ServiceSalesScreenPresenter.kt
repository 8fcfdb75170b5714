/*
 * Drives a paid-service sales screen. It picks the showcase state the view model shows for the
 * requested service, and for top-up and VIP it checks the account balance first. Purchase,
 * compensation and advanced-payment outcomes become a finish result for the view.
 * initWithArguments must run before anything else, because serviceType and eventSource are
 * lateinit and every handler reads them. Screen state lives in the view model taken from the view,
 * and the presenter saves and restores it through a Bundle, including the advanced payment order
 * data. On destroy, a chargeless-finish notice that no purchase has dropped is loaded through the
 * notice controller.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.flow.SaveStateUtil
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.ServiceSalesScreenViewModel
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen.Service
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ServiceSalesScreenPresenter @Inject constructor(
    view: IServiceSalesScreen,
    private val analyticsController: AnalyticsController,
    accountGateway: IAccountGateway,
    val profileController: ProfileController,
    val serviceSalesController: ServiceSalesController,
    private val noticeController: NoticeController,
    private val noticeInteractor: NoticeInteractor,
    private val navigator: Navigator,
) : BaseLifecyclePresenter<IServiceSalesScreen>(view), IServiceSalesScreenPresenter {

    /**
     * Assigned only in initWithArguments. Reading it earlier throws
     * UninitializedPropertyAccessException, and every branch on the service type depends on it.
     */
    lateinit var serviceType: Service
    /**
     * Only its source is used, as the origin passed with the open event in sendStatistics.
     */
    lateinit var eventSource: CoubstatFromEvent
    /**
     * Set by onPurchaseCompensated for a cancelled VIP payment. The next successful balance check
     * for a user who already has VIP then also sends an error event, and the callback clears the
     * flag so this happens once.
     */
    var revisitBalance: Boolean = false
    /**
     * Its onChargelessFinishNotice is the notice to load if the screen ends without payment. A
     * purchase or compensation sets it to null, and onDestroy loads whatever is left.
     */
    var resultNotices: ResultNotices? = null
    /**
     * Read once from the view at construction, so every state change and live-data update goes to
     * that single instance.
     */
    private var viewModel: ServiceSalesScreenViewModel = view.screenViewModel

    /**
     * One callback shared by every balance check, so its result depends on serviceType and
     * revisitBalance at the moment the response arrives. A VIP request from an account that
     * already has VIP goes to state 28 without sending statistics. Any other service sends the
     * open event and shows its own showcase. Errors switch the view model to the error state.
     */
    private val balanceCallback = object : Callbacks.ApiSuccessCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            loge("Error to update balance: $processErrorInfo")
            viewModel.showErrorState()
        }

        override fun onSuccess() {
            logBillingDebug("Balance Updated. VIP: ${accountGateway.hasVip}, Balance: ${accountGateway.balance}")
            if (serviceType == Service.VIP && accountGateway.hasVip) {
                logBillingDebug("Vip request for Vip-user. Go to charged Account state")
                // The flag is cleared before the event is sent, so a later balance check for the
                // same screen does not repeat it.
                if (revisitBalance) {
                    revisitBalance = false
                    viewModel.sendErrorEvent()
                }
                viewModel.showShowcaseState(28)
            } else {
                logBillingDebug("Expose showcase for product")
                sendStatistics()
                viewModel.showShowcaseState(getViewShowcaseState())
            }
        }
    }

    /**
     * Despite the name, this writes the message to the "Billing" debug group. The Throwable
     * overload below sends exceptions to logException instead.
     */
    private fun loge(message: String) {
        logDebugGroup("Billing", message)
    }

    private fun loge(ex: Throwable) {
        logException(ex)
    }

    /**
     * The answer comes back asynchronously in balanceCallback. Callers show the loading state
     * first, so the screen stays in loading until that callback switches it.
     */
    private fun checkBalance() {
        logBillingDebug("Check balance before charge account...")
        profileController.updateProfileBalance(balanceCallback)
    }

    /**
     * With the defaults it finishes with an empty Intent and a failed result, which is how
     * onCloseRequest uses it. The view model is told about the purchase before the view finishes.
     */
    private fun completeWith(data: Intent = Intent(), success: Boolean = false) {
        viewModel.purchaseService(success, serviceType)
        view.finishWithResult(data, success)
    }

    /**
     * Если были оплаты (т.е. покупки), значит можно сбросить показ нотиса
     * о завершении без оплаты
     */
    private fun dropNoticeForPayment() {
        resultNotices?.onChargelessFinishNotice?.let {
            logBillingDebug("There is Notice '$it' for finish without payment. Drop because of purchase has made")
            // Clearing it on the shared ResultNotices object means processResultNotices finds
            // nothing to load when the screen is destroyed.
            resultNotices?.onChargelessFinishNotice = null
        }
    }

    /**
     * Maps the service type to the showcase state code the view model understands. The when has no
     * else, so a new Service value needs a branch here. For example, FEATURED_PHOTO gives 22 and
     * MAKE_TOP gives 23.
     */
    private fun getViewShowcaseState(): Int {
        return when (serviceType) {
            Service.TOP_UP -> 26
            Service.VIP -> 27
            Service.FEATURED_PHOTO -> 22
            Service.MAKE_TOP -> 23
            Service.GIFTS -> 25
            Service.TRIAL_PRODUCT -> 31
            Service.CHARGED_VIP -> 28
            // Both values share 30, which initWithArguments treats as an unsupported showcase and
            // shows the error state for.
            Service.PHOTOLINE, Service.UNKNOWN -> 30
        }
    }

    private fun logBillingDebug(message: String) {
        logTraceGroup("Billing", message)
    }

    /**
     * Success means at least one unit was bought. For example, purchased=0 finishes with a failed
     * result, and purchased=5 finishes with a successful one.
     */
    private fun onChargeAccountCloseRequest(purchased: Long) {
        logTrace("On charge account showcase close request with amount=$purchased")
        completeWith(
            success = purchased > 0
        )
    }

    private fun onFeaturePhotoCloseRequest(purchased: Long) {
        logTrace("On feature photo showcase close request with amount=$purchased")
        val outIntent = Intent()
        val bundle = Bundle()
        // The purchased count goes back to the caller inside a nested bundle stored under
        // "out_bundle_key_data", not as a top-level extra.
        bundle.putLong("out_bundle_key_total_features_purchased", purchased)
        outIntent.putExtra("out_bundle_key_data", bundle)
        completeWith(
            data = outIntent,
            success = purchased > 0
        )
    }

    private fun onGiftCloseRequest(purchased: Long) {
        logTrace("On gifts showcase close request with amount=$purchased")
        completeWith(
            success = purchased > 0
        )
    }

    private fun onMakeTopCloseRequest(purchased: Long) {
        logTrace("On make top showcase close request with amount=$purchased")
        val outIntent = Intent()
        val bundle = Bundle()
        // The same string resource is used for the result message and for the notice shown below.
        bundle.putString("out_bundleKey_message", view.resolveString(R.string.get_up_showcase_success_operation))
        outIntent.putExtra("out_bundle_key_data", bundle)
        val isSuccess = purchased > 0
        completeWith(
            data = outIntent,
            success = isSuccess
        )
        // The success notice appears only after completeWith, and only while the view still has a
        // host activity. A null activity skips the notice silently.
        if (isSuccess) {
            view.getHostActivity()?.let { activity ->
                noticeInteractor.showNoticeOfTypeRes(
                    activity = activity,
                    title = R.string.success_operation,
                    message = R.string.get_up_showcase_success_operation
                )
            }
        }
    }

    private fun onTrialProductCloseRequest(purchased: Long) {
        logTrace("On trial product close request with amount=$purchased")
        completeWith(
            success = purchased > 0
        )
    }

    /**
     * The completion flag, amount and issue are written into the intent through
     * ResultIntentOptions. Success is then read back from that same intent, so the finish flag
     * matches what the receiving screen will parse.
     */
    private fun passResultAndClose(result: IAdvancedPaymentResultViewModel.PaymentResult) {
        val resultIntent = Intent()
        IAdvancedPaymentViewModel.Companion.ResultIntentOptions.putSuccess(resultIntent, result.isCompleted)
        IAdvancedPaymentViewModel.Companion.ResultIntentOptions.putAmount(resultIntent, result.amount)
        IAdvancedPaymentViewModel.Companion.ResultIntentOptions.putIssue(resultIntent, result.issue)
        logBillingDebug("Send close view request with success=${result.isCompleted} and data=$resultIntent")
        completeWith(
            data = resultIntent,
            success = IAdvancedPaymentViewModel.Companion.ResultIntentOptions.isSuccess(resultIntent)
        )
    }

    /**
     * Only a notice still left after purchases is loaded. Both the loaded notice and any error are
     * ignored here.
     */
    private fun processResultNotices() {
        resultNotices?.onChargelessFinishNotice?.let {
            noticeController.loadNotice(it, true, object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice?) {}
                override fun onError(processErrorInfo: ProcessErrorInfo?) {}
            })
        }
    }

    /**
     * Returns true only when the view model was given a state. -100 is the default for a missing
     * key, so a Bundle without a saved showcase state counts as illegal. For state 29, the
     * advanced order bundle must also be present and decode; otherwise it falls through to false
     * and initWithArguments starts the flow from scratch.
     */
    private fun restoreState(savedState: Bundle) : Boolean {
        val showcaseState = savedState.getInt("showcase_saved_instance_bundle_showcase_state", -100)
        if (showcaseState == -100) {
            loge("+++ [SavedInstance]Illegal saved state")
            return false
        }
        log("+++ [SavedInstance] There is saved showcase state=$showcaseState")
        if (showcaseState == 29) {
            val advancedSavedState = savedState.getBundle("showcase_saved_instance_bundle_advanced_showcase_state")
            advancedSavedState?.let { stateBundle ->
                SaveStateUtil.restoreAdvancedShowcaseState(stateBundle)?.let { state ->
                    log("+++ [SavedInstance] Apply last saved AdvancedShowcaseState: $state")
                    viewModel.showAdvancedShowcase(
                        orderId = state.orderId,
                        serviceId = state.serviceId,
                        amount = state.productVolume,
                        service = showcaseState,
                        renewable = state.renewable
                    )
                    return true
                }
            }
        } else {
            viewModel.showShowcaseState(showcaseState)
            return true
        }
        return false
    }

    override fun initWithArguments(
        eventSource: CoubstatFromEvent,
        serviceType: Service,
        savedInstanceState: Bundle?,
        resultNotices: ResultNotices?
    ) {
        logBillingDebug("Init with arguments. Source=$eventSource, service=$serviceType")
        logBillingDebug("+++ [SavedInstance]Saved state: $savedInstanceState")

        this.serviceType = serviceType
        this.eventSource = eventSource
        this.resultNotices = resultNotices

        // The fields are assigned before restoring, so later handlers work even when a restored
        // state makes this method return early.
        if (savedInstanceState != null && restoreState(savedInstanceState)) {
            logBillingDebug("+++ [SavedInstance] State restored from Bundle")
            return
        }

        // TOP_UP and VIP wait for the balance answer before showing anything, and the other types
        // open at once. For example, MAKE_TOP sends statistics and shows 23. PHOTOLINE maps to 30
        // and gets the error state without statistics.
        when (serviceType) {
            Service.TOP_UP, Service.VIP -> {
                logBillingDebug("Vip or Topup. Go loading and check balance.")
                viewModel.showLoading()
                checkBalance()
            }
            else -> {
                if (getViewShowcaseState() == 30) {
                    logBillingDebug("Some unknown showcase type")
                    viewModel.showErrorState()
                } else {
                    logBillingDebug("Some reqular showcase. Open now")
                    sendStatistics()
                    viewModel.showShowcaseState(getViewShowcaseState())
                }
            }
        }
    }

    override fun onAdvancedPaymentRequest(
        orderId: String,
        serviceId: String,
        amount: Long,
        renewable: Boolean
    ) {
        logBillingDebug("On advanced payment request for order amount=$amount and service '$serviceId'. Renewable=$renewable")
        // The order data stored here is what saveInstanceState persists for state 29. The
        // billing-unavailable branch of processAdvancedPaymentResult also reads its orderId.
        viewModel.showAdvancedShowcase(
            orderId = orderId,
            serviceId = serviceId,
            amount = amount,
            service = getViewShowcaseState(),
            renewable = renewable
        )
    }

    override fun onBackFromAdvancedRequest() {
        logBillingDebug("On back from advanced request")
        // Returning from the advanced payment view reopens the service's regular showcase instead
        // of finishing the screen.
        onReopenRequest()
    }

    /**
     * Closing from the view always reports failure with an empty Intent, whatever was shown.
     */
    override fun onCloseRequest() {
        logBillingDebug("On close request from view. Set false result")
        completeWith()
    }

    /**
     * Runs on the ON_DESTROY event of the lifecycle the presenter observes, after any purchase has
     * had the chance to drop the notice.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        processResultNotices()
    }

    /**
     * The compensation flag goes to the live data for the current service type. A cancelled VIP
     * payment rechecks the balance with revisitBalance set, and the balance callback then chooses
     * the next state. Every other case sends a close event.
     */
    override fun onPurchaseCompensated(paymentCancelled: Boolean) {
        logBillingDebug("On purchase compensated")
        dropNoticeForPayment()
        when (serviceType) {
            Service.TOP_UP -> viewModel.topupCompensationLiveData.setValueNow(true)
            Service.VIP -> viewModel.vipCompensationLiveData.setValueNow(true)
            else -> viewModel.salesCompensationLiveData.setValueNow(true)
        }
        if (paymentCancelled && serviceType == Service.VIP) {
            logBillingDebug("It was a VIP compensation. Revisite the balance")
            revisitBalance = true
            viewModel.showLoading()
            checkBalance()
        } else {
            viewModel.sendCloseEvent()
        }
    }

    /**
     * Each purchasable service finishes the screen through its own handler. CHARGED_VIP, PHOTOLINE
     * and UNKNOWN only log an exception, so the screen stays open.
     */
    override fun onPurchaseMade(amount: Long) {
        logBillingDebug("Purchase has made. Purchased amount: $amount")
        dropNoticeForPayment()
        when (serviceType) {
            Service.TOP_UP -> onChargeAccountCloseRequest(amount)
            Service.VIP -> onChargeAccountCloseRequest(amount)
            Service.FEATURED_PHOTO -> onFeaturePhotoCloseRequest(amount)
            Service.MAKE_TOP -> onMakeTopCloseRequest(amount)
            Service.GIFTS -> onGiftCloseRequest(amount)
            Service.TRIAL_PRODUCT -> onTrialProductCloseRequest(amount)
            else -> {
                val ex = IllegalArgumentException("Unknown purchase complete service=$serviceType")
                loge(ex)
            }
        }
    }

    /**
     * Shows the service's regular showcase again. Unlike the initial opening, no statistics event
     * is sent.
     */
    override fun onReopenRequest() {
        logBillingDebug("On reopen showcase request")
        viewModel.showShowcaseState(getViewShowcaseState())
    }

    override fun processAdvancedPaymentResult(result: IAdvancedPaymentResultViewModel.PaymentResult) {
        logBillingDebug("On payment results: $result")
        val issue = result.issue
        // A user cancellation goes back to the showcase without finishing. Billing-unavailable
        // requests alternative payments for the stored order and then closes without waiting for
        // that request. A pending payment opens its URL before closing. Every other issue closes
        // with the result directly.
        when (issue) {
            IAdvancedPaymentResultViewModel.Issue.CANCELLED_BY_USER -> {
                logBillingDebug("User cancel advanced payment. Send back request")
                onBackFromAdvancedRequest()
            }
            IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_PURCHASE_BILLING_UNAVAILABLE -> {
                logBillingDebug("Purchase with native billing restricted")
                // If no advanced showcase data is held, the alternative-payment request is
                // skipped, but the screen still closes below.
                viewModel.getAdvancedShowcase().value?.let { data ->
                    logBillingDebug("Request alternative payments for order=#${data.orderId}")
                    serviceSalesController.requestAlternativePayment(data.orderId, object : Callbacks.ApiSuccessCallback {
                        override fun onSuccess() {
                            logBillingDebug("Alternative payments requested")
                        }

                        override fun onError(processErrorInfo: ProcessErrorInfo?) {
                            logBillingDebug("Error to request alternative payments")
                        }
                    })
                }
                // Closing does not depend on the alternative-payment request; its callbacks only
                // log.
                passResultAndClose(result)
            }
            is IAdvancedPaymentResultViewModel.Issue.PendingPayment -> {
                navigator.openUrlView(view, issue.url)
                passResultAndClose(result)
            }
            else -> passResultAndClose(result)
        }
    }

    /**
     * Only the current screen state is saved. If it is null, nothing is written, and restoreState
     * later sees the -100 default and rebuilds the flow. For state 29 the order data is attached
     * too, or the gap is logged when none is held.
     */
    override fun saveInstanceState(outState: Bundle) {
        logBillingDebug("Save state for current showcase...")
        viewModel.getScreenState().value?.let { nowState ->
            outState.putInt("showcase_saved_instance_bundle_showcase_state", nowState)
            if (nowState == 29) {
                logBillingDebug("Attach advanced payment showcase state")
                viewModel.getAdvancedShowcase().value?.let { state ->
                    val stateBundle = SaveStateUtil.saveAdvancedShowcaseState(
                        state.orderId,
                        state.serviceId,
                        state.amount,
                        state.renewable
                    )
                    outState.putBundle("showcase_saved_instance_bundle_advanced_showcase_state", stateBundle)
                } ?: loge("There is no available advanced showcase state")
            }
        }
    }

    /**
     * Sends an open event for the five services that have one. TRIAL_PRODUCT, CHARGED_VIP,
     * PHOTOLINE and UNKNOWN return without sending anything. It is called when a showcase is first
     * opened, either from initWithArguments or from the balance callback.
     */
    fun sendStatistics() {
        val event: CoubstatEventId? = when (serviceType) {
            Service.TOP_UP -> CoubstatEventId.COINS_SHOWCASE
            Service.VIP -> CoubstatEventId.VIP_SHOWCASE
            Service.FEATURED_PHOTO -> CoubstatEventId.FEATURED_PHOTOS_SHOWCASE
            Service.MAKE_TOP -> CoubstatEventId.GET_UP_SHOWCASE
            Service.GIFTS -> CoubstatEventId.GIFTS_SHOWCASE
            else -> null
        }

        if (event == null) {
            return
        }

        // The outcome of the send is only logged and never changes the screen state.
        analyticsController.sendCoubstatEvents(event, eventSource.source, CoubstatEventType.OPEN, object : Callbacks.ApiCallback {
            override fun onSuccess(successMessage: String?) {
                logBillingDebug("Coubstat event (open FeaturedPhotos showcase from $eventSource) successfully sent")
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loge("Failed to send coubstat event")
            }
        })
    }
}
