/*
 * Prepares a WebView to show a payment form. Cookies for the form's URI are first applied through
 * the sync controller, and then the WebView is allowed to accept third-party cookies.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView

import javax.inject.Inject

import ru.lorrevio.client.v2.controlles.CookiesSyncController

class PaymentFormCookiesController @Inject constructor(
        private val cookiesSyncController: CookiesSyncController
) {
    fun setupCookies(context: Context, formUri: Uri, webView: WebView) {
        cookiesSyncController.applyCookiesToWebView(context, formUri)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }
}
