/*
 * Drives the captcha page that refreshes the tracker cookie in a WebView. prepareWebViewCookies
 * replaces the whole WebView jar with the API cookies for the captcha host. getTrackerUpdateUrl
 * builds the captcha URL from the locale, the current tracker and the user id. createWebViewClient
 * returns a TrackerConfirmClient. When that client sees a URL ending in "action=success", it calls
 * saveTrackerFromCookies. That method copies mmbTracker and mmbTrackerTarget from the WebView jar
 * into the API store at api5Endpoint, and then the listener is notified.
 */
package ru.lorrevio.client.v2.controlles.login

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.api.retrofit.MambaCookieManager
import ru.lorrevio.client.util.LocaleUtils
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.CookiesSyncController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository

@Singleton
@Suppress("KDocMissingDocumentation")
class TrackerController @Inject constructor(
    val mAccountGateway: IAccountGateway,
    val mCookiesSyncController: CookiesSyncController,
    val mEndpointRepository: EndpointRepository
){

    companion object {
        val tag: String = TrackerController::class.java.simpleName
    }

    fun buildCaptchaUrl(): String {
        // With lang "ru", tracker "t1" and user 42 the result is the base URL plus
        // "&lang_id=ru&tracker=t1&anketa_id=42"; Uri.Builder encodes the values.
        val uriBuilder: Uri.Builder = Uri.parse("https://android.mobile-api.ru/captcha_v2.phtml?force_web=1").buildUpon()

        uriBuilder.appendQueryParameter("lang_id", LocaleUtils.mambaApiLangCode)

        val tracker: String? = getTrackerCookieValue()
        if (!TextUtils.isEmpty(tracker)) {
            uriBuilder.appendQueryParameter("tracker", tracker)
        }

        val currentId = mAccountGateway.userId
        // A user id of zero or less means no one is signed in, so anketa_id is left out.
        if (currentId > 0) {
            uriBuilder.appendQueryParameter("anketa_id", "$currentId")
        }

        return uriBuilder.build().toString()
    }

    fun createWebViewClient(listener: CaptchaClientListener?) : WebViewClient {
        LogHelper.logVerbose(tag, "Create new client for WebView")
        return TrackerConfirmClient(listener)
    }

    fun getTrackerUpdateUrl(): String {
        val url: String = buildCaptchaUrl()
        LogHelper.logVerbose(tag, "Url for tracker update: $url")
        return url
    }


    fun getTrackerCookieValue(): String? {
        // Returns the value of the first cookie named mmbTracker in any case; an empty store gives
        // null.
        if (MambaCookieManager.getInstance().cookieStore != null && MambaCookieManager.getInstance().cookieStore.cookies != null && MambaCookieManager.getInstance().cookieStore.cookies.size >= 1) {
            for (cookie in MambaCookieManager.getInstance().cookieStore.cookies) {
                if ("mmbTracker".equals(cookie.name, true)) {
                    return cookie.value
                }
            }
        }

        return null
    }

    fun prepareWebViewCookies(context: Context) {
        LogHelper.logVerbose(tag, "Prepare cookies for WebView")
        val uri = Uri.parse("https://android.mobile-api.ru/captcha_v2.phtml?force_web=1")
        mCookiesSyncController.applyCookiesToWebView(context, uri)
    }

    fun saveTrackerFromCookies(url: String) {
        val cookies: String? = CookieManager.getInstance().getCookie(url)
        LogHelper.logWarning(tag, "Save tracker from cookies : $cookies")
        mCookiesSyncController.printWebViewCookies(url)

        // Leaves the API store unchanged when the WebView holds no tracker.
        if (cookies == null || cookies.indexOf("mmbTracker=") < 0) {
            LogHelper.logVerbose(tag, "There is no tracker in WebView cookies jar")
            return
        }

        val trackerStartIndex: Int = cookies.indexOf("mmbTracker=")
        // The tracker may be the last cookie, without a trailing separator
        val trackerEndIndex: Int = cookies.indexOf(";", trackerStartIndex).let { if (it < 0) cookies.length else it }

        // For "a=1; mmbTracker=xyz; b=2" the start is the index of "mmbTracker=", the end is the
        // next ";", and the value is "xyz"; this value is only logged.
        val tracker: String = cookies.substring(trackerStartIndex + "mmbTracker=".length, trackerEndIndex)
        LogHelper.logVerbose(tag, "Save tracker value: '$tracker'")

        // Copy the tracker cookies from the WebView jar to the API cookie store
        mCookiesSyncController.importWebViewCookies(url, mEndpointRepository.api5Endpoint, arrayOf("mmbTracker", "mmbTrackerTarget"))

    }

    /**
     * An inner class, so it can call saveTrackerFromCookies on the enclosing controller.
     */
    inner class TrackerConfirmClient(val mListener: CaptchaClientListener?) : WebViewClient() {

        private val TAG: String = TrackerConfirmClient::class.java.simpleName

        fun isSuccessUrl(url: String): Boolean {
            // Case-sensitive, and the text must sit at the very end, so a success URL followed by
            // further parameters does not match.
            return url.endsWith("action=success", false)
        }

        fun onSuccessUrl(targetUrl: String) {
            LogHelper.logWarning(TAG, "On tracker updated")

            // The cookies are saved before the listener runs, so the listener can already read the
            // new tracker from the API store.
            saveTrackerFromCookies(targetUrl)
            mListener?.onCaptchaSuccess(targetUrl)
        }

        override fun onPageFinished(view: WebView, url: String) {
            LogHelper.logWarning(TAG, "On page finished : $url")
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            LogHelper.logWarning(TAG, "On page started : $url")
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogHelper.logWarning(TAG, "Should overrode url?: $url")
            val isOverrode:Boolean = isSuccessUrl(url)
            LogHelper.logWarning(TAG, if (isOverrode) "Yes!" else "No."  )
            if (isOverrode) onSuccessUrl(url)
            // Always returns false, so the WebView still loads every URL, the success URL
            // included.
            return false
        }
    }

    /**
     * A fun interface, so callers can pass a lambda as the listener.
     */
    fun interface CaptchaClientListener {
        fun onCaptchaSuccess(successUrl: String)
    }
}
