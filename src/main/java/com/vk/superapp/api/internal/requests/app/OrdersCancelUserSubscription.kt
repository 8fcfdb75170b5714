/*
 * Builds an orders.cancelUserSubscription request for one app and subscription with pending_cancel
 * set to 1. It maps the integer response to CancelResult, where 1 means SUCCESS and any other
 * value means ERROR.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject

internal class OrdersCancelUserSubscription(appId: Int, subscriptionId: Int) :
    VKRequest<OrdersCancelUserSubscription.CancelResult>("orders.cancelUserSubscription") {

    init {
        addParam("app_id", appId)
        addParam("subscription_id", subscriptionId)
        addParam("pending_cancel", 1)
    }

    override fun parse(responseJson: JSONObject): CancelResult {
        // getInt throws JSONException if "response" is missing or not an integer.
        val response = responseJson.getInt("response")
        return if (response == 1) {
            CancelResult.SUCCESS
        } else {
            CancelResult.ERROR
        }
    }

    enum class CancelResult {
        SUCCESS, ERROR
    }
}
