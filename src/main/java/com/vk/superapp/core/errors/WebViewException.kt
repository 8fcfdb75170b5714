/*
 * Wraps a WebView error code and description; isConnectionError flags host lookup, connect and
 * timeout codes as network failures.
 */
package com.vk.superapp.core.errors

import android.webkit.WebViewClient

class WebViewException(
    private val errorCode: Int,
    private val description: String?
) : RuntimeException(description) {

    fun isConnectionError() = errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
            errorCode == WebViewClient.ERROR_CONNECT ||
            errorCode == WebViewClient.ERROR_TIMEOUT
}
