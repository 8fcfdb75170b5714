/*
 * Runs the payment screen for one order in steps. It loads the order's payment types and, if a
 * native type has a product id, asks the store for that product's price before showing the list as
 * the second step. A web type loads its form when selected. A native or async request builds a
 * store payment provider and shows the third step. A purchase payload is tracked in analytics and
 * sent to the server to provide the service, and then the provider finalizes the order. Each
 * failure logs, traces and reports an Issue to the view model. The provider, its type, its product
 * id and the strategy are shared by the callbacks and survive recreation through the
 * SavedStateRegistry. onAttach must run first, because it sets the lateinit trace that nearly
 * every path uses.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.savedstate.SavedStateRegistry
import javax.inject.Inject
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.PaymentIssue
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.PurchasePayload
import ru.lorrevio.client.core_module.products.payment.IPaymentForm
import ru.lorrevio.client.core_module.products.payment.IPaymentType
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric.PaymentType
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.FinalizePaymentIssue
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.FormPaymentIssue
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.FormUnavailable
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.NativeExcluded
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.NativePaymentIssue
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.ProvideServiceIssue
import ru.lorrevio.client.core_module.products.trace.AdvancedPaymentException.TypesUnavailable
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.mvp.sales.model.AdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel.IViewPaymentType
import ru.lorrevio.client.v3.ui.sales.BaseFormInflater
import ru.lorrevio.client.v3.ui.sales.IFormInflater
import ru.lorrevio.client.core_module.products.trace.AdvancedTracer
import ru.lorrevio.client.v3.domain.controller.sales.PaymentFormCookiesController
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo

import ru.lorrevio.client.v3.mvp.sales.view.IAdvancedPaymentsView
import unnamed.ResultCallback
import ru.lorrevio.client.core_module.products.payment.IPaymentTypeList
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.PaymentProvideCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.analytics.PurchaseAnalyticsEndpoint
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logErrorGroup
import ru.lorrevio.client.util.letIfBothNotNull

/**
 * Each callback and handler reads the current view model through requireViewModel, so results that
 * arrive late act on whatever model the view holds at that moment.
 */
class AdvancedPaymentPresenter @Inject constructor(
    view: IAdvancedPaymentsView,
    val salesController: ServiceSalesController,
    private val cookiesController: PaymentFormCookiesController,
    private val paymentFabric: IPaymentProviderFabric,
    val analyticsManager: AnalyticsManager,
    private val analyticsController: AnalyticsController,
    private val tracer: IPerformanceTracer,
    private val noticeController: NoticeController,
    private val apiFeatureProvider: ApiFeatureProvider,
    private val navigator: Navigator
): BaseLifecyclePresenter<IAdvancedPaymentsView>(view), IAdvancedPaymentPresenter {

    companion object {}

    /**
     * Set together with providerPaymentType and providerProductId in createPaymentProvider, and
     * saved with them in saveState. It stays null until a native or async payment starts, and it
     * is replaced, even by null, on every later createPaymentProvider call.
     */
    private var paymentProvider: BaseOrderPaymentProvider? = null
    private var providerPaymentType: PaymentType? = null
    private var providerProductId: String? = null
    /**
     * Assigned only on first attach and only when the view returns an activity; provideInflater
     * reads it, so it fails with an uninitialized lateinit error if no activity was available
     * then.
     */
    private lateinit var permissionsInteractor: PermissionsInteractor
    /**
     * Assigned in onAttach on first attach; the form, type, payment, provide and finalize
     * callbacks all call it, so none of them may run before that.
     */
    private lateinit var trace: AdvancedTracer

    /**
     * RESTORE only after a provider was rebuilt from saved state; startFresh sets it back to
     * STRAIGHT. onPaymentCompleted reads it to choose between reloading everything and returning
     * to the type list.
     */
    private var strategy: Strategy = Strategy.STRAIGHT

    private fun logDebug(message: String) {
        logDebug("Billing", message)
    }

    private fun logWarning(message: String) {
        logErrorGroup("Billing", message)
    }

    private fun logError(t: Throwable) {
        logException(t)
    }

    /**
     * An unchecked `as` cast, so it throws ClassCastException if the view exposes any other model
     * type.
     */
    private fun requireViewModel() = view.viewModel as AdvancedPaymentViewModel

    private fun findSelectedProductId(): String? = findSelectedPaymentType()?.productId

    /**
     * Picks the last native entry in the showcase, not the entry the user tapped. For types [card,
     * nativeA, nativeB] it returns nativeB, and it returns null when the showcase has no value yet
     * or no native entry.
     */
    private fun findSelectedPaymentType(): IViewPaymentType? = requireViewModel().getTypesShowcase().value?.types?.lastOrNull { it.native }

    /**
     * The form is fetched from the server for this order. It is applied only if the user's current
     * selection still has this id, so a late answer for a type the user already left is dropped.
     */
    fun loadPaymentForm(type: String) {
        logDebug("Load form for type: $type")
        salesController.getPaymentForm(type, requireViewModel().orderId, object: NullSafetyObjectCallback<IPaymentForm> {
            override fun onObjectLoaded(form: IPaymentForm) {
                logDebug("Payment form available: $form")
                val selected = requireViewModel().selectedType
                if (selected != null){
                    logDebug("Selected == loaded: '${selected.id} == '$type'")
                    // Example: the user picks "card", then "wallet", before the card form arrives;
                    // selected.id is "wallet", so the card form is ignored and only the wallet
                    // request can fill the view.
                    if (selected.id == type) {
                        requireViewModel().updateForm(form, type)
                    }
                }
            }

            // Unlike the success path, the error is reported whatever the current selection is, so
            // a failure for a type the user already left still shows FORM_UNAVAILABLE.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logWarning("Can't load payment form: $processErrorInfo")
                logError(FormUnavailable(requireViewModel().serviceId, type))
                trace.formUnavailable()
                requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.FORM_UNAVAILABLE)
            }
        })
    }

    /**
     * Selection is stored first so that the loadPaymentForm callback finds this type selected; a
     * form already held by the view model is not requested again.
     */
    override fun onTypeSelected(type: IViewPaymentType) {
        logDebug("User select new paymentType: ${type.id}")
        requireViewModel().selectType(type)
        if (!requireViewModel().isFormLoaded(type.id)) {
            loadPaymentForm(type.id)
        }
    }

    override fun onViewFormUnavailable(type: IViewPaymentType) {
        logWarning("On view form unavailable...")
        // Types other than the three store types have no PaymentType, so the logged issue carries
        // "unknown".
        logError(FormUnavailable(requireViewModel().serviceId, type.toPaymentType()?.typeName ?: "unknown"))
        requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.FORM_UNAVAILABLE)
    }

    /**
     * Asks the store for details of exactly one product; a matching entry supplies the price shown
     * for the native type, otherwise the list is shown without a native price.
     */
    private fun loadNativeForm(list: IPaymentTypeList, type: IPaymentType, productId: String) {
        logDebug("Load native form of type '${type.getType()}' for product '$productId'")
        // The renewable flag from the view model is passed with the request.
        paymentFabric.loadProductDetails(listOf(productId), requireViewModel().isRenewable(), object: IPaymentProviderFabric.ProductsCallback {
            override fun onSuccess(details: List<IPaymentProviderFabric.ProductDetails>) {
                // An empty list reaches the fallback below.
                logDebug("Details available: ${details.firstOrNull()}")
                // Get details for requested product id, ignore other, just for case
                val actual = details.lastOrNull { it.productId == productId }
                if (actual != null) {
                    logDebug("Product market price=${actual.price}")
                    // The tracer is told true when a store price was found and false on every
                    // other outcome, including onFailure below.
                    trace.nativeExcluded(true)
                    showAvailablePayments(list, actual.price)
                } else {
                    logWarning("Product details lost for $productId")
                    trace.nativeExcluded(false)
                    showAvailablePayments(list)
                }
            }

            override fun onFailure() {
                logWarning("Can't load details of product for native form")
                logError(NativeExcluded(requireViewModel().serviceId))
                trace.nativeExcluded(false)
                showAvailablePayments(list)
            }
        })
    }

    /**
     * The view model is reset before the request so types from an earlier load are not kept while
     * the new list is fetched; the answer goes to typesCallback.
     */
    fun loadPaymentTypes() {
        logDebug("Load payment types for order #${requireViewModel().orderId}")
        requireViewModel().reset()
        salesController.getPaymentsList(requireViewModel().orderId, typesCallback)
    }

    /**
     * A new inflater is built on every call and needs permissionsInteractor to have been set in
     * onAttach.
     */
    override fun provideInflater(): IFormInflater {
        return BaseFormInflater(cookiesController, permissionsInteractor, navigator)
    }

    override fun onBackRequest() {
        logDebug("On back request from view")
        // Cancellation is traced before the view model reports it.
        trace.cancel()
        requireViewModel().notifyCancelled()
    }

    /**
     * With a notice id, the fatal error is reported only after the notice load ends, success or
     * failure, because FunctionNoticeCallback runs the lambda on both outcomes. A non-fatal error
     * reports no Issue at all.
     */
    override fun onWebPaymentError(type: String, isFatal: Boolean, noticeId: String?) {
        logWarning("On payment error with '$type'!")
        logError(FormPaymentIssue(requireViewModel().serviceId, type))
        val errorIfFatal: () -> Unit = { if (isFatal) requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.ASYNC_PAYMENT_ISSUE) }
        if (!noticeId.isNullOrEmpty()) {
            noticeController.loadNotice(noticeId, true, FunctionNoticeCallback(errorIfFatal))
        } else {
            errorIfFatal()
        }
    }

    /**
     * Success is reported in every case; the notice load only delays it, and its error is treated
     * as success too.
     */
    override fun onWebPaymentComplete(type: String, noticeId: String?) {
        logDebug("On payment complete with '$type'!")
        trace.purchasedWithType(type)
        if (!noticeId.isNullOrEmpty()) {
            noticeController.loadNotice(noticeId, true, object: ResultCallback<INotice> {
                override fun onSuccess(data: INotice) {
                    requireViewModel().notifySuccess()
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    requireViewModel().notifySuccess()
                }
            })
        } else {
            requireViewModel().notifySuccess()
        }
    }

    override fun onOpenPaymentUrl(url: String) {
        navigator.openUrlView(view, url)
        // Success is reported right after the URL view is opened, without waiting for any result
        // from that page.
        requireViewModel().notifySuccess()
    }

    /**
     * Maps the order's service id to an analytics content type. It returns null when no Service
     * has that id, and then provideAndStat reports UNKNOWN. The when has no else, so a new Service
     * value needs its own branch here for the code to compile.
     */
    fun findContentTypeForService(serviceId: String?): ContentTypeParamValue? = ServiceShowcaseBase.Service.values().firstOrNull { it.id == serviceId }?.let{
        when(it) {
            ServiceShowcaseBase.Service.FEATURED_PHOTOS-> ContentTypeParamValue.CONTENT_TYPE_FEATURED_PHOTO
            ServiceShowcaseBase.Service.GIFTS-> ContentTypeParamValue.CONTENT_TYPE_GIFTS
            ServiceShowcaseBase.Service.VIP_PRESENT-> ContentTypeParamValue.CONTENT_TYPE_VIP_GIFT
            ServiceShowcaseBase.Service.MAKE_TOP-> ContentTypeParamValue.CONTENT_TYPE_MAKE_TOP
            ServiceShowcaseBase.Service.VIP-> ContentTypeParamValue.CONTENT_TYPE_VIP
            ServiceShowcaseBase.Service.TOP_UP-> ContentTypeParamValue.CONTENT_TYPE_COINS
        }
    }

    /**
     * Only the three store types map; every other view type gives null, which callers turn into an
     * UNKNOWN issue or an "unknown" label.
     */
    private fun IViewPaymentType.toPaymentType() = when(type) {
        IViewPaymentType.Type.GOOGLE_PLAY -> PaymentType.GooglePlay
        IViewPaymentType.Type.APP_GALLERY -> PaymentType.AppGallery
        IViewPaymentType.Type.MOBILE_ID -> PaymentType.MobileId
        else -> null
    }

    private fun onTypesUnavailable() {
        logWarning("Can't load payment types. Dispatch error")
        logError(TypesUnavailable(requireViewModel().serviceId))
        trace.typesUnavailable()
        requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.TYPES_UNAVAILABLE)
    }

    /**
     * The provider is built from the order, service, product volume, product id and renewable flag
     * held by the view model. With saved provider state, it resumes the earlier purchase under the
     * RESTORE strategy; without it, a new payment starts. Both paths answer through payCallback.
     */
    private fun createPaymentProvider(fabricType: PaymentType, productId: String, providerState: Bundle?) {
        logDebug("Create paymentProvider for type: $fabricType...")
        val provider: BaseOrderPaymentProvider? = paymentFabric.createPaymentProvider(requireViewModel().orderId, requireViewModel().serviceId, fabricType, requireViewModel().getProductVolume(), productId, requireViewModel().isRenewable())
        // The fields are stored before the null check, so a failed creation still clears any
        // earlier provider and leaves finalizePayment without one.
        paymentProvider = provider
        providerPaymentType = fabricType
        providerProductId = productId
        if (provider != null) {
            // The third step is shown before the purchase starts, so the view is already in that
            // step when payCallback answers.
            requireViewModel().showThirdStep()
            if (providerState != null) {
                logDebug("Do restore payment with $provider...")
                strategy = AdvancedPaymentPresenter.Strategy.RESTORE
                trace.restoreStrategy()
                provider.restorePurchase(providerState, payCallback)
            } else {
                logDebug("Do payment with $provider...")
                trace.markDestroyRequested()
                provider.payOrder(payCallback)
            }
        } else {
            logWarning("On payment provider unavailable for NativeType: $fabricType")
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.UNKNOWN)
        }
    }

    private fun finalizePayment() {
        // The order can only be finalized through the provider that made the purchase; without one
        // the flow ends with NATIVE_PAYMENT_INVALID_STATE.
        paymentProvider?.finalizeOrder(finalizeCallback) ?: run{
            logWarning("Can't finalize without paymentProvider")
            trace.failFinalize()
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_INVALID_STATE)
        }
    }

    private fun showAvailablePayments(list: IPaymentTypeList, nativePrice: String? = null) {
        // True when no entry is non-native, which also holds for an empty list.
        val onlyNativePaymentTypes: Boolean = list.getPaymentTypes().filter { !it.getNative() }.isEmpty()
        logDebug("On payment types available: $list, Native price: $nativePrice, onlyNativePaymentType: $onlyNativePaymentTypes")
        // Example: a list holding only a native type whose store price was not found gives an
        // error plus a notice. A list of [native, card] with no price still continues, showing the
        // card option.
        if (onlyNativePaymentTypes && nativePrice.isNullOrEmpty()) {
            logWarning("There is no actual payment for exclusive native payment type")
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_CONNECTION_ISSUE)
            // The notice is only loaded; its callback ignores the result.
            noticeController.loadNotice(NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id, true, PaymentMethodsNotFoundCallback())
        } else {
            logDebug("Continue with available payments...")
            requireViewModel().showSecondStep()
            requireViewModel().setPaymentTypes(list, nativePrice)
        }
    }

    /**
     * Runs when the observed lifecycle is destroyed; it ends the trace and turns off the
     * advanced-payment-only showcase feature.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY) fun onLifeCycleDestroy() {
        trace.destroy()
        apiFeatureProvider.disable(Feature.SHOWCASE_ADVANCED_PAYMENT_ONLY)
    }

    // Check saved instance
    override fun onAttach() {
        logDebug("onAttach. Check for state...")
        // Added on every attach and removed in onDetach, so the destroy handler is registered once
        // at a time.
        lifecycle.lifecycle.addObserver(this)
        // Tracer, saved-state provider and the first load are set up once; later attaches keep the
        // existing state and only re-add the observer.
        if (isFirstAttach) {
            logDebug("It is first attach, restore or create state.")
            view.getActivity()?.let {
                permissionsInteractor = PermissionsInteractor(it, navigator, view, stateRegistryOwner, permissionsCallback)
            }
            trace = AdvancedTracer("${requireViewModel().serviceId}-AdvPayment[2]", tracer)
            trace.start()
            // The provider is registered before restored state is read. Its bundle holds the
            // provider state and the fields needed to rebuild it, and it stays empty when there is
            // no provider or the provider saves nothing.
            stateRegistryOwner.savedStateRegistry.registerSavedStateProvider(
                "ap_showcase_state",
                object : SavedStateRegistry.SavedStateProvider {
                    override fun saveState(): Bundle {
                        return Bundle().apply {
                            paymentProvider?.saveState()?.let { providerState->
                                logDebug("+++ [SavedInstance] Save payment provider state: $providerState")
                                putBundle("ap_native_payment_provider_state", providerState)
                                putString("ap_native_payment_product_id", providerProductId)
                                putString("ap_native_payment_type", providerPaymentType?.typeName)
                                logDebug("+++ [SavedInstance] Return Bundle to registry: $this")
                            }
                        }
                    }
                })

            // Restore native payment provider state if available
            val savedState = stateRegistryOwner
                .savedStateRegistry.consumeRestoredStateForKey("ap_showcase_state")
            // consumeRestoredStateForKey returns null when nothing was saved under the key; after
            // the first call it also returns null, so this restore happens at most once.
            if (savedState != null) {
                logDebug("+++ [SavedInstance] Restore from saved state: $savedState")
                // A saved bundle without provider state starts fresh.
                savedState.getBundle("ap_native_payment_provider_state")?.let { providerState->
                    logDebug("+++ [SavedInstance] Provider state available")
                    val productId = savedState.getString("ap_native_payment_product_id")
                    // The saved type name is turned back into a PaymentType with fromType; a
                    // missing name leaves it null.
                    val paymentType = savedState.getString("ap_native_payment_type")?.let { PaymentType.fromType(it) }
                    logDebug("+++ [SavedInstance] Provider paymentType: $paymentType and productId: $productId")
                    // A provider can only be rebuilt when both the product id and the type are
                    // present; when letIfBothNotNull gives null, the screen starts over from the
                    // type list.
                    letIfBothNotNull(productId, paymentType) { product, fabricType->
                        logDebug("+++ [SavedInstance] Create and restore payment provider state...")
                        createPaymentProvider(fabricType, product, providerState)
                    } ?: startFresh()
                } ?: startFresh()
            } else {
                startFresh()
            }
        }
    }

    /**
     * Clears the RESTORE strategy so that a later completed payment returns to the type list
     * instead of reloading again.
     */
    private fun startFresh() {
        logDebug("Do fresh start without saved state")
        strategy = AdvancedPaymentPresenter.Strategy.STRAIGHT
        loadPaymentTypes()
    }

    override fun onDetach() {
        logDebug("On Detach presenter. Reset state")
        lifecycle.lifecycle.removeObserver(this)
        // The view model is reset on every detach, while the provider fields and strategy are kept
        // for the next attach.
        requireViewModel().reset()
        super.onDetach()
    }

    /**
     * Looks up the type by its id in the showcase. An unknown id or a type with no store mapping
     * both reach the run block, because the inner let then yields null. A missing productId is
     * passed on as "".
     */
    override fun onAsyncPaymentRequest(type: String) {
        requireViewModel().getTypesShowcase().value?.types?.firstOrNull { type == it.id }?.let { asyncType ->
            asyncType.toPaymentType()?.let { fabrictype->
                createPaymentProvider(fabrictype, asyncType.productId ?: "", null)
            }
        } ?: run {
            logWarning("Async payment unavailable")
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.UNKNOWN)
        }
    }

    override fun onNativePaymentRequired() {
        logDebug("On native payment requested...")
        // Uses the last native type of the showcase, not the user's tapped type; with no native
        // entry, or one that has no store mapping, UNKNOWN is reported.
        findSelectedPaymentType()?.toPaymentType()?.let { type->
            createPaymentProvider(type, findSelectedProductId() ?: "", null)
        } ?: run {
            logWarning("Native payment unavailable")
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.UNKNOWN)
        }
    }

    /**
     * The test-case check reads the paymentProvider field rather than the provider parameter. The
     * purchase is tracked in analytics before the server is asked to provide the service, so the
     * tracking happens even if providing later fails.
     */
    private fun provideAndStat(provider: BaseOrderPaymentProvider, payload: PurchasePayload) {
        logDebug("Provide service and send stat...")
        if (paymentProvider?.tests?.contains(BaseOrderPaymentProvider.TestCase.PAYED_NOT_PROVIDED) == true) {
            logWarning("Payed, but not provided because of the TestCase")
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.BILLING_PROVIDE_ISSUE)
        } else {
            // Both the provider's request params and a content type for the service are required;
            // without either, nothing is tracked or provided.
            letIfBothNotNull(provider.paymentRequestParams, findContentTypeForService(requireViewModel().serviceId)) { params, contentType ->
                logDebug("Send stat for type $contentType of purchase '${payload.paymentType}'=${payload.price}. Params: $params")
                // The purchase details JSON and signature go to analytics together with the
                // payload's type, price, price value, currency and volume.
                analyticsManager.trackPurchase(PurchaseAnalyticsEndpoint.Product(payload.paymentType, payload.price, payload.priceValue, payload.currency, payload.volume, contentType), AnalyticsManager.PurchaseInfo(payload.purchaseDetailsJson, payload.purchaseSignature))
                logDebug("And provide service with params: $params")
                salesController.provideOrderService(requireViewModel().orderId, payload.paymentType, params, provideCallback)
            } ?: run {
                logWarning("")
                requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.UNKNOWN)
            }
        }
    }

    /**
     * Shared by payOrder and restorePurchase, so every branch here runs the same whichever way the
     * purchase started.
     */
    private val payCallback = object : BaseOrderPaymentProvider.PayCallback {
        override fun onPurchased(payload: PurchasePayload?) {
            logDebug("NativePaymentCallback.onOrderPaySuccess, payload: $payload, of provider: $paymentProvider")
            // A null payload or a missing provider silently ends the flow here, with no Issue
            // reported.
            letIfBothNotNull(paymentProvider, payload) { provider, purchasePayload ->
                provideAndStat(provider, purchasePayload)
            }
        }

        override fun onPaymentCompleted() {
            logDebug("NativePaymentCallback.onOrderPayCancelled")
            // After a restored purchase there is no type list on screen, so the whole type list is
            // loaded again; after a straight purchase the second step is shown again.
            if (strategy == AdvancedPaymentPresenter.Strategy.RESTORE) {
                logDebug("It was restore strategy, start as fresh")
                startFresh() // Reload
            } else {
                logDebug("It was straight strategy, show form again")
                requireViewModel().showSecondStep()
            }
        }

        override fun onPaymentIssue(issue: PaymentIssue) {
            logWarning("NativePaymentCallback.onOrderPayFailed because of $issue")
            logError(NativePaymentIssue(requireViewModel().serviceId))
            // Connection and unsupported issues are traced as market-connection failures; every
            // other issue is traced as a purchase failure. Inventory and invalid-state issues both
            // map to NATIVE_PAYMENT_INVALID_STATE.
            requireViewModel().notifyError(when(issue) {
                PaymentIssue.VENDOR_INVENTORY_ERROR -> { IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_INVALID_STATE.also { trace.failPurchase() } }
                PaymentIssue.VENDOR_CONNECTION_ISSUE -> { IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_CONNECTION_ISSUE.also { trace.failMarketConnection() } }
                PaymentIssue.VENDOR_INVALID_STATE -> { IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_INVALID_STATE.also { trace.failPurchase() } }
                PaymentIssue.VENDOR_PAYMENT_UNAVAILABLE -> { IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_PURCHASE_BILLING_UNAVAILABLE.also { trace.failPurchase() }}
                PaymentIssue.VENDOR_UNSUPPORTED -> { IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_UNSUPPORTED.also { trace.failMarketConnection() }}
                else -> { IAdvancedPaymentResultViewModel.Issue.UNKNOWN.also { trace.failPurchase() } }
            })
        }

        override fun onPurchasesHandled(handledPurchases: List<Any>, unhandledPurchases: List<Any>): Boolean {
            logDebug("Some purchases was restored: ${handledPurchases.joinToString()}")
            // Always reports the purchases as handled, whatever the two lists contain.
            return true
        }
    }

    /**
     * Server answer to provideOrderService; both success and an already-provided service lead to
     * finalizing the order with the store.
     */
    private val provideCallback = object: PaymentProvideCallback {
        override fun onSuccess() {
            logDebug("ProvideServiceCallback.onSuccess")
            // The PROVIDED_NOT_REPORTED test case turns a success into the error path, so the
            // order is never finalized.
            if (paymentProvider?.tests?.contains(BaseOrderPaymentProvider.TestCase.PROVIDED_NOT_REPORTED) == true) {
                logWarning("Provide, but not reported because of the TestCase")
                onError(null)
            } else {
                finalizePayment()
            }
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logWarning("ProvideServiceCallback.Error: $processErrorInfo")
            logError(ProvideServiceIssue(requireViewModel().serviceId))
            trace.failBilling()
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.BILLING_PROVIDE_ISSUE)
        }

        override fun onPaymentProvided() {
            logDebug("ProvideServiceCallback.alreadyProvided")
            finalizePayment() // As if it was success
        }

        // Treated the same as onError: the issue is logged, billing failure is traced and
        // BILLING_PROVIDE_ISSUE is reported.
        override fun onPaymentFailed() {
            logWarning("ProvideServiceCallback.notEnoughMoney")
            logError(ProvideServiceIssue(requireViewModel().serviceId))
            trace.failBilling()
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.BILLING_PROVIDE_ISSUE)
        }
    }

    /**
     * Last step of a native purchase. Only onFinalized reports success for that path, after the
     * service was provided and the order finalized.
     */
    private val finalizeCallback = object: BaseOrderPaymentProvider.FinalizeCallback {
        override fun onFinalized() {
            logDebug("FinalizeOrderCallback.onFinalized")
            trace.nativePayment()
            requireViewModel().notifySuccess()
        }

        override fun onFinalizeFailed() {
            logWarning("FinalizeOrderCallback.onFinalizeError")
            logError(FinalizePaymentIssue(requireViewModel().serviceId))
            trace.failFinalize()
            requireViewModel().notifyError(IAdvancedPaymentResultViewModel.Issue.NATIVE_PAYMENT_FINALIZE_ERROR)
        }
    }

    /**
     * Answer to getPaymentsList. The last native type is checked; if it and its product id are
     * present, the store price is loaded first. Otherwise the list is shown at once with no native
     * price.
     */
    private val typesCallback = object: NullSafetyObjectCallback<IPaymentTypeList> {
        override fun onObjectLoaded(list: IPaymentTypeList) {
            logDebug("On payments available: $list")
            val nativeType = list.getPaymentTypes().lastOrNull { it.getNative() }
            letIfBothNotNull(nativeType, nativeType?.getProductId()) { type, productId ->
                loadNativeForm(list, type, productId)
            } ?: run {
                showAvailablePayments(list)
            }
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logWarning("Can't load payment types: $processErrorInfo")
            onTypesUnavailable()
        }
    }

    /**
     * Every permission outcome leaves the presenter's state and steps unchanged.
     */
    private val permissionsCallback = object: PermissionsInteractor.Callback {
        override fun onGranted() {
        }

        override fun onOpenSettings() {
        }

        override fun onCanceled() {
        }
    }

    /**
     * Set by createPaymentProvider and startFresh, and read only by
     * payCallback.onPaymentCompleted.
     */
    enum class Strategy {
        STRAIGHT,
        RESTORE
    }
}
