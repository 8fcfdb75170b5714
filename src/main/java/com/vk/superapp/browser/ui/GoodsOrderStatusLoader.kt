/*
 * Fetches the status of one goods order and pairs that status with the order id in a GoodsOrder.
 */
package com.vk.superapp.browser.ui

import unnamed.GoodsOrder
import unnamed.GoodsOrderStatus
import io.reactivex.rxjava3.core.Single
import unnamed.SuperAppApi

private class GoodsOrderStatusLoader(private val orderId: Int) : (Int?) -> Single<GoodsOrder> {
    private fun fetchGoodsOrderStatus() = SuperAppApi.superappApi.goodsOrders.getOrderStatus(orderId).map { wrapGoodsOrderStatus(orderId, it) }

    /**
     * The attempt argument is ignored, so every call issues the same request for orderId.
     */
    override operator fun invoke(attempt: Int?) = fetchGoodsOrderStatus()

    private companion object {
        // Order id and status go into GoodsOrder in the reverse order of these parameters.
        fun wrapGoodsOrderStatus(orderId: Int, goodsOrderStatus: GoodsOrderStatus): GoodsOrder = GoodsOrder(goodsOrderStatus, orderId)
    }
}
