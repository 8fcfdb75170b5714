/*
 * Shows a web page inside a bottom sheet by embedding a platform WebView in Compose.
 * WebViewBottomSheet passes the url held by WebViewBottomSheetState to WebViewContent. There,
 * AndroidView builds the WebView once through createWebView and loads the url in its update step.
 * Only redirects are followed inside the sheet; other navigations and downloads leave as
 * ACTION_VIEW intents.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebResourceRequest
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState

@Composable
internal fun WebViewBottomSheet(state: WebViewBottomSheetState) {
    MambaBottomSheet(state.sheetState) {
        WebViewContent(url = state.url)
    }
}

@Composable
internal fun WebViewContent(
    url: String?,
    modifier: Modifier = Modifier,
    limitHeight: Boolean = true,
    onPageLoaded: () -> Unit = {},
) {
    // The interop nested-scroll connection passes the WebView's scroll deltas to Compose parents,
    // so scrolling the page and dragging the sheet work together.
    Column(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(Color.White)
    ) {
        // The factory runs once, while update runs after creation and again when url changes. With
        // limitHeight, fillMaxHeight(0.9f) caps the view at 90% of the available height, for
        // example 900 px of 1000.
        AndroidView(
            factory = { context ->
                createWebView(onPageLoaded, context)
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(if (limitHeight) Modifier.fillMaxHeight(0.9f) else Modifier)
                .verticalScroll(rememberScrollState()),
            update = { webView ->
                loadUrl(url, webView)
            }
        )
    }
}

private fun createWebView(onPageLoaded: () -> Unit, context: Context) = WebView(context).apply {
    webViewClient = object : WebViewClient() {
        // Non-redirect navigations are handed over to an external app
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            if (request != null && url != null && !request.isRedirect) {
                openInExternalApp(url.toString())
                return true
            }
            return false
        }

        // String overload: any non-null url goes outside, with no redirect check.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) openInExternalApp(url)
            return url != null
        }

        private fun openInExternalApp(url: String) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                logError("Try to open with Intent")
                this@apply.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logException(e)
            }
        }

        // The javascript: URLs depend on javaScriptEnabled, set below. The void 0 makes each
        // expression yield undefined, so the page is not replaced by the result. onPageLoaded
        // fires once both scripts are queued.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.loadUrl("javascript:document.body.style.margin=\"4%\"; void 0")
            view?.loadUrl("javascript:document.body.style.wordBreak=\"break-word\"; void 0")
            onPageLoaded()
        }
    }
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // useWideViewPort honours the page's viewport tag, and overview mode zooms out so the page
    // fits the view width.
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

    // Downloads are not saved by the WebView; the url goes out as a view intent instead.
    setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        openDownloadUrl(
            webView = this,
            url = url,
            userAgent = userAgent,
            contentDisposition = contentDisposition,
            mimetype = mimetype,
            contentLength = contentLength
        )
    }
    setBackgroundColor(android.graphics.Color.WHITE)
}

private fun openDownloadUrl(
    webView: WebView,
    url: String,
    userAgent: String,
    contentDisposition: String,
    mimetype: String,
    contentLength: Long
) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // As on the navigation path, a missing handler is logged instead of crashing the sheet.
    try {
        webView.context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        logException(webView, e)
    }
}

private fun loadUrl(
    url: String?,
    webView: WebView
) {
    // orEmpty keeps the argument non-null when the state holds no url yet.
    webView.loadUrl(url.orEmpty())
}

/**
 * remember without keys creates the state once for this call site and keeps it, bound to the first
 * sheetState, across recompositions.
 */
@Composable
internal fun rememberWebViewBottomSheetState(): WebViewBottomSheetState {
    val sheetState = rememberMambaBottomSheetState()
    return remember {
        WebViewBottomSheetState(sheetState)
    }
}
