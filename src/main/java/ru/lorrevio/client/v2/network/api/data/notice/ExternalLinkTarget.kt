/*
 * Gson maps "webview" and "inapp-browser" to the two ways an external link can open.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import com.google.gson.annotations.SerializedName

enum class ExternalLinkTarget {

    @SerializedName("webview")
    WEBVIEW,

    @SerializedName("inapp-browser")
    INAPP_BROWSER
}
