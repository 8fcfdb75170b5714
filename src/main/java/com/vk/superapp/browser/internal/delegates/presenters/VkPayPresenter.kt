/*
 * Forwards token delivery and pay requests to the PayView, running the view's onPayRequested
 * inside the callback that the view's requestPayAction receives.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import unnamed.BasePresenter
import unnamed.DataProvider
import unnamed.PayView

internal class VkPayPresenter(
    override val view: PayView,
    dataProvider: DataProvider
) : BasePresenter<PayView>(view, dataProvider), PayView.TokenListener {
    override fun sendToken(token: String) {
        view.sendToken(token)
    }

    override fun onPayRequested() {
        view.requestPayAction { view.onPayRequested() }
    }
}
