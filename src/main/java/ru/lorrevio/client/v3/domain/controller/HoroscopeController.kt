/*
 * Wraps the horoscope network calls. Each public request method builds a new response listener,
 * pairs it with a call from the network manager, and passes both, along with the caller's
 * callback, to bindAndExecute. Listeners find the caller's callback lazily through findCallback
 * and forward response fields or errors to it. Errors are forwarded only when isErrorResolvable is
 * false. After an order succeeds, the order listener sends a "proceed_order" statistics request
 * before reporting the order URL, and availability answers are also written to the session
 * settings gateway.
 */
package ru.lorrevio.client.v3.domain.controller

import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AvailabitlityAllowResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopeCompatiblePromoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopeOrderResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopePersonalPromoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * Injected as a singleton, so it keeps no per-request state; every request creates its own
 * listener object instead.
 */
@Singleton
class HoroscopeController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val sessionSettingsGateway: ISessionSettingsGateway
) : BaseController() {

    private fun createCompatibilityHoroscopeListener() : ApiResponseCallback<HoroscopeCompatiblePromoResponse> {
        return object :
            ControllerApiResponse<HoroscopeCompatiblePromoResponse>() {


            /**
             * Lazy, so findCallback runs once, on the first access from handleResponse or
             * processError, and the result is cached for this listener. The safe cast yields null
             * if the found callback has another type, and then nothing is delivered.
             */
            private val compatiblePromoCallback: Callbacks.CompatiblePromoCallback? by lazy {
                findCallback(this) as? Callbacks.CompatiblePromoCallback
            }

            /**
             * Each argument is null when responseData or that field is null, so the callback must
             * accept missing recipient, target or preview text.
             */
            override fun handleResponse(responseData: HoroscopeCompatiblePromoResponse?) {
                compatiblePromoCallback?.apply {
                    onCompatiblePromoLoaded(
                        responseData?.recipient,
                        responseData?.target,
                        responseData?.previewText
                    )
                }
            }

            /**
             * When isErrorResolvable is true, the error is neither logged nor forwarded here.
             */
            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    compatiblePromoCallback?.let {
                        LogHelper.logDebug(TAG, "Get horoscope error")
                        compatiblePromoCallback!!.onError(processErrorInfo)
                    }
                }
            }

        }
    }

    private fun createCompatibilityHoroscopeOrderListener() : ApiResponseCallback<HoroscopeOrderResponse> {
        return object : ControllerApiResponse<HoroscopeOrderResponse>() {

            private val orderCallback: Callbacks.OrderCallback? by lazy {
                findCallback(this) as? Callbacks.OrderCallback
            }

            override fun handleResponse(responseData: HoroscopeOrderResponse?) {
                // The statistics request gets empty callbacks, so its result and failures are
                // discarded. The order callback below is notified whatever the statistics outcome.
                requestEvent(DEFAULT_EVENT, object : Callbacks.ObjectCallback<RetrofitResponseApi6> {
                    override fun onError(error: ProcessErrorInfo?) {

                    }

                    override fun onObjectLoaded(result: RetrofitResponseApi6?) {
                    }

                })
                orderCallback?.onOrderCreated(responseData?.url)
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    orderCallback?.let {
                        LogHelper.logDebug(TAG, "Get horoscope error")
                        orderCallback!!.onError(processErrorInfo)
                    }
                }
            }

        }
    }


    /**
     * Mirrors the compatibility listener, but the personal promo has no target, so only recipient
     * and preview text are passed on.
     */
    private fun createHoroscopeListener(): ApiResponseCallback<HoroscopePersonalPromoResponse> {
        return object : ControllerApiResponse<HoroscopePersonalPromoResponse>() {

            private val personalPromoCallback: Callbacks.PersonalPromoCallback? by lazy {
                findCallback(this) as? Callbacks.PersonalPromoCallback
            }

            override fun handleResponse(responseData: HoroscopePersonalPromoResponse?) {
                personalPromoCallback?.let {
                    it.onPersonalPromoLoaded(responseData?.recipient, responseData?.previewText)
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    personalPromoCallback?.let {
                        LogHelper.logDebug(TAG, "Get horoscope error")
                        personalPromoCallback!!.onError(processErrorInfo)
                    }
                }
            }
        }
    }

    /**
     * Same flow as the compatibility order listener, except that the statistics hit goes through
     * requestEventAlt, which sends the personal horoscope statistic.
     */
    private fun createPersonalHoroscopeOrderListener(): ApiResponseCallback<HoroscopeOrderResponse> {
        return object : ControllerApiResponse<HoroscopeOrderResponse>() {

            private val orderCallback: Callbacks.OrderCallback? by lazy {
                findCallback(this) as? Callbacks.OrderCallback
            }

            override fun handleResponse(responseData: HoroscopeOrderResponse?) {
                requestEventAlt(DEFAULT_EVENT, object : Callbacks.ObjectCallback<RetrofitResponseApi6> {
                    override fun onError(error: ProcessErrorInfo?) {}
                    override fun onObjectLoaded(result: RetrofitResponseApi6?) {}
                })
                orderCallback?.let {
                    orderCallback!!.onOrderCreated(responseData?.url)
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    orderCallback?.let {
                        LogHelper.logDebug(TAG, "Get horoscope error")
                        orderCallback!!.onError(processErrorInfo)
                    }
                }
            }
        }
    }

    /**
     * Shared by both statistics requests. Each call to this method yields a separate listener,
     * which forwards the raw RetrofitResponseApi6 unchanged.
     */
    private fun createstatHitOrderPersonalHoroscopeListener(): ApiResponseCallback<RetrofitResponseApi6> {
        return object : ControllerApiResponse<RetrofitResponseApi6>() {

            private val objectCallback: Callbacks.ObjectCallback<RetrofitResponseApi6>? by lazy {
                // Because of generic type erasure, as? checks only that the object is an
                // ObjectCallback, not its type argument.
                findCallback(this) as? Callbacks.ObjectCallback<RetrofitResponseApi6>
            }

            override fun handleResponse(responseData: RetrofitResponseApi6?) {
                objectCallback?.let {
                    objectCallback!!.onObjectLoaded(responseData)
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    objectCallback?.let {
                        LogHelper.logDebug(TAG, "Get horoscope error")
                        objectCallback!!.onError(processErrorInfo)
                    }
                }
            }
        }
    }

    /**
     * The listener never holds the callback passed here directly. bindAndExecute receives it next
     * to the call, and the listener reaches a callback through findCallback once a result or error
     * arrives.
     */
    fun requestCompatiblePromo(userId: Long, callback: Callbacks.CompatiblePromoCallback) {
        networkManager?.run {
            bindAndExecute(
                getAstrostarCompatibilityPromo(userId, createCompatibilityHoroscopeListener()),
                callback
            )
        }
    }

    /**
     * Asks whether horoscopes are available and stores the answer in the session settings; the
     * callback hears of success or error.
     */
    fun loadAvailability(callback: Callbacks.ApiSuccessCallback) {
        // HoroscopeAvailableApiCallback is an inner class, which gives it access to
        // sessionSettingsGateway for storing the answer.
        networkManager?.run {
            bindAndExecute(getHoroscopeAllowed(HoroscopeAvailableApiCallback()), callback)
        }
    }

    /**
     * Takes no user id: the personal promo request is built only from the listener.
     */
    fun requestPersonalPromo(callback: Callbacks.PersonalPromoCallback) {
        networkManager?.run {
            bindAndExecute(getAstrostarPersonalPromo(createHoroscopeListener()),
            callback)
        }
    }


    /**
     * Unlike requestPersonalOrder, this takes a userId, which is passed to
     * orderCompatibilityHoroscope together with email, name and birth date.
     */
    fun requestCompatibilityOrder(
        userId: Long,
        email: String,
        name: String,
        birthDate: Date,
        callback: Callbacks.OrderCallback
    ) {
        networkManager?.run {
            bindAndExecute(
                orderCompatibilityHoroscope(userId, email, name, birthDate, createCompatibilityHoroscopeOrderListener()),callback
            )
        }
    }

    /**
     * On success the URL from HoroscopeOrderResponse reaches the OrderCallback, after the personal
     * statistics hit has been sent.
     */
    fun requestPersonalOrder(
        email: String,
        name: String,
        birthDate: Date,
        callback: Callbacks.OrderCallback
    ) {
        networkManager?.run {
            bindAndExecute(orderPersonalHoroscope(email, name, birthDate, createPersonalHoroscopeOrderListener()),
            callback)
        }
    }

    /**
     * Called only from the compatibility order listener after a successful order. The event string
     * is always DEFAULT_EVENT there.
     */
    private fun requestEvent(event: String, callback: Callbacks.ObjectCallback<RetrofitResponseApi6>) {
        networkManager?.run {
            bindAndExecute(
                sendCompatibilityStat(event, createstatHitOrderPersonalHoroscopeListener()),
                callback
            )
        }
    }

    /**
     * Counterpart of requestEvent for personal orders. It calls sendPersonalHoroscopeStat instead
     * of sendCompatibilityStat and uses the same shared listener factory.
     */
    private fun requestEventAlt(event: String, callback: Callbacks.ObjectCallback<RetrofitResponseApi6>) {
        networkManager?.run {
            bindAndExecute(
                sendPersonalHoroscopeStat(event, createstatHitOrderPersonalHoroscopeListener()),
                callback
            )
        }
    }

    inner class HoroscopeAvailableApiCallback :
        ControllerApiResponse<AvailabitlityAllowResponse>(null, null) {

        /**
         * Resolved on first use. If no ApiSuccessCallback is found, both handlers skip their work
         * entirely, including the write to session settings.
         */
        private val successCallback: Callbacks.ApiSuccessCallback? by lazy {
            findCallback(this) as? Callbacks.ApiSuccessCallback
        }

        /**
         * An unresolvable error stores availability as false before onError is called, so later
         * reads of the session setting treat horoscopes as unavailable.
         */
        override fun processError(processErrorInfo: ProcessErrorInfo) {
            if (!isErrorResolvable) {
                successCallback?.let {
                    LogHelper.logDebug(TAG, "Get horoscope availability error")
                    sessionSettingsGateway.setHoroscopeAvailability(false)
                    successCallback!!.onError(processErrorInfo)
                }
            }
        }

        override fun handleResponse(responseData: AvailabitlityAllowResponse?) {
            successCallback?.let {
                // A null response or a null isAvailable is stored as false. For example, a
                // response with isAvailable = true stores true, and onSuccess follows.
                sessionSettingsGateway.setHoroscopeAvailability(
                    responseData?.isAvailable ?: false
                )
                successCallback!!.onSuccess()
            }
        }

    }

    /**
     * TAG is the class's simple name and tags the debug logs written by every listener here.
     */
    companion object {
        private val TAG = HoroscopeController::class.java.simpleName
        /**
         * Event name sent by both statistics requests after any successful order.
         */
        private const val DEFAULT_EVENT = "proceed_order"
    }
}
