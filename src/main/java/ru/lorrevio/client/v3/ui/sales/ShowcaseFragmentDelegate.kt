/*
 * Turns the outcome of a sales showcase screen into notices, navigation and a final result for the
 * fragment that hosts it. Launch options are read from the fragment's arguments, and the sale view
 * model's side effects are collected in ListenToSideEffects. Each side effect becomes an error
 * notice, a move to advanced payment, or a finish. attachToFragment has to run first, because it
 * creates fragmentNavigator and registers the lifecycle and back-press hooks. Advanced payment
 * results come back as fragment results, observed on resume, and go through handlePaymentResult;
 * completing paths end in finish, which publishes a success flag and calls onShowcaseComplete.
 */
package ru.lorrevio.client.v3.ui.sales

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.lang.ref.WeakReference
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.getScreenLevel
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Does not store the fragment strongly; only weakFragment keeps it, and the constructor reads its
 * arguments once.
 */
class ShowcaseFragmentDelegate<
        Product : IProduct,
        ShowCase : IServiceShowcase<Product>,
        Payload : IOrderPayload,
        ShowcaseState>(
    fragment: Fragment,
    private val noticeInteractor: NoticeInteractor,
    private val serviceSalesController: ServiceSalesController,
    private val globalScreenEventInteractor: GlobalScreenEventInteractor,
    private val uniNoticeRepository: UniNoticeRepository,
    private val saleViewModel: BaseSaleViewModel<Product, ShowCase, Payload, ShowcaseState>,
    private val navigator: Navigator,
    private val showcaseArgs: ShowcaseScreenArgs,
    private val onShowcaseComplete: (successful: Boolean) -> Unit,
) {

    /**
     * When arguments exist, the stored ordinal indexes CoubstatEventSource.entries, so it must be
     * a valid index. If the key is absent, the DIRECT ordinal from BundleOptions is used; if there
     * are no arguments at all, CoubstatFromEvent.default() is used.
     */
    val eventSource: CoubstatFromEvent = fragment.arguments?.let {
        with(BundleOptions) {
            CoubstatFromEvent(CoubstatEventSource.entries[it.bndlEventSourceOrdinal], it.bndlEventSourceStr)
        }
    } ?: CoubstatFromEvent.default()

    /**
     * Created whenever arguments exist, even when the stored notice id is null. Its
     * onChargelessFinishNotice is cleared by dropPendingNotice and read again by onDestroyCleanup.
     */
    private val headlineNoticeInfo: ResultNotices? = fragment.arguments?.let {
        ResultNotices(with(BundleOptions) { it.bndlResultNoticeStr })
    }

    /**
     * Null when there are no arguments or no caller was written by BaseShowcaseRoute.
     */
    val caller: SalesCaller? = fragment.arguments?.let { with(BundleOptions) { it.bndlCaller } }

    /**
     * When true, handlePaymentResult does not open the pending-payment URL itself.
     */
    private val supportInlineMode: Boolean =
        fragment.arguments?.let { with(BundleOptions) { it.bndlSupportsInlineMode } } ?: false

    /**
     * Assigned only in attachToFragment; openAdvancedPayment uses it when there is no router, so
     * reaching that branch before attaching throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Every use goes through get() with a null check, so once the fragment is collected, results,
     * strings and URL opening are skipped silently.
     */
    private val weakFragment = WeakReference(fragment)

    /**
     * Both logging helpers write the same message to the same "Billing" trace group.
     */
    private fun logBilling(message: String) {
        logTraceGroup("Billing", message)
    }

    private fun logBillingMessage(message: String) {
        logTraceGroup("Billing", message)
    }

    /**
     * Called only from finish, so the screen-event interactor gets exactly one report per finish,
     * tagged with the showcase type.
     */
    private fun reportShowcaseResult(hasPurchase: Boolean) {
        globalScreenEventInteractor.onShowcaseOpened(showcaseArgs.showcaseType, hasPurchase)
    }

    /**
     * Reached from the back-press callback; closing this way always gives an unsuccessful result.
     */
    private fun onCloseRequestFromView() {
        logBillingMessage("On close request from view. Set false result")

        finish(successful = false)
    }

    /**
     * A null showcase is logged and ignored, and the screen stays open.
     */
    private fun onAdvancedShowcaseRequested(showcase: AdvancedShowcase?) {
        logBilling("Go advanced payment...")

        showcase ?: return

        openAdvancedPayment(
            orderId = showcase.orderId,
            paymentService = showcase.serviceId,
            amount = showcase.amount,
            isRenewable = showcase.renewable
        )
    }

    /**
     * Only MARKET_UNAVAILABLE closes the screen (unsuccessfully, with no notice). Every other
     * error shows a notice and leaves the showcase open.
     */
    private fun onSaleFlowError(errorType: ISaleFlow.ErrorType) {
        when (errorType) {
            ISaleFlow.ErrorType.MARKET_UNAVAILABLE -> {
                finish(successful = false)
            }

            else -> showErrorNotice(errorType)
        }
    }

    /**
     * A zero amount counts as failure: 0 gives successful=false and 1 gives true. The pending
     * notice is dropped in both cases, before the result is published.
     */
    private fun onPurchaseMade(purchaseAmount: Long) {
        logBillingMessage("Purchase has made. Purchased amount: $purchaseAmount")

        dropPendingNotice()
        finish(successful = purchaseAmount > 0L)
    }

    /**
     * Does not finish the screen. The notice appears only if there is a current activity; VIP
     * showcases get the VIP text and any other type gets the top-up text.
     */
    private fun onPurchaseCompensated() {
        logBillingMessage("On purchase compensated")

        dropPendingNotice()

        MambaApplication.getCurrentActivity()?.let {
            val messageRes = when (showcaseArgs.showcaseType) {
                GlobalScreenEventInteractor.ShowcaseType.VIP -> R.string.vip_compensation_message
                else -> R.string.topup_compensation_message
            }
            noticeInteractor.showNoticeOfTypeRes(
                activity = it,
                title = R.string.sales_compensation_title,
                message = messageRes
            )
        }
    }

    /**
     * Clearing the id here is what stops onDestroyCleanup from fetching the chargeless-finish
     * notice after a purchase.
     */
    private fun dropPendingNotice() {
        headlineNoticeInfo?.let {
            it.onChargelessFinishNotice?.also { noticeId ->
                logBillingMessage("There is Notice '$noticeId' for finish without payment. Drop because of purchase has made")

                it.onChargelessFinishNotice = null
            }
        }
    }


    /**
     * Uses the app-wide current activity rather than the fragment's; if there is none, only the
     * log line remains.
     */
    private fun showErrorNotice(errorType: ISaleFlow.ErrorType) {
        logBilling("Notice error $errorType")
        MambaApplication.getCurrentActivity()?.let {
            noticeInteractor.showNoticeOfType(
                activity = it,
                title = errorType.getErrorTitle(),
                message = errorType.getErrorMessage()
            )
        }
    }

    /**
     * Only PENDING_PURCHASE gets its own title; every other type shares the payment error title.
     */
    private fun ISaleFlow.ErrorType.getErrorTitle(): String {
        return when (this) {
            ISaleFlow.ErrorType.PENDING_PURCHASE -> getStringOrDefault(R.string.pending_payment_notice_title)
            else -> getStringOrDefault(R.string.payment_error_title)
        }
    }

    /**
     * The when has no else, so a new ErrorType needs a branch here. MARKET_UNAVAILABLE has a
     * message but never reaches this via onSaleFlowError, which finishes instead.
     */
    private fun ISaleFlow.ErrorType.getErrorMessage(): String {
        return when (this) {
            ISaleFlow.ErrorType.UNKNOWN -> getStringOrDefault(R.string.payment_unknown_error)
            ISaleFlow.ErrorType.INVALID_STATE -> getStringOrDefault(R.string.payment_request_payment_error)
            ISaleFlow.ErrorType.CONCURRENT_PURCHASE -> getStringOrDefault(R.string.payment_request_payment_error)

            ISaleFlow.ErrorType.PAYMENT_INVALID -> getStringOrDefault(R.string.payment_request_payment_error)

            ISaleFlow.ErrorType.MARKET_CONNECTION -> getStringOrDefault(R.string.payment_market_connection_issue)
            ISaleFlow.ErrorType.SERVICE_FORBIDDEN -> getStringOrDefault(R.string.payment_service_forbidden_issue)
            ISaleFlow.ErrorType.REQUEST_PAYMENT -> getStringOrDefault(R.string.payment_request_payment_error)
            ISaleFlow.ErrorType.FINALIZE_ERROR -> getStringOrDefault(R.string.payment_finalize_payment_error)
            ISaleFlow.ErrorType.PLACE_ORDER -> getStringOrDefault(R.string.payment_place_order_error)
            ISaleFlow.ErrorType.MARKET_UNAVAILABLE -> getStringOrDefault(R.string.payment_market_connection_issue)
            ISaleFlow.ErrorType.PENDING_PURCHASE -> getStringOrDefault(R.string.pending_payment_notice_message)
        }
    }

    /**
     * Title and action come from showcaseArgs.advancedDecor. The router route also carries
     * showFragmentAsDialog, while the fallback always opens a dialog in the child fragment manager
     * under AdvancedPaymentsFragment.TAG.
     */
    private fun openAdvancedPayment(
        orderId: String,
        paymentService: String,
        amount: Long,
        isRenewable: Boolean
    ) {
        logBilling("Advanced payment request '$paymentService' #$orderId of $amount. Renewable: $isRenewable")

        val decor = showcaseArgs.advancedDecor

        val title = decor.title
        val action = decor.action

        // Non-null only when the fragment is alive and hosted by a BaseNavigationHostActivity.
        val router = getFragmentRouter()

        if (router != null) {
            router.navigateTo(
                AdvancedPaymentsFragment.Route(
                    orderId = orderId,
                    service = paymentService,
                    productVolume = amount,
                    title = title,
                    action = action,
                    renewable = isRenewable,
                    showAsDialog = showcaseArgs.showFragmentAsDialog,
                )
            )
        } else {
            fragmentNavigator.showDialog(AdvancedPaymentsFragment.TAG) {
                AdvancedPaymentsFragment.newInstance(
                    orderId, paymentService, amount,
                    title, action, isRenewable
                )
            }
        }

    }

    /**
     * Returns null if the fragment was collected, has no activity, or its activity is not a
     * BaseNavigationHostActivity.
     */
    fun getFragmentRouter(): FragmentRouter? {
        val activity: Activity? = weakFragment.get()?.activity
        return when (activity) {
            is BaseNavigationHostActivity -> activity.router
            else -> null
        }
    }

    /**
     * Writes issue and amount before finish adds the success flag. For example, success true,
     * amount 100 and NO_ISSUE yield a bundle holding all three keys.
     */
    private fun finishWithResult(
        success: Boolean,
        amount: Long,
        issue: IAdvancedPaymentResultViewModel.Issue
    ) {
        val bundle = Bundle()

        with(BundleResult) {
            bundle.bndlIssue = issue
            bundle.bndlAmount = amount
        }

        logBillingMessage("Send close view request with success=$success and data=$bundle")

        finish(bundle, success)
    }

    /**
     * Restarts the sale instead of finishing, so the user goes back to the showcase rather than
     * leaving it.
     */
    private fun onBackFromAdvancedRequest() {
        logBillingMessage("On back from advanced request")

        saleViewModel.restartSale()
    }

    /**
     * A user cancel restarts the sale and publishes no result. Unavailable native billing triggers
     * an alternative-payment request and finishes at once, without waiting for it. Any other issue
     * may open a pending URL and then finishes.
     */
    private fun handlePaymentResult(
        success: Boolean,
        orderId: String,
        paymentType: String,
        amount: Long,
        issue: IAdvancedPaymentResultViewModel.Issue
    ) {
        logBillingMessage("On payment results: $success #$orderId $paymentType $amount $issue")

        if (issue == IAdvancedPaymentResultViewModel.Issue.CANCELLED_BY_USER) {
            logBillingMessage("User cancel advanced payment. Send back request")

            handleBackPressed()
        } else if (issue == IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_PURCHASE_BILLING_UNAVAILABLE) {
            logBillingMessage("Purchase with native billing restricted")
            logBillingMessage("Request alternative payments for order=#$orderId")
            // Both callbacks only log, so the outcome of this request never changes the result
            // already sent by finishWithResult.
            serviceSalesController.requestAlternativePayment(
                orderId,
                object : Callbacks.ApiSuccessCallback {
                    override fun onSuccess() {
                        logBillingMessage("Alternative payments requested")
                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        logBillingMessage("Error to request alternative payments")
                    }

                })

            finishWithResult(success, amount, issue)
        } else {
            // The pending URL is opened only outside inline mode and only if the fragment is a
            // NavigationStartPoint; otherwise the URL travels only inside the issue stored in the
            // result bundle.
            if (issue is IAdvancedPaymentResultViewModel.Issue.PendingPayment) {
                if (!supportInlineMode) {
                    (weakFragment.get() as? NavigationStartPoint)?.let {
                        navigator.openUrlOrFail(it, issue.url)
                    }
                }
            }

            finishWithResult(success, amount, issue)
        }
    }

    /**
     * On destroy, a notice id that no purchase has dropped is handed to the notice repository.
     */
    private fun onDestroyCleanup() {
        headlineNoticeInfo?.onChargelessFinishNotice?.also {
            uniNoticeRepository.fetchNoticeIfNoTimeout(it, null)
        }
    }

    /**
     * Publishes under showcaseArgs.resultCode and maps bndlSuccess to RESULT_OK or
     * RESULT_CANCELED. It reads bndlSuccess, so callers must set it first, as finish does.
     */
    private fun setActivityResult(bundle: Bundle) {
        weakFragment.get()?.setFragmentResult(showcaseArgs.resultCode, bundle)

        val success = with(BundleResult) { bundle.bndlSuccess }
        weakFragment.get()?.activity?.setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    /**
     * Runs on every ON_RESUME. Results under the PAYMENT_RESULT key are unpacked with
     * AdvancedPaymentsFragment.BundleResult accessors and forwarded to handlePaymentResult.
     */
    private fun onResume() {
        weakFragment.get()?.let { fragment ->
            fragment.observeFragmentResult(
                FragmentResultCode.PAYMENT_RESULT.getKey(),
                lifecycleOwner = fragment
            ) { _, bundle ->
                logBilling("On advanced payment results: $bundle")

                with(AdvancedPaymentsFragment.BundleResult) {
                    handlePaymentResult(
                        success = bundle.successful,
                        orderId = bundle.orderId,
                        paymentType = bundle.paymentType,
                        amount = bundle.amount, issue = bundle.issue
                    )
                }
            }
        }
    }


    /**
     * LaunchedEffect(Unit) starts collecting once when this composable enters composition and
     * stops when it leaves. Showcase errors go to the caller's callback, not to a notice.
     */
    @Composable
    fun ListenToSideEffects(
        onShowcaseError: (Int) -> Unit
    ) {
        LaunchedEffect(Unit) {
            saleViewModel.sideEffectFlow.collect { sideEffect ->
                logBilling("SideEffect: $sideEffect")
                when (sideEffect) {
                    is ShowcaseSideEffect.OnSaleFlowError -> onSaleFlowError(sideEffect.issue)
                    is ShowcaseSideEffect.OnShowcaseError -> onShowcaseError(sideEffect.type)

                    is ShowcaseSideEffect.AdvancedPaymentRequested -> onAdvancedShowcaseRequested(
                        sideEffect.showcase
                    )

                    is ShowcaseSideEffect.PurchaseCompleted -> onPurchaseMade(sideEffect.amount)
                    is ShowcaseSideEffect.PreviousPurchaseCompensated -> onPurchaseCompensated()
                }
            }
        }
    }

    /**
     * Creates the navigator for the fragment's child fragment manager and screen level. It then
     * hooks resume and destroy, and installs a back callback that stays enabled.
     */
    fun attachToFragment(fragment: Fragment) {

        fragmentNavigator =
            FragmentNavigator(fragment.childFragmentManager, fragment.getScreenLevel())

        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()

                Lifecycle.Event.ON_DESTROY -> onDestroyCleanup()

                else -> {}
            }
        })

        // With the fragment as owner, the callback is active only while the fragment is started,
        // and every back press then finishes unsuccessfully instead of popping.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    logBilling("On back request...")
                    onCloseRequestFromView()
                }
            }
        )
    }


    /**
     * Also called when the user cancels advanced payment in handlePaymentResult.
     */
    fun handleBackPressed() {
        onBackFromAdvancedRequest()
    }

    // Stores the result in the bundle, publishes it and notifies the owner
    private fun finish(bundle: Bundle = Bundle(), successful: Boolean = false) {
        // Order matters: the report is sent first, and the success flag must be written before
        // setActivityResult reads it. The owner callback runs last. The default Bundle is fresh on
        // each call.
        reportShowcaseResult(successful)
        with(BundleResult) {
            bundle.bndlSuccess = successful
        }
        setActivityResult(bundle)
        onShowcaseComplete(successful)
    }

    /**
     * Returns the default when the fragment has been collected; getStringOrDefault is used for
     * every error title and message.
     */
    fun getStringOrDefault(@StringRes resId: Int, default: String = ""): String {
        weakFragment.get()?.getString(resId)?.also {
            return it
        }
        return default
    }

    /**
     * Writes exactly the keys that the delegate's properties read back. The getter builds a new
     * Bundle on every access.
     */
    abstract class BaseShowcaseRoute(
        val eventSource: CoubstatFromEvent,
        val caller: SalesCaller?,
        val resultNotices: ResultNotices? = null,
        val supportsInlineMode: Boolean = false,
    ) : FragmentIntentSupportRoute() {
        override val arguments: Bundle get() {
            return Bundle().also {
                with(BundleOptions) {
                    // Only the ordinal is stored; the delegate maps it back by indexing
                    // CoubstatEventSource.entries.
                    it.bndlEventSourceOrdinal = eventSource.source.ordinal
                    it.bndlEventSourceStr = eventSource.strSource
                    it.bndlCaller = caller
                    // Only the notice id is stored, and the delegate rebuilds ResultNotices from
                    // it.
                    it.bndlResultNoticeStr = resultNotices?.onChargelessFinishNotice
                    it.bndlSupportsInlineMode = supportsInlineMode
                }
            }
        }
    }

    /**
     * Bundle property delegates that are visible only inside with(BundleOptions), which is how
     * both the route and the delegate access them.
     */
    object BundleOptions {
        /**
         * An absent key reads as the DIRECT ordinal.
         */
        var Bundle.bndlEventSourceOrdinal: Int by BundleExtra.Int(default = CoubstatEventSource.DIRECT.ordinal)

        var Bundle.bndlEventSourceStr: String? by BundleExtra.String()

        var Bundle.bndlCaller: SalesCaller? by BundleExtra.Serializable<SalesCaller>()

        var Bundle.bndlResultNoticeStr: String? by BundleExtra.String()

        var Bundle.bndlSupportsInlineMode: Boolean by BundleExtra.Boolean(default = false)
    }

    /**
     * Result keys filled by finish and finishWithResult. Absent keys read as false, NO_ISSUE and
     * 0.
     */
    object BundleResult {
        var Bundle.bndlSuccess: Boolean by BundleExtra.Boolean(default = false)

        var Bundle.bndlIssue: IAdvancedPaymentResultViewModel.Issue by BundleExtra.Parcelable<IAdvancedPaymentResultViewModel.Issue>(
            default = IAdvancedPaymentResultViewModel.Issue.NO_ISSUE
        )

        var Bundle.bndlAmount: Long by BundleExtra.Long(default = 0L)
    }

}
