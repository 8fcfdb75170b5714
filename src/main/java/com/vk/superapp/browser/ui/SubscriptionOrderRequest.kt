package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication

import unnamed.Observable2
import unnamed.SubscriptionOrder
import unnamed.SuperAppApi

/**
 * Requests a subscription order by this application's id and key; the nullable Int passes through
 * unchanged.
 */
private class SubscriptionOrderRequest(
    private val application: WebApiApplication,
    private val key: String,
) : (Int?) -> Observable2<SubscriptionOrder> {
    override fun invoke(attempt: Int?): Observable2<SubscriptionOrder> =
        application.run {
            SuperAppApi.superappApi.app.requestSubscriptionOrder(id, key, attempt).map(::SubscriptionOrder)
        }
}
