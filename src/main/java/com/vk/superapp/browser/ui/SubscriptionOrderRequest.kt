/*
 * Requests a subscription order by a string key for the given application, forwards the attempt
 * value, and wraps each response in a SubscriptionOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication

import io.reactivex.rxjava3.core.Observable
import unnamed.SubscriptionOrder
import unnamed.SuperAppApi

private class SubscriptionOrderRequest(
    private val application: WebApiApplication,
    private val key: String,
) : (Int?) -> Observable<SubscriptionOrder> {
    override fun invoke(attempt: Int?): Observable<SubscriptionOrder> =
        application.run {
            // Inside run, id resolves to the application's id.
            SuperAppApi.superappApi.app.requestSubscriptionOrder(id, key, attempt).map(::SubscriptionOrder)
        }
}
