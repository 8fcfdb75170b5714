/*
 * Keeps the WebView cookie jar and the API cookie store from MambaCookieManager in step, in both
 * directions. applyCookiesToWebView wipes the WebView jar and refills it with the name=value
 * strings from collectCookieStrings, which reads the API store and appends an mmbApiVersion cookie
 * built by buildApiVersion. importWebViewCookies goes the other way: it parses the WebView's ";
 * "-joined cookie string and adds the chosen pairs to the API store under the given URI.
 * printWebViewCookies only logs the WebView jar for a URL.
 */
package ru.lorrevio.client.v2.controlles

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import java.net.HttpCookie
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.api.retrofit.MambaCookieManager
import ru.lorrevio.client.util.LogHelper

@Singleton
class CookiesSyncController @Inject constructor() {

    companion object {
        private val TAG: String = CookiesSyncController::class.java.simpleName
    }

    /**
     * Used as a regex pattern; "; " and "=" hold no regex metacharacters, so they split literally.
     */
    private val cookiesDelimetr: String = "; "
    private val cookiesEqual: String = "="

    fun applyCookiesToWebView(context: Context, webUri: Uri) {
        val host: String? = webUri.host
        val cookieManager: CookieManager = CookieManager.getInstance()
        // This clears cookies for every host, not just this one, so afterwards the WebView jar
        // holds only what the loop below sets.
        cookieManager.removeAllCookie()

        val array: Array<String> = collectCookieStrings(context)
        for (cookieStr in array) {
            // For example, the stored pair "sid=abc" and the host "example.org" give "sid=abc;
            // Domain=example.org".
            cookieManager.setCookie(host, "$cookieStr; Domain=$host")
        }
        // Writes the cookies to persistent storage before the log below reads them back.
        cookieManager.flush()

        printWebViewCookies(webUri.toString())
    }

    fun collectCookieStrings(context: Context): Array<String> {
        val cookies: MutableList<HttpCookie> = MambaCookieManager.getInstance().cookieStore.cookies
        val cookieStrings: MutableList<String> = mutableListOf()

        for (cookie in cookies) {
            cookieStrings.add("${cookie.name}=${cookie.value}")
        }
        // Added after all store cookies, so it is always the last entry, even when the store is
        // empty.
        cookieStrings.add("mmbApiVersion=" + buildApiVersion(context))

        return cookieStrings.toTypedArray()
    }

    fun buildApiVersion(ctx: Context): String {
        return "5." + ctx.getString(R.string.platform_id) + ".239." + 30.toString()
    }

    fun importWebViewCookies(webUrl: String, apiUrl: String, cookieKeyForCopy: Array<String>?) {
        LogHelper.logWarning(TAG, "-------- Start cookies import from WebView: $webUrl to Api: $apiUrl")
        LogHelper.logWarning(TAG, "")

        val cookies: String? = CookieManager.getInstance().getCookie(webUrl)
        val uri = URI.create(apiUrl)

        if (cookies != null) {
            // dropLastWhile removes the empty trailing pieces that a separator at the end would
            // leave.
            var array: Array<String> = cookies.split(Regex(cookiesDelimetr)).dropLastWhile { it.isEmpty() }.toTypedArray()
            LogHelper.logWarning(TAG, "There is a ${array.size} cookies in a WebView jar!")
            LogHelper.logWarning(TAG, "---")

            var nameValue: Array<String>?

            for (cookie in array) {
                // Split at the first "=" only, so the value keeps any further "=" characters.
                // Entries with an empty value give one piece and are skipped.
                nameValue = cookie.split(Regex(cookiesEqual), 2).dropLastWhile{ it.isEmpty() }.toTypedArray()

                if (nameValue!!.size > 1) {
                    var name = nameValue!![0]
                    val value = nameValue!![1]
                    // When a key filter is given, only the listed cookies are copied
                    if (cookieKeyForCopy != null && cookieKeyForCopy.size > 0) {
                        // The name must match one of the listed keys, ignoring case.
                        var find: String? = cookieKeyForCopy.find { it.equals(name, true) }

                        if (find == null || find!!.isEmpty())
                            continue
                    }

                    LogHelper.logWarning(TAG, "Copy Cookie: $name=$value")
                    val httpCookie: HttpCookie = HttpCookie(nameValue!![0], nameValue!![1])
                    MambaCookieManager.getInstance().cookieStore.add(uri, httpCookie)
                }
            }
            LogHelper.logWarning(TAG, "Apply cookies domain: $uri")

        } else {
            LogHelper.logWarning(TAG, "Cookies is empty. Do not import")
        }
    }

    fun printWebViewCookies(url: String) {
        LogHelper.logWarning(TAG, "-------- Print WebView Cookies for url $url: ")
        LogHelper.logWarning(TAG, "")

        val cookies: String? = CookieManager.getInstance().getCookie(url)

        // Catches both null and an empty string.
        if (TextUtils.isEmpty(cookies)) {
            LogHelper.logWarning(TAG, "-------- There is no cookies ")
        } else {
            var array: Array<String> = cookies!!.split(Regex(cookiesDelimetr)).dropLastWhile { it.isEmpty() }.toTypedArray()
            LogHelper.logWarning(TAG, "There is a ${array.size} cookies in a WebView jar!")

            var nameValue: Array<String> = arrayOf()

            for (cookie in array) {
                // This splits at every "=", so only the text up to a second "=" is logged as the
                // value.
                nameValue = cookie.split(Regex(cookiesEqual)).dropLastWhile { it.isEmpty() }.toTypedArray()

                if (nameValue.size > 1) {
                    LogHelper.logWarning(TAG, "Cookie: ${nameValue[0]}=${nameValue[1]}")
                }
            }

            LogHelper.logWarning(TAG, "-------- Complete")

        }
    }
}
