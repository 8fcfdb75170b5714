/*
 * A private function object that returns the webOrderInfo of a PingWebOrder, which may be null.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebOrderInfo

import unnamed.PingWebOrder

private object WebOrderInfoGetter : (PingWebOrder) -> WebOrderInfo? {
    override operator fun invoke(pingWebOrder: PingWebOrder) = pingWebOrder.webOrderInfo
}
