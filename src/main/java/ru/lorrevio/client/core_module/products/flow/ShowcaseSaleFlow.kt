/*
 * Drives the showcase stage of a sale: it checks whether the native store is reachable and
 * switches the advanced-payment-only showcase feature to match. It then asks a subclass to fetch
 * the showcase, refreshes the showcase's tariffs through a payment-provider updater, and publishes
 * each outcome as a Status in LiveData. Control runs showcase(), then the market check callback,
 * then requestShowcase, checkPendingShowcaseLoad and loadShowCase; the subclass answers with
 * onShowcaseLoaded or onShowcaseLoadError. The market flag and the pending-request flag live in
 * clientRequestState and are read across these steps, so the market check finishes before any load
 * starts. The loaded showcase is kept so that purchase requests can be built from it later.
 */
package ru.lorrevio.client.core_module.products.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.products.payment.BaseTariffUpdater
import ru.lorrevio.client.core_module.products.payment.CheckMarketAvailableInteractor
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.core_module.products.trace.FlowTracer
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

/**
 * Subclasses supply loadShowCase and must report its outcome through onShowcaseLoaded or
 * onShowcaseLoadError, which carry the rest of the showcase stage.
 */
abstract class ShowcaseSaleFlow<Product: IProduct, ShowCase: IServiceShowcase<Product>, Payload: IOrderPayload>(
    paymentFabric: IPaymentProviderFabric,
    protected val controller: ServiceSalesController,
    protected val accountGateway: IAccountGateway,
    protected val tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    private val apiFeatureProvider: ApiFeatureProvider,
    appSettings: IAppSettingsGateway
) : BaseSaleFlow<Product, Payload>(paymentFabric, controller, analyticsManager, appSettings, tracer),
    IShowcaseSaleFlow<Product, ShowCase, Payload>
{

    /**
     * Keeps the settings gateway reachable from subclasses, since the constructor parameter itself
     * is only passed on to the base class.
     */
    protected val appSettingsGateway = appSettings

    /**
     * Null until the first load, and in that state constructPurchaseRequest returns null; it is
     * set on load and replaced again after a successful tariff update.
     */
    protected var currentShowcase: ShowCase? = null

    /**
     * Starts as null, meaning nothing has been requested yet, then moves to LOADING and finally to
     * SUCCESS or ERROR. ERROR still carries the showcase when only the market or the tariff
     * refresh failed.
     */
    private val showcaseStatus = MutableLiveData<Status<ShowCase>?>(null)

    /**
     * A copy taken once at construction, so later changes to the settings list are not seen here.
     */
    private val testCases = appSettings.testCases.toList()

    /**
     * A new updater is created on every load and replaces the previous one.
     */
    protected var tariffUpdater: BaseTariffUpdater<Product, ShowCase>? = null

    /**
     * Defines market availability.
     */
    private val marketInteractor = paymentFabric.createMarketAvailableChecker()

    private fun checkMarketAndLoadShowcase() {
        // Results other than AVAILABLE or UNAVAILABLE leave both the feature and the flag as they
        // were, and the showcase is requested in every case.
        marketInteractor.checkAvailability { checkResult ->
            log("Market availability status is $checkResult")

            when (checkResult) {
                CheckMarketAvailableInteractor.MarketCheckResult.AVAILABLE -> {
                    log("Market is available so disable feature of offer price showcases")

                    apiFeatureProvider.disable(Feature.SHOWCASE_ADVANCED_PAYMENT_ONLY)

                    clientRequestState.isMarketUnavailable = false
                }
                CheckMarketAvailableInteractor.MarketCheckResult.UNAVAILABLE -> {
                    log("Market is unavailable so enable feature of offer price showcases")

                    apiFeatureProvider.enable(Feature.SHOWCASE_ADVANCED_PAYMENT_ONLY)

                    clientRequestState.isMarketUnavailable = true
                }
                else -> {}
            }

            // correct feature is enabled at now
            requestShowcase()
        }
    }

    /**
     * Called only from checkPendingShowcaseLoad, after the pending flag has been cleared.
     */
    abstract fun loadShowCase()

    private fun checkPendingShowcaseLoad() {
        log("Check pending showcase loading: $clientRequestState")
        val state = clientRequestState
        // The flag is cleared before loading, so a second call, for example from startFresh, does
        // not start a duplicate load.
        if (state.showcaseRequested) {

            log("Client waiting for the new Showcase. Load.")
            showcaseStatus.postValue(Status(state = LoadingState.LOADING))

            state.showcaseRequested = false

            loadShowCase()
        }
    }

    /**
     * An ADVANCED tariff maps to Advanced whatever its payment says; otherwise the instant payment
     * type picks the provider. A missing payment or an unmatched type also falls back to Advanced,
     * so a BankCard tariff gives BankCard and a null payment gives Advanced.
     */
    private fun mapToPaymentFabric(tariff: ITariff): IPaymentProviderFabric.PaymentType {
        if (tariff.type == ITariff.Type.ADVANCED) {
            return IPaymentProviderFabric.PaymentType.Advanced
        }
        return when (val paymentType = tariff.payment?.paymentType) {
            IInstantPayment.PaymentType.GooglePlay -> IPaymentProviderFabric.PaymentType.GooglePlay
            IInstantPayment.PaymentType.AppGallery -> IPaymentProviderFabric.PaymentType.AppGallery
            IInstantPayment.PaymentType.BankCard -> IPaymentProviderFabric.PaymentType.BankCard
            IInstantPayment.PaymentType.Sbp -> IPaymentProviderFabric.PaymentType.Sbp
            IInstantPayment.PaymentType.Coins -> IPaymentProviderFabric.PaymentType.Coins
            is IInstantPayment.PaymentType.Other -> {
                // Keeps the provider code from the tariff's payment type.
                IPaymentProviderFabric.PaymentType.Other(paymentType.code)
            }
            else -> IPaymentProviderFabric.PaymentType.Advanced
        }
    }

    private fun onShowcaseWithoutMarket(showcase: ShowCase) {
        log("On showcase without native market")
        trace.markMarketUnavailable()
        showcaseStatus.postValue(Status(state = LoadingState.ERROR, statusData = showcase))
        // Unlike a plain load error, this both publishes the showcase and reports a
        // MARKET_UNAVAILABLE purchase error.
        onPurchaseError(ISaleFlow.ErrorType.MARKET_UNAVAILABLE)
    }

    private fun requestShowcase() {
        log("Showcase request...")
        // Base state is reset and a fresh tracer is started before the request is marked, so each
        // showcase attempt gets its own trace.
        reset()
        // The tag is the subclass trace tag plus a suffix; for traceTag "VipPresent" it becomes
        // "VipPresentShowcase[3]".
        trace = FlowTracer(traceTag + "Showcase[3]", tracer).apply {
            start()
        }
        clientRequestState.showcaseRequested = true
        checkPendingShowcaseLoad()
    }

    /**
     * Posts ERROR with no showcase, and reports a purchase error only when an error type is
     * passed.
     */
    fun onShowcaseLoadError(error: ISaleFlow.ErrorType? = null) {
        // Undoes the feature that the UNAVAILABLE market result switched on, so it does not
        // outlive a failed load.
        if (clientRequestState.isMarketUnavailable) {
            // it was temporary feature set. showcase was loaded with error so disable flag.
            apiFeatureProvider.disable(Feature.SHOWCASE_ADVANCED_PAYMENT_ONLY)
        }
        trace.failBillingRetry()
        showcaseStatus.postValue(Status(LoadingState.ERROR))
        error?.let { onPurchaseError(it) }
    }

    fun onShowcaseLoaded(showcase: ShowCase) {
        log("Showcase loaded: $showcase")
        currentShowcase = showcase

        // Without a market the tariff updater is skipped entirely.
        if (clientRequestState.isMarketUnavailable) {
            log("Showcase was loaded but market is unavailable so notify client without tariff updating")
            onShowcaseWithoutMarket(showcase)
            return
        }

        tariffUpdater = paymentFabric.createTariffUpdater(showcase)
        log("Update showcase tariff with updater $tariffUpdater")
        tariffUpdater?.requestShowcase(object :
            BaseTariffUpdater.Callback<ShowCase> {
            override fun onError(marketIssue: Boolean, showcase: ShowCase) {
                loge("TariffUpdaterCallback. On showcase tariffs update error. MarketIssue: $marketIssue")
                // A market issue still publishes the showcase as ERROR, without a purchase error;
                // any other failure goes through the load-error path with no showcase.
                if (marketIssue) {
                    onShowcaseWithoutTariffsUpdate(showcase)
                } else {
                    onShowcaseLoadError()
                }
            }

            override fun onSuccess(showcase: ShowCase) {
                log("TariffUpdaterCallback. On showcase tariffs updated!")
                log("TariffUpdaterCallback. Showcase updated: $showcase")
                // The refreshed showcase replaces the one from the load, so later purchase
                // requests use the updated tariffs.
                currentShowcase = showcase
                trace.markNotInterested()
                showcaseStatus.postValue(Status(LoadingState.SUCCESS, currentShowcase))
            }
        })
    }

    fun onShowcaseWithoutTariffsUpdate(showcase: ShowCase?) {
        log("On showcase without tariffs update")
        trace.markTariffsNotUpdated()
        showcaseStatus.postValue(Status(LoadingState.ERROR, showcase))
    }

    override val showcaseData: LiveData<Status<ShowCase>?>
        get() = showcaseStatus

    override fun showcase() {
        log("Checking market availability...")
        checkMarketAndLoadShowcase()
    }

    /**
     * Loads only if a showcase request is still pending; otherwise it only logs.
     */
    override fun startFresh(message: String?, errorMessage: String?) {
        message?.let { log("Start fresh flow loading. Description: $it") }
        errorMessage?.let { logstatee(it) }
        checkPendingShowcaseLoad()
    }

    /**
     * Returns null until a showcase is loaded. When the product has no tariff, the payment type is
     * Advanced and productId is null.
     */
    override fun constructPurchaseRequest(product: Product, payload: Payload, advancedPayment: Boolean, isRawProduct: Boolean): PurchaseRequest? {
        currentShowcase?.let { showcase ->
            return PurchaseRequest(
                orderId = showcase.orderId,
                serviceId = showcase.serviceId,
                paymentType = product.tariff?.let { mapToPaymentFabric(it) } ?: IPaymentProviderFabric.PaymentType.Advanced,
                payloadVolume = payload.quantity,
                advancedPayment = advancedPayment,
                renewable = showcase.renewable,
                productId = product.tariff?.payment?.productId,
                isRawProduct = isRawProduct
            )
        }
        return null
    }

}
