/*
 * Drives billing flows against the sales API: it loads product showcases and their tariffs, places
 * orders for each purchasable service, and requests payments, payment type lists and payment
 * forms. Most public methods follow one pattern: log the request, build one or two response
 * listeners, get a prepared call from MambaNetworkCallsManager, and pass it with the caller's
 * callback to bindAndExecute from BaseController. Showcase loads create a Ref.ObjectRef holder
 * shared by a tariffs listener and a showcase listener. The tariffs listener must be built first,
 * because the showcase listener receives it as a constructor argument. Two methods instead call
 * Api6 suspend functions directly, and TariffsCallback is a base class for tariff responses that
 * rejects empty tariff lists.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.products.payment.IPaymentForm
import ru.lorrevio.client.core_module.products.payment.IPaymentTypeList
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IImpressionsProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeOrderPayload
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionShowcase
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentRequestParams
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentV2Request
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.FeaturedPhotosServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift.GiftsServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop.MakeTopShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike.SuperLikeShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.topup.TopupServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.vip.VipPresentShowcase
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.BaseController
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter

/**
 * Held as one injected instance, so every caller shares the same network manager, Api6 client and
 * coroutine scopes. It keeps no per-request state of its own; each request builds fresh listeners
 * and holders.
 */
@Singleton
class ServiceSalesController @Inject constructor(
        internal val networkCallsManager: MambaNetworkCallsManager,
        private val api6: Api6,
        private val scopes: Scopes
) : BaseController() {

    /**
     * Each purchasable service is identified by the string in its id, which isShowcaseAvailable
     * sends to the API. For example, Coins sends "topup" and VipGift sends "vipPresent".
     */
    sealed class Service(val id: String) {

        object Coins : Service("topup")
        object MakeTop : Service("maketop")
        object FeaturedPhotos : Service("featured-photos")
        object Gifts : Service("gifts")
        object VipSub : Service("vipSub")
        object VipGift : Service("vipPresent")
    }

    /**
     * Payment providers keyed by the string id the backend uses, for example GooglePlay maps to
     * "GooglePlay" and BankCard to "BankCards".
     */
    sealed class PaymentProvider(val id: String) {
        object Unknown : PaymentProvider("Unknown")

        object AppGallery : PaymentProvider("HuaweiStore")

        object GooglePlay : PaymentProvider("GooglePlay")

        object BankCard : PaymentProvider("BankCards")

        object MobileId : PaymentProvider("MobileId")
    }

    /**
     * Suspends until the availability check returns, and yields true only when the status derived
     * from the response reports success; every other status gives false.
     */
    suspend fun isShowcaseAvailable(service: Service): Boolean =
            api6.checkShowcaseAvailability(service.id, null).toStatus(true).isSuccess

    /**
     * Makes request to show-case API and provides callback
     * with its data.
     */
    fun getVipSubscriptionShowcase(caller: SalesCaller,
                                   callback: Callbacks.GetVipShowcaseCallback) {
        logInfo("Get vip subscription showcase...")

        // One mutable holder shared by both listeners below, so whatever one of them stores in it
        // is visible to the other during the same request.
        val showcase = Ref.ObjectRef<VipSubscriptionShowcase>()
        val subscriptionListener = VipSubscriptionTariffsListener(
                showcase
        )
        // Receives the tariffs listener built just above, so that listener has to exist first; the
        // two listeners are linked only through this constructor and the shared holder.
        val listener = VipSubscriptionShowcaseListener(
                this,
                showcase,
                subscriptionListener
        )

        // The listener chain is attached to the call object that the network manager returns, and
        // bindAndExecute connects that call to the caller's callback.
        bindAndExecute(networkCallsManager.getVipSubscriptionShowcase(caller, listener), callback)
    }

    fun getTopupShowcase(caller: SalesCaller,
                         callback: Callbacks.NullSafetyObjectCallback<ITopupShowcase>
    ) {
        logInfo("Get topup showcase....")

        // A new holder is made on every call, so concurrent topup requests do not share showcase
        // state.
        val showcase = Ref.ObjectRef<TopupServiceShowcase>()

        val tariffsListener = TopupTariffsListener(showcase)
        val showcaseListener = TopupShowcaseListener(
                this,
                showcase,
                tariffsListener
        )

        bindAndExecute(networkCallsManager.getTopupServiceShowcase(caller, showcaseListener), callback)
    }

    fun getFeaturedPhotosShowcase(caller: SalesCaller?,
                                  callback: Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>
    ) {
        logInfo("Get featured photo showcase...")

        val showcase = Ref.ObjectRef<FeaturedPhotosServiceShowcase>()

        // Unlike the topup and VIP subscription tariffs listeners, this one also receives the
        // controller instance along with the shared holder.
        val tariffsListener = FeaturedPhotosTariffsListener(this, showcase)
        val showcaseListener = FeaturedPhotosShowcaseListener(
                this,
                showcase,
                tariffsListener
        )

        bindAndExecute(networkCallsManager.getFeaturedPhotosShowcase(caller, showcaseListener), callback)
    }

    fun getVipPresentShowcase(userId: Long,
                              caller: SalesCaller?,
                              callback: Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>
    ) {
        logInfo("Get vip present ...")

        val showcase = Ref.ObjectRef<VipPresentShowcase>()

        // Same holder-and-two-listener arrangement as the other showcase loads; userId is passed
        // only to the network call, not to either listener.
        val tariffsListener = VipPresentTariffsListener(this, showcase)
        val showcaseListener = VipPresentShowcaseListener(
                this,
                showcase,
                tariffsListener
        )

        bindAndExecute(
                networkCallsManager.getVipPresentShowcase(userId, caller, showcaseListener),
                callback
        )
    }

    fun getMakeTopServiceShowcase(caller: SalesCaller?,
                                  callback: Callbacks.MakeTopServiceShowcaseCallback) {
        logInfo("Get MakeTop showcase...")

        val showcase = Ref.ObjectRef<MakeTopShowcase>()
        // The MakeTop tariffs listener gets the controller and the shared holder, and is then
        // handed to the showcase listener.
        val tariffsListener = MakeTopTariffsListener(this, showcase)
        val showcaseListener = MakeTopShowcaseListener(
                this,
                showcase,
                tariffsListener
        )

        bindAndExecute(networkCallsManager.getMakeTopShowcase(caller, showcaseListener), callback)
    }

    fun getSuperLikeServiceShowcase(caller: SalesCaller?,
                                  userId: Long,
                                  callback: Callbacks.SuperLikeServiceShowcaseCallback) {
        logInfo("Get Super like showcase...")

        val showcase = Ref.ObjectRef<SuperLikeShowcase>()
        // Note the parameter order here is caller, then userId, unlike the gifts and VIP present
        // methods, which take userId first.
        val tariffsListener = SuperLikeTariffsListener(this, showcase)
        val showcaseListener = SuperLikeShowcaseListener(
            this,
            showcase,
            tariffsListener
        )

        bindAndExecute(networkCallsManager.getSuperLikeShowcase(caller, userId, showcaseListener), callback)
    }

    fun getGiftsServiceShowcase(userId: Long,
                                caller: SalesCaller?,
                                callback: Callbacks.GiftShowcaseCallback
    ) {
        logInfo("Get gifts photo showcase...")

        val showcase = Ref.ObjectRef<GiftsServiceShowcase>()

        // The gifts showcase uses the same chaining: tariffs listener first, then the showcase
        // listener wrapping it.
        val tariffsListener = GiftsTariffsListener(this, showcase)
        val listener = GiftsShowcaseListener(
                this,
                showcase,
                tariffsListener
        )

        bindAndExecute(networkCallsManager.getGiftsShowcase(
                userId,
                caller,
                listener
        ), callback)
    }

    fun placeVipSubscriptionOrder(orderId: String,
                                  days: Int,
                                  callback: Callbacks.PlaceOrderCallback
    ) {
        logInfo("Place vip subscription order request. Order#$orderId, days: $days")

        // Order placement needs no shared holder: a single listener built with only the controller
        // handles the whole response.
        val listener = PlaceVipSubscriptionOrderApiListener(this)
        bindAndExecute(networkCallsManager.orderVipSubscription(orderId, days, listener), callback)
    }

    fun placeVipPresentOrder(orderId: String,
                             userId: Long,
                             days: Int,
                             isHidden: Boolean,
                             callback: Callbacks.PlaceVipPresentOrder) {
        logInfo("Place vip present order. Vip present for $days days, orderId #$orderId")

        val listener = PlaceVipPresentOrderApiListener(this)
        bindAndExecute(
                networkCallsManager.sendVipPresent(
                        orderId,
                        userId,
                        days,
                        isHidden,
                        listener
                ), callback)
    }

    fun placeTopupOrder(orderId: String,
                        coins: Int,
                        callback: Callbacks.PlaceTopupOrder) {
        logInfo("Place topup order request. Order#$orderId, coins: $coins")

        val listener = PlaceTopupOrderApiListener(this)
        bindAndExecute(networkCallsManager.orderTopup(orderId, coins, listener), callback)
    }

    fun placeGiftOrder(orderId: String,
                       userId: Long,
                       giftId: Int,
                       text: String?,
                       isHidden: Boolean,
                       sourceScreen: String,
                       callback: Callbacks.PlaceGiftOrder
    ) {
        logInfo("Place gift order. Gift #$giftId, text $text, orderId #$orderId")

        val listener = PlaceGiftOrderApiListener(this)
        // The argument order passed to orderGift (text before giftId) differs from this method's
        // own parameter order, so both must be kept in step when either signature changes.
        bindAndExecute(networkCallsManager.orderGift(orderId, userId, text, giftId, isHidden, sourceScreen, listener), callback)
    }

    fun placeFeaturePhotoOrder(orderId: String,
                               photoId: Long,
                               product: IImpressionsProduct,
                               callback: Callbacks.PlaceFeaturePhotoOrder
    ) {
        logInfo("Place featured photo order. Photo #$photoId, Product $product, orderId #$orderId")

        // This is the only order listener that also receives the orderId, not just the controller.
        val listener = PlaceFeaturePhotoOrderApiListener(this, orderId)
        // Only product.amount reaches the network call; the rest of the product is used only in
        // the log line above.
        bindAndExecute(
                networkCallsManager.orderFeaturedPhotos(
                        orderId,
                        photoId,
                        product.amount,
                        listener
                ), callback)
    }

    fun placeMakeTopOrder(orderId: String, callback: Callbacks.PlaceMakeTopOrder) {
        logInfo("Place makeTop order. OrderId #$orderId")

        val listener = PlaceMakeTopOrderApiListener(this)
        bindAndExecute(networkCallsManager.orderMakeTop(orderId, listener), callback)
    }

    fun placeSuperLikeOrder(
        orderId: String,
        product: ISuperLikeProduct,
        payload: ISuperLikeOrderPayload,
        callback: Callbacks.PlaceSuperLikeOrder
    ) {
        logInfo("Place superlike order request. Order#$orderId")

        val listener = PlaceSuperLikeOrderApiListener(this)
        // Recipient user, photo and source come from the payload, while only the tariff id is
        // taken from the product.
        bindAndExecute(
            networkCallsManager.orderSuperLike(
                orderId,
                payload.getUserId(),
                payload.getPhotoId(),
                payload.getSource(),
                product.tariffId,
                listener
            ),
            callback
        )
    }

    fun requestAlternativePayment(orderId: String,
                                  callback: Callbacks.ApiSuccessCallback
    ) {
        logInfo("Request for alternative payment...")

        // Runs as a coroutine on the main scope instead of going through bindAndExecute, so the
        // callback is invoked directly from this block.
        scopes.mainScope.launch {
            val response = api6.requestSuspendAlternativePayment(orderId)
            // Any status other than success ends in onError with null, so callers get no error
            // details on this path.
            if (response.toStatus(false).isSuccess) {
                callback.onSuccess()
            } else {
                callback.onError(null)
            }
        }
    }

    /**
     * Method for compensate Orderless payment.
     *
     * @see {@link ServiceSalesController#provideOrderService(String, String, PaymentRequestParams, Callbacks.PaymentProvideCallback)}
     */
    fun provideOrderCompensation(
            paymentProviderId: String,
            params: PaymentRequestParams,
            callback: Callbacks.PaymentProvideCallback
    ) {
        logInfo("Request orderless service provide. Params [$params], type ($paymentProviderId) ")
        // The order id is null here, which is what separates this orderless compensation request
        // from provideOrderService, which passes the order id in the same position.
        val request = PaymentV2Request(paymentProviderId, null, params)
        val listener = ProvideOrderCompensationApiListener(this)
        // Uses the payment-or-compensate network call, whereas provideOrderService goes through
        // requestV2Payment.
        bindAndExecute(

                networkCallsManager.requestV2PaymentOrCompensate(request, listener),
                callback
        )
    }

    /**
     * Method for provide service order payment.
     */
    fun provideOrderService(
            orderId: String,
            paymentType: String,
            params: PaymentRequestParams,
            callback: Callbacks.PaymentProvideCallback
    ) {
        logInfo("Request order service provide . Params [$params], orderId='$orderId', type ($paymentType)")
        // Builds the request with the order id in place and delegates to makeServiceProvideRequest
        // for listener setup and execution.
        makeServiceProvideRequest(PaymentV2Request(paymentType, orderId, params), callback
        )
    }

    /**
     * Shared step for order-bound payment provision: pairs a fresh provide listener with the
     * requestV2Payment call.
     */
    private fun makeServiceProvideRequest(
            request: PaymentV2Request,
            callback: Callbacks.PaymentProvideCallback) {
        val listener = MakeServiceProvideApiListener(this)
        bindAndExecute(networkCallsManager.requestV2Payment(request, listener), callback)
    }

    /**
     * Fetches the payment types offered for a given order; the result reaches the caller through
     * the null-safety object callback.
     */
    fun getPaymentsList(orderId: String,
                        callback: Callbacks.NullSafetyObjectCallback<IPaymentTypeList>
    ) {
        logInfo("Get payments list for order #$orderId...")

        val listener = PaymentsListListener(this)
        bindAndExecute(networkCallsManager.getPaymentTypeList(orderId, listener), callback)
    }

    /**
     * Loads the payment form for a specific order and payment type, with the same
     * listener-and-bind pattern as the payment list.
     */
    fun getPaymentForm(paymentType: String,
                       orderId: String,
                       callback: Callbacks.NullSafetyObjectCallback<IPaymentForm>
    ) {
        logInfo("Get payment form for order #$orderId with payment type '$paymentType'")
        val listener = PaymentFormListener(this)
        bindAndExecute(networkCallsManager.getPaymentForm(paymentType, orderId, listener), callback)
    }

   /**
    * Base for listeners that receive a ServiceTariffsResponse and report to a controller callback
    * of type C. Subclasses only implement handleTariffs, which runs only after the tariff list is
    * confirmed non-empty.
    */
   abstract class TariffsCallback<C : Callbacks.ControllerCallback> : BaseController.OftenApiResponse<ServiceTariffsResponse, C>() {
        /**
         * Handle processed tariffs request.
         */
        abstract fun handleTariffs(data: ServiceTariffsResponse, callback: C)

        /**
         * Validates the response before handing it to the subclass.
         */
        override fun onResponse(responseData: ServiceTariffsResponse, callback: C) {
            val tariffs = responseData.tariffs
            // Both a null and an empty tariff list count as failure: the response is logged as an
            // exception and the callback receives onError with null, so handleTariffs is never
            // reached.
            if (tariffs.isNullOrEmpty()) {
                logException("Empty Tariffs Response: $responseData")
                callback.onError(null)
                return
            }

            logInfo("On Tariffs loaded: $responseData")

            handleTariffs(responseData, callback)
        }

        /**
         * API errors are logged at debug level and passed unchanged to the callback, so the caller
         * sees the original error info.
         */
        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: C) {
            logError("Unresolved API Rerror while loading tariffs: $processErrorInfo")
            callback.onError(processErrorInfo)
        }


        /**
         * The callback for this listener is looked up through ApiCallAdapter with the listener
         * itself as the key, and may be null.
         */
        override fun getCallback(): C? {
            return ApiCallAdapter.takeCallback<C>(this)
        }
    }

    /**
     * Logging helpers shared by the controller and its nested listener classes; all of them log
     * under the "Billing" group.
     */
    companion object {
        internal fun logInfo(msg: String) {
            logTraceGroup(getBillingTag(), msg)
        }

        internal fun logError(msg: String) {
            logDebugGroup(getBillingTag(), msg)
        }

        /**
         * Wraps the message in an IllegalStateException so it is reported through the throwable
         * logging path rather than as a plain message.
         */
        internal fun logException(msg: String) {
            LogHelper.logThrowable(getLogTag(), IllegalStateException(msg))
        }

        private fun getBillingTag() = "Billing"

        /**
         * Produces "[Billing] ServiceSalesController": the billing tag in brackets, a space, then
         * the simple class name.
         */
        internal fun getLogTag() = "[${getBillingTag()}] " + ServiceSalesController::class.java.simpleName
    }
}
