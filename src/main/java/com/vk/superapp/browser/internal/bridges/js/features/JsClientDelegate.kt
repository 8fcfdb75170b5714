/*
 * Answers a mini app's JavaScript bridge requests for a signed hash, auth and silent tokens,
 * email, phone number, user info and in-app purchases, replying through the bridge's sendSuccess
 * and sendError. Each public method first checks the raw data string with bridge.validate for its
 * JsApiMethodType and returns without a reply when that fails; most of them track the call in the
 * presenter's analytics before that check. Token requests go to authDelegate, email and phone
 * requests start a command found in the presenter's commandHub, and hash, user info and purchase
 * requests subscribe to SuperAppApi calls. Purchases pass a platform check and a Google Play
 * services check before startPurchase turns the PurchaseResult into a reply.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.superapp.bridges.SuperappPurchasesBridge.PurchaseResult
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.data.BDateVisibility
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.SuperAppApi
import unnamed.untilDestroy

/**
 * Holds the bridge used for validation and replies, and the authDelegate that token requests are
 * forwarded to; both are open so a subclass can override them.
 */
internal open class JsClientDelegate(
    open val bridge: JsVkBrowserCoreBridge,
    open val authDelegate: JsAuthDelegate
) {

    /**
     * Asks the API to sign the request's payload for the presenter's user; a successful reply
     * always has sign and ts, and adds payload and edu_sign only when they are non-empty.
     */
    fun requestHash(data: String?) {
        if (!bridge.validate(JsApiMethodType.CREATE_HASH, data)) return
        try {
            // optString does not throw when the payload key is absent, so only malformed JSON
            // reaches the catch below.
            val payload = JSONObject(data).optString("payload")
            SuperAppApi.getApi().app.getSignedHash(bridge.presenter?.userId!!, payload)
                .subscribe({
                    val json = JSONObject().put("sign", it.sign).put("ts", it.ts)
                    if (!it.payload.isNullOrEmpty()) json.put("payload", it.payload)
                    if (!it.eduSign.isNullOrEmpty()) json.put("edu_sign", it.eduSign)
                    bridge.sendSuccess(JsApiMethodType.CREATE_HASH, json)
                }, {
                    // An IllegalArgumentException from the request becomes INVALID_PARAMS; any
                    // other error is passed to sendError unchanged.
                    if (it is IllegalArgumentException) {
                        bridge.sendError(JsApiMethodType.CREATE_HASH, VkAppsErrors.Client.INVALID_PARAMS)
                    } else {
                        bridge.sendError(JsApiMethodType.CREATE_HASH, it)
                    }
                }).untilDestroy(bridge.presenter?.view)
        } catch (e: JSONException) {
            bridge.sendError(JsApiMethodType.CREATE_HASH, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun requestAuthToken(data: String) {
        // Tracking happens before validation, so calls that fail validation are counted too.
        bridge.presenter?.analytics?.track(JsApiMethodType.GET_AUTH_TOKEN.methodName())
        if (!bridge.validate(JsApiMethodType.GET_AUTH_TOKEN, data)) return

        authDelegate.handleGetAuthToken(data, false, JsApiMethodType.GET_AUTH_TOKEN)
    }

    /**
     * Starts the EMAIL command with the user id as its parameter; this method sends no reply of
     * its own.
     */
    fun requestEmail(data: String?) {
        bridge.presenter?.analytics?.track(JsApiMethodType.GET_EMAIL.methodName())
        if (!bridge.validate(JsApiMethodType.GET_EMAIL, data)) return

        bridge.presenter?.let {
            // The command is started on a later handler pass with zero delay, and commandHub is
            // looked up through the presenter again at that time, so nothing starts if the
            // presenter is gone by then.
            ThreadUtils.postToHandler(delay = 0L, runnable = {
                bridge.presenter?.commandHub?.find(VkUiCommand.EMAIL)?.run { setParam(it.userId.toString()); start() }
            })
        }
    }

    /**
     * Same flow as requestEmail, using the PHONE command.
     */
    fun requestPhoneNumber(data: String?) {
        bridge.presenter?.analytics?.track(JsApiMethodType.GET_PHONE_NUMBER.methodName())
        if (!bridge.validate(JsApiMethodType.GET_PHONE_NUMBER, data)) return

        bridge.presenter?.let {
            ThreadUtils.postToHandler(delay = 0L, runnable = {
                bridge.presenter?.commandHub?.find(VkUiCommand.PHONE)?.run { setParam(it.userId.toString()); start() }
            })
        }
    }

    /**
     * After tracking and validation, the raw data is handed to handleGetTokens together with the
     * method type.
     */
    fun requestSilentToken(data: String) {
        bridge.presenter?.analytics?.track(JsApiMethodType.GET_SILENT_TOKEN.methodName())
        val method = JsApiMethodType.GET_SILENT_TOKEN
        if (!bridge.validate(method, data)) return
        authDelegate.handleGetTokens(data, method)
    }

    fun requestUserInfo(data: String?) {
        bridge.presenter?.analytics?.track(JsApiMethodType.GET_USER_INFO.methodName())
        if (!bridge.validate(JsApiMethodType.GET_USER_INFO, data)) return
        try {
            val json = data?.let { JSONObject(it) }
            // A missing user_id gives 0 from optLong, and a null data string also gives 0.
            val appId = json?.optLong("user_id") ?: 0L

            // Without a presenter, 0 is passed as the first argument.
            SuperAppApi.getApi().users.getUserInfo(bridge.presenter?.userId ?: 0L, appId)
                .subscribe({ responseObject ->
                    val response = responseObject.optJSONArray("response")?.get(0) as JSONObject?
                    val visibility = BDateVisibility.fromValue(response?.optInt("bdate_visibility"))
                    // The response object is edited in place before it is sent, so the birth date
                    // the mini app receives follows bdate_visibility.
                    response?.let {
                        if (it.has("bdate")) {
                            when (visibility) {
                                BDateVisibility.HIDE -> {
                                    it.remove("bdate")
                                }
                                BDateVisibility.HIDE_YEAR -> {
                                    // Drops the leading year part of the date
                                    val bdate = it.getString("bdate")
                                    // Only values with at least three dot-separated parts are
                                    // changed; drop(1) removes the first part, so "10.5.1990"
                                    // becomes "5.1990" and "5.1990" stays as is.
                                    val split = bdate.split(".")
                                    if (split.size >= 3) {
                                        it.put("bdate", split.drop(1).joinToString("."))
                                    }
                                }
                                else -> {
                                    // no-op
                                }
                            }
                        }
                    }
                    bridge.sendSuccess(JsApiMethodType.GET_USER_INFO, response!!)
                }, {
                    bridge.sendError(JsApiMethodType.GET_USER_INFO, it)
                }).also { task -> bridge.presenter?.view?.addDisposable(task) }
        } catch (ex: Exception) {
            // Any exception while parsing data or starting the request is reported as
            // INVALID_PARAMS and logged.
            bridge.sendError(JsApiMethodType.GET_USER_INFO, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.logThrowable(ex)
        }
    }

    fun requestPurchase(data: String) {
        val method = JsApiMethodType.IN_APP_PURCHASE
        if (!bridge.validate(method, data)) return
        // The request fails with UNSUPPORTED_PLATFORM unless getSupportedPlatforms contains the
        // presenter's userId.
        if (SuperAppApi.getPurchases().getSupportedPlatforms().contains(bridge.presenter?.userId).not()) {
            bridge.sendError(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }
        try {
            val jsonData = JSONObject(data)
            // getString throws for a missing key, which the catch below reports as INVALID_PARAMS.
            val merchantProductId = jsonData.getString("merchant_product_id")

            val purchaseTypeJson = jsonData.getString("purchase_type")
            val purchaseType = MiniAppPaymentType.parse(purchaseTypeJson)

            (bridge.presenter?.view?.getViewContext() as? Activity)?.let {
                // These checks run only when the view context is an Activity; otherwise nothing
                // further happens and no reply is sent.
                val isGooglePlayServicesNotAvailable =
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        it
                    ) != ConnectionResult.SUCCESS
                // Missing Play services or unavailable purchases both report UNSUPPORTED_PLATFORM
                // with the is_google_services_unavailable flag set to true.
                if (isGooglePlayServicesNotAvailable || !SuperAppApi.getPurchases().isPurchaseAvailable()) {
                    bridge.sendError(
                        method,
                        VkAppsErrors.Client.UNSUPPORTED_PLATFORM,
                        customData = Pair("is_google_services_unavailable", true)
                    )
                    return
                }

                // An empty product id is rejected before any purchase flow starts.
                if (merchantProductId.isNullOrEmpty()) {
                    bridge.sendError(
                        method,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                } else {
                    startPurchase(merchantProductId, purchaseType, it)
                }
            }
        } catch (ex: Exception) {
            bridge.sendError(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    /**
     * Starts the purchase flow for the product and observes its result on the Android main thread,
     * mapping each PurchaseResult to one bridge reply.
     */
    private fun startPurchase(productId: String, type: MiniAppPaymentType, activity: Activity) {
        SuperAppApi.getPurchases()
            .purchaseProduct(productId, type, activity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { purchaseRequestResult ->
                    when (purchaseRequestResult.result) {
                        PurchaseResult.SUCCESS -> {
                            val responseObject = JSONObject().apply {
                                put("result", true)
                                // order_id is added only when the result carries one, so a success
                                // reply may hold just result true.
                                purchaseRequestResult.orderId?.let { orderId ->
                                    put("order_id", orderId)
                                }
                            }
                            bridge.sendSuccess(
                                JsApiMethodType.IN_APP_PURCHASE,
                                responseObject
                            )
                        }
                        // A cancelled purchase is reported as USER_DENIED.
                        PurchaseResult.CANCEL ->
                            bridge.sendError(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.USER_DENIED)
                        // An unavailable item is reported as INVALID_PARAMS with the
                        // item_unavailable flag, so the mini app can tell it apart from bad input.
                        PurchaseResult.UNAVAILABLE ->
                            bridge.sendError(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS, customData = Pair("item_unavailable", true))
                        PurchaseResult.CONNECTION_LOST ->
                            bridge.sendError(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.CONNECTION_LOST)
                        else ->
                            bridge.sendError(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.UNKNOWN_ERROR)
                    }
                },
                {
                    // Any error from the purchase stream is reported as INVALID_PARAMS, not as the
                    // error itself.
                    bridge.sendError(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS)
                }
            )
    }
}
