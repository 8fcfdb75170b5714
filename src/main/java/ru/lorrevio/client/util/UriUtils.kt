/*
 * Pulls values out of URL-like strings: a number that follows a prefix, the state query parameter
 * of an authorization URL, and a flat key-value map of query parameters. parseUrlParams decodes
 * the whole string and hands it to parseQueryParams, which also parses any value that holds its
 * own query.
 */
package ru.lorrevio.client.util

import android.net.Uri
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/** Util functions to work with URI. */
object UriUtils {

    private val TAG = UriUtils::class.java.simpleName

    /**
     * Parses the ID after the prefix.
     * @param idContainer a string that may contain a number.
     * @param idPrefix before the prefix will satisfy the condition.
     * @return a numeric ID or null if no occurrences are found.
     */
    fun parseIdAfterPrefix(idContainer: String?, idPrefix: String): Long? {
        if (idContainer == null) {
            return null
        }
        // Only the first occurrence of the prefix counts.
        val startIndex = idContainer.indexOf(idPrefix)
        if (startIndex < 0) {
            return null
        }
        val subString = idContainer.substring(startIndex + idPrefix.length)
        val id: String? = if (TextUtils.isDigitsOnly(subString)) {
            subString
        } else {
            // Keeps the first run of digits: non-digits before it are skipped and the first
            // non-digit after it ends the scan, so "abc12x3" yields 12.
            StringBuilder().run {
                subString.forEach { value ->
                    if (Character.isDigit(value)) {
                        append(value)
                    } else {
                        if (isNotEmpty()) return@run toString()
                    }
                }
                // With no digit at all the raw substring is returned, and toLongOrNull turns it
                // into null; a digit run too long for a Long also gives null.
                if (isNotEmpty()) toString() else subString
            }
        }
        return id?.toLongOrNull()
    }

    /**
     * Extract auth state.
     * @param authUrl authorization URL.
     * @return the auth state.
     */
    fun extractAuthState(authUrl: String?): String? {
        if (authUrl == null) {
            return null
        }
        val uri = Uri.parse(authUrl)
        // Opaque URIs such as mailto: have no readable query, so they give null.
        if (!uri.isHierarchical) {
            return null
        }
        return uri.getQueryParameter("state")
    }

    fun parseUrlParams(urlParamsString: String?): Map<String, String> {
        if (urlParamsString.isNullOrEmpty()) {
            return emptyMap()
        }
        var decodedParams: String
        try {
            // The whole string is decoded before splitting, so an encoded & or = inside a value
            // acts as a separator.
            decodedParams = URLDecoder.decode(urlParamsString, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            LogHelper.logError(TAG, "Error while decoding url: ", e)
            return emptyMap()
        }
        return parseQueryParams(decodedParams, false)
    }

    private fun parseQueryParams(url: String, extendedSearch: Boolean): Map<String, String> {
        val questionMarkIndex = url.indexOf("?")
        if (questionMarkIndex < 0) {
            return emptyMap()
        }

        val query = url.substring(questionMarkIndex + 1)
        val params = mutableMapOf<String, String>()
        val splitList: List<String> = query.split(
                when {
                    // Nested queries may also be separated by the two characters #/.
                    extendedSearch -> "&|#/"
                    else -> "&"
                }.toRegex())
        // Trailing empty parts are dropped
        val nonEmptyParamsList =
                splitList.listIterator(splitList.size).run {
                    while (hasPrevious()) {
                        if (previous().isNotEmpty()) {
                            // After previous(), nextIndex() is the index of the last non-empty
                            // part, so take keeps everything up to it.
                            return@run splitList.take(nextIndex() + 1)
                        }
                    }
                    emptyList()
                }
        for (param in nonEmptyParamsList) {
            var key: String? = null
            // Splits on the first = only; a part without = yields just a key and adds nothing.
            for ((index, value) in "=".toRegex().split(param, 2).withIndex()) {
                if (index % 2 == 0) {
                    key = value
                } else {
                    if (value.contains("?")) {
                        // For example, r=b?y=2#/z=3 adds y=2 and z=3 as well as r itself; later
                        // duplicate keys overwrite earlier ones.
                        params.putAll(parseQueryParams(value, true))
                    }
                    if (key.isNullOrEmpty()) {
                        continue
                    }
                    params[key] = value
                }
            }
        }
        return params
    }
}
