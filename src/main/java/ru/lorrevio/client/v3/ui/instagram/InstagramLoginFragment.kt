/*
 * Runs an Instagram authorization page in a web view and takes the authorization code from the
 * redirect. The code url, redirect uri, client id and secret id come from fragment arguments and
 * are read lazily. onStart installs LoginWebViewClient and loads the code url. The client shows
 * the loader while a page loads and catches urls that begin with the redirect uri. It passes any
 * code it finds to the view model to request an access token. A load error, a redirect error, or a
 * value on the view model's loginResult closes the fragment.
 */
package ru.lorrevio.client.v3.ui.instagram

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.lorrevio.client.v3.ui.common.MvpFragment

import ru.lorrevio.client.databinding.InstagramLoginBinding
import unnamed.InstagramLoginViewModel
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logError

class InstagramLoginFragment : MvpFragment() {

    /**
     * The binding is set in onCreateView, and callers reach it through safe calls, so code that
     * runs with no view does nothing.
     */
    private var binding: InstagramLoginBinding? = null
    private val viewModel by lazy { extractViewModel(InstagramLoginViewModel::class.java) }
    private var hasError = false

    /**
     * requireArguments throws if the fragment has no arguments bundle, and a missing key gives an
     * empty string.
     */
    private val codeUrl: String by lazy { requireArguments().getString(ARG_KEY_INSTAGRAM_CODE_URL) ?: "" }
    private val redirectUri: String by lazy { requireArguments().getString(ARG_KEY_INSTAGRAM_REDIRECT_URI) ?: "" }
    private val clientId: String by lazy { requireArguments().getString(ARG_KEY_INSTAGRAM_CLIENT_ID) ?: "" }
    private val secretId: String by lazy { requireArguments().getString(ARG_KEY_INSTAGRAM_SECRET_ID) ?: "" }

    private val listener: Listener? get() = null

    interface Listener {
        fun onInstaGramLoginResult(instagramUserId: String)
    }

    companion object {
        private const val ARG_KEY_INSTAGRAM_CODE_URL = "hjrbwviuer83urbveu1"
        private const val ARG_KEY_INSTAGRAM_REDIRECT_URI = "hjrbwviuer83urbveu2"
        private const val ARG_KEY_INSTAGRAM_CLIENT_ID = "hjrbwviuer83urbveu3"
        private const val ARG_KEY_INSTAGRAM_SECRET_ID = "hjrbwviuer83urbveu4"
    }

    inner class LoginWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoader()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logDebug("Loading url: $url")
            showLoader()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            val errorMessage = error.description.toString()
            logError("Received error in web client: $errorMessage")
            handleError(errorMessage)
        }

        /**
         * Returning true stops the web view from loading the redirect url itself, while any other
         * url loads as usual.
         */
        override fun shouldOverrideUrlLoading(view: WebView, redirectedUrl: String): Boolean {
            super.shouldOverrideUrlLoading(view, redirectedUrl)

            // The query may carry the authorization code, so it is kept out of the log
            logDebug("Redirecting url: ${redirectedUrl.substringBefore('?')}")

            val needOverride = redirectedUrl.startsWith(redirectUri)

            if (needOverride) {
                // Parameter values follow the '=' signs of the redirect url
                val returnedValues = Regex("=").split(redirectedUrl, 0).toTypedArray()

                // The test looks at the whole url, so "code" anywhere in it, including the path,
                // takes this branch before the error branch.
                if (redirectedUrl.contains("code")) {
                    val accessCode = returnedValues[1].replace("#_", "")
                    listener?.onInstaGramLoginResult(accessCode)
                    viewModel.requestAccessToken(accessCode, clientId, secretId,
                            "authorization_code", redirectUri)
                } else if (redirectedUrl.contains("error")) {
                    // Takes the text after the last '=' in the url as the error value.
                    val error = returnedValues[returnedValues.size - 1]
                    handleError(error)
                }

                return true
            }

            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return InstagramLoginBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loginResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * The web view is destroyed together with the fragment rather than the view, and the loader is
     * hidden through the binding if one is still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelPending()
        binding?.webView?.apply {
            destroy()
        }
        hideLoader()
    }

    fun onReleaseResources() = Unit

    fun onClearState() = Unit

    override fun onStart() {
        super.onStart()

        // This runs on each onStart, so the client and settings are set again and the code url
        // reloads every time the fragment restarts.
        binding?.webView?.apply {
            webViewClient = LoginWebViewClient()
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                // The authorization page needs JavaScript and DOM storage turned on to run in this
                // web view.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            this.loadUrl(codeUrl)
        }
    }

    private fun cancelPending() {
    }

    private fun showLoader() {
        binding?.progress?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding?.progress?.visibility = View.GONE
    }

    private fun handleError(error: String) {
        // Once the state is saved, the fragment is not dismissed, and the web view stays on its
        // current page.
        if(isStateSaved) return
        dismiss()
    }

    private fun handleResult(result: String) {
        hasError = true
        if(isStateSaved) return
        dismiss()
    }
}
