/*
 * Sends analytics events to the statistics backend, either through callback-based calls on the
 * network manager or, for showcase prices, through a suspending API call. Each callback method
 * builds an anonymous NullableApiResponse wrapper. The wrapper turns any response, including a
 * null one, into onSuccess with an empty message and passes errors on to onError. It gets the
 * caller's callback back through findCallback, and the request is handed to bindAndExecute
 * together with that callback. The price report instead maps a showcase and its products into a
 * request body and returns a Result.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IImpressionsProduct
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopProduct
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopShowcase
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
import ru.lorrevio.client.core_module.products.showcase.topup.ICoinsPack
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.coubstat.CoubstatClickhouseType
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.model.coubstat.CoubstatShowcaseType
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CoubstatShowcasePrice
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CoubstatShowcasePricesEventRequest
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

/**
 * One injected instance, holding the network manager for callback-style events and the Api6 client
 * for the suspending price report.
 */
@Singleton
class AnalyticsController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val api: Api6
) : BaseController() {

    /**
     * No-op callback used as the default for sendCoubstatEvents and sendCoubstatOpenEvent, so
     * callers that don't need the outcome can omit it; sendCoubstatClickhouseEvent defaults to
     * Callbacks.ApiCallback.EMPTY instead.
     */
    private val emptyCallback = object : Callbacks.ApiCallback {
        override fun onSuccess(successMessage: String) {
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
        }
    }

    /**
     * Sends an event with the fixed CLICK type; a response with data and a null response both
     * reach the caller as onSuccess("").
     */
    fun sendCoubstatClickEvent(eventId: CoubstatEventId, eventSource: CoubstatFromEvent, callback: Callbacks.ApiCallback) {
        LogHelper.logVerbose(TAG, "Send coubstat event")

        // The wrapper does not store the caller's callback; getCallback asks findCallback with
        // this wrapper, and bindAndExecute below receives both the request and the callback.
        val apiCallback = object : BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            // A null body counts as success, so the caller sees the same onSuccess("") as when
            // data arrives.
            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)
        }
        // The wrapper has to exist before this call because sendCoubstatFromEvent takes it as an
        // argument; the request it returns then goes to bindAndExecute with the caller's callback.
        bindAndExecute(
            networkManager.sendCoubstatFromEvent(CoubstatEventType.CLICK, eventId, eventSource, apiCallback), callback)
    }

    /**
     * Функция для отправки данных о событии в продукте на базе clickhouse
     */
    fun sendCoubstatClickhouseEvent(eventId: CoubstatEventId, eventSource: CoubstatFromEvent, eventType: CoubstatClickhouseType, callback: Callbacks.ApiCallback = Callbacks.ApiCallback.EMPTY) {
        LogHelper.logVerbose(TAG, "Send coubstat clickhouse event of '$eventId' with type '$eventType'")

        val apiCallback = object : BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)
        }
        // Unlike sendCoubstatClickEvent, the event type here is the caller's
        // CoubstatClickhouseType rather than a fixed CLICK.
        bindAndExecute(networkManager.sendCoubstatFromEvent(eventType, eventId, eventSource, apiCallback), callback)
    }

    fun sendCoubstatEntityEvent(eventId: CoubstatEventId, eventSource: CoubstatFromEvent, entityId: Long, callback: Callbacks.ApiCallback) {
        LogHelper.logVerbose(TAG, "Send coubstat event of '$eventId' with entity #$entityId")

        val apiCallback = object : BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)
        }
        // The entity id goes in as its decimal string, so 42 becomes "42". It sits in the first
        // argument slot, where the other methods pass an event type, which selects a different
        // overload of sendCoubstatFromEvent.
        bindAndExecute(networkManager.sendCoubstatFromEvent(entityId.toString(), eventId, eventSource, apiCallback), callback)
    }

    /**
     * Takes a CoubstatEventSource and calls networkManager.sendCoubstatEvent, not the
     * CoubstatFromEvent variant the other methods use, and logs through logTrace rather than
     * LogHelper.
     */
    fun sendCoubstatEvents(eventId: CoubstatEventId, eventSource: CoubstatEventSource, eventType: CoubstatEventType, callback: Callbacks.ApiCallback = emptyCallback, muteAllNotices: Boolean = false) {
        logTrace("Send coubstat events: '$eventId': from='$eventSource'; type='$eventType'")

        val callback1 = object : BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)
        }
        // With muteAllNotices set, only the String filter is replaced with one from
        // FilterAlgorithm.createAll; the Int filter keeps the wrapper's default.
        if (muteAllNotices) {
            callback1.setStringFilter(FilterAlgorithm.createAll<String>())
        }
        bindAndExecute(networkManager.sendCoubstatEvent(eventType, eventId, eventSource, callback1), callback)
    }

    /**
     * Same flow as sendCoubstatClickEvent, but the caller chooses the CoubstatEventType.
     */
    fun sendCoubstatEvent(eventId: CoubstatEventId, eventSource: CoubstatFromEvent, eventType: CoubstatEventType, callback: Callbacks.ApiCallback) {
        LogHelper.logVerbose(TAG, "Send coubstat event of '$eventId'")

        val apiCallback = object : BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)
        }
        bindAndExecute(networkManager.sendCoubstatFromEvent(eventType, eventId, eventSource, apiCallback), callback)
    }

    fun sendCoubstatOpenEvent(eventId: CoubstatEventId, eventSource: CoubstatFromEvent, callback: Callbacks.ApiCallback = emptyCallback, muteAllApiErrors: Boolean = false) {
        LogHelper.logVerbose(TAG, "Send coubstat event")

        val callback1 = object : BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                callback.onSuccess("")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)
        }
        // Unlike sendCoubstatEvents, muting here sets createAll filters for both Int and String,
        // and the event type is always OPEN.
        if (muteAllApiErrors) {
            callback1.setIntFilter(FilterAlgorithm.createAll<Int>())
            callback1.setStringFilter(FilterAlgorithm.createAll<String>())
        }
        bindAndExecute(networkManager.sendCoubstatFromEvent(CoubstatEventType.OPEN, eventId, eventSource, callback1), callback)
    }

    /**
     * Returns Failure without any network call when the showcase is none of the listed kinds.
     * Otherwise it builds one price entry per product and returns the API result with its body
     * dropped by toEmptyResult.
     */
    suspend fun <Product : IProduct> sendCoubstatShowcasePricesEvent(showcase: IServiceShowcase<Product>, categoryId: Int? = null): Result<EmptyData> {
        // Branches are tested top to bottom, so a showcase that implements several of these
        // interfaces gets the first matching type.
        val type = when (showcase) {
            is IFeaturedPhotosShowcase -> CoubstatShowcaseType.SHOWCASE_FEATURED_PHOTO
            is IMakeTopShowcase -> CoubstatShowcaseType.SHOWCASE_MAKE_TOP
            is ITopupShowcase -> CoubstatShowcaseType.SHOWCASE_TOPUP
            is IVipSubscriptionShowcase -> CoubstatShowcaseType.SHOWCASE_VIP
            is IVipPresentShowcase -> CoubstatShowcaseType.SHOWCASE_VIP_GIFT
            is IGiftsShowcase -> CoubstatShowcaseType.SHOWCASE_GIFTS
            is ISuperLikeShowcase -> CoubstatShowcaseType.SHOWCASE_SUPERLIKE
            else -> return Result.Failure()
        }
        // The categoryId is used only for gift showcases; for every other showcase it is ignored.
        val products = when {
            showcase is IGiftsShowcase && categoryId != null -> {
                // Если подарков категории нет, берём все продукты витрины
                showcase.getGifts(categoryId) ?: showcase.products
            }
            else -> {
                showcase.products
            }
        }
        // Quantity per product: impressions use amount, coin packs use coins, and VIP products use
        // days. Make-top, super-like and gift products count as 1, and anything else counts as 0.
        // For example, a coin pack of 100 coins priced 2.5 becomes volume 100 and amount 2.5, with
        // its currency name.
        val prices = products.map { product ->
            val quantity: Int = when (product) {
                is IImpressionsProduct -> product.amount
                is ICoinsPack -> product.coins
                is IVipSubscriptionProduct -> product.days
                is IVipPresentProduct -> product.days
                is IMakeTopProduct, is ISuperLikeProduct, is IGift -> 1
                else -> 0
            }
            // A missing tariff or payment yields currency "" and price 0.0, so the product still
            // appears in the list rather than being skipped.
            val currencyName = product.tariff?.payment?.currencyName ?: ""
            val price = product.tariff?.payment?.price ?: 0.0
            CoubstatShowcasePrice(volume = quantity, amount = price, currency = currencyName)
        }
        // The request carries type.value and the prices in the same order as the products.
        val request = CoubstatShowcasePricesEventRequest(showcaseType = type.value, prices = prices)
        return api.sendCoubstatShowcasePricesEvent(request).toEmptyResult()
    }

    companion object {
        /**
         * Tag for the LogHelper.logVerbose calls, taken from the class's simple name.
         */
        private val TAG = AnalyticsController::class.java.simpleName
    }
}
