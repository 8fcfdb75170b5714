/*
 * Requests a subscription order by numeric order id for the given application, passes the attempt
 * value through, and wraps each response in a SubscriptionOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication

import io.reactivex.rxjava3.core.Observable
import unnamed.SubscriptionOrder
import unnamed.SuperAppApi

private class IntSubscriptionOrderRequest(
    private val application: WebApiApplication,
    private val orderId: Int,
) : (Int?) -> Observable<SubscriptionOrder> {
    override fun invoke(attempt: Int?): Observable<SubscriptionOrder> =
        application.run {
            // Inside run, id resolves to the application's id.
            SuperAppApi.superappApi.app.requestSubscriptionOrderById(id, orderId, attempt).map(::SubscriptionOrder)
        }
}
