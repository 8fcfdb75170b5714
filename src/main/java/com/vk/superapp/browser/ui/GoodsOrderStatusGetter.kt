/*
 * A private function object that returns the goodsOrderStatus of a given GoodsOrder.
 */
package com.vk.superapp.browser.ui

import unnamed.GoodsOrder
import unnamed.GoodsOrderStatus

private object GoodsOrderStatusGetter : (GoodsOrder) -> GoodsOrderStatus {
    override operator fun invoke(goodsOrder: GoodsOrder) = goodsOrder.goodsOrderStatus
}
