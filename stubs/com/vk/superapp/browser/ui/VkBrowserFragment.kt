// Stand-in for VK's VkBrowserFragment of the superapp kit (no registry serves it): a web view that opens
// the URL of its arguments; VK's mini app bridge is not rebuilt, so a page can't close it or sign in
// through it. Only the members called.
package com.vk.superapp.browser.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import unnamed.BrowserFlow
import unnamed.CloseData
import unnamed.DataProvider

open class VkBrowserFragment : Fragment() {

    private val dataProvider = object : DataProvider {}

    /** How the browser signs in through its page; made once the fragment is created. */
    protected var browserFlow: BrowserFlow? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browserFlow = createBrowserFlow()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            arguments?.getString(KEY_URL)?.let(::loadUrl)
        }

    /** What the host does when the browser closes. */
    open fun setCloseCallback(closeCallback: (CloseData) -> Unit) = Unit

    open fun createBrowserFlow(): BrowserFlow = BrowserFlow(getDefaultDataProvider(), { it }, { it }, { it })

    /** Handles the browser's close, when a page closes it: by default, back leaves the screen. */
    open fun createCloseHandler(): (CloseData) -> Unit = { closeData ->
        if (closeData is CloseData.Back) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** The data the browser's page may ask for. */
    fun getDefaultDataProvider(): DataProvider = dataProvider

    /** The browser is about to close; the stand-in has nothing of its own to release. */
    fun onCloseRequested() = Unit

    companion object {
        private const val KEY_URL = "url"

        /** The arguments of a browser that opens [url]. */
        fun createArgs(url: String): Bundle = Bundle().apply { putString(KEY_URL, url) }
    }
}
