/*
 * Pings a web order for the given application using the order id taken from the request params,
 * forwards the attempt value, and wraps each response in a PingWebOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication

import io.reactivex.rxjava3.core.Observable
import unnamed.PingWebOrder
import unnamed.SuperAppApi
import unnamed.WebOrderCommand

private class PingWebOrderRequest(
    private val application: WebApiApplication,
    private val orderRequest: WebOrderCommand.Params,
) : (Int?) -> Observable<PingWebOrder> {
    /**
     * Inside run, id resolves to the application's id.
     */
    override fun invoke(attempt: Int?): Observable<PingWebOrder> =
        application.run { SuperAppApi.superappApi.app.pingWebOrder(id, orderRequest.orderId, attempt).map(::PingWebOrder) }
}
