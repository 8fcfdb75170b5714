// Stand-in for VK's JsVkBrowserCoreBridge (the JS bridge between VK's superapp browser and a mini app; no
// registry serves it, and the browser that implements it is not rebuilt): the members this project calls.
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import unnamed.BrowserView
import unnamed.ErrorMapper

abstract class JsVkBrowserCoreBridge {
    /** The presenter of the browser screen the bridge serves, while there is one. */
    abstract val presenter: BrowserView.BrowserPresenter?

    /** Lets go of the web view, so the mini app's page gets no more answers. */
    abstract fun detach()

    /** Whether the host app turned [method] off. */
    abstract fun isDisabled(method: JsApiMethodType): Boolean

    /** Whether the mini app may call [method] with [data]; a refusal has already been sent to it. */
    abstract fun validate(method: JsApiMethodType, data: String?): Boolean

    /** As [validate], for a call whose refusal [mapper] reports as an event of its own. */
    abstract fun validateWithMapper(data: String?, mapper: ErrorMapper): Boolean

    abstract fun sendSuccess(method: JsApiMethodType, result: JSONObject)

    abstract fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client)

    /** Sends [method]'s client error [error] with one more field, [customData], for the mini app. */
    abstract fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client, customData: Pair<String, Any>)

    abstract fun sendErrorThrowable(method: JsApiMethodType, error: Throwable)

    /** Sends [method]'s failure, from a call that failed with [error]. */
    abstract fun sendError(method: JsApiMethodType, error: Throwable)

    /** Answers [method] with [result] as an event of the mini app. */
    abstract fun sendSuccessEvent(method: JsApiMethodType, result: JSONObject)

    /** Answers [method] with [error] as an event of the mini app. */
    abstract fun sendErrorEvent(method: JsApiMethodType, error: VkAppsErrors.Client)

    /** Whether the browser may show a popup for [method] now. */
    abstract fun canShowPopup(method: JsApiMethodType): Boolean

    /** The links of the app that opened the mini app, which a sign-in names as its source. */
    abstract val authParams: AuthParams

    /** Sends [method]'s failure with the error data [error]. */
    abstract fun sendResult(method: JsApiMethodType, error: JSONObject)

    /** The Android link and the iOS id of an app; null where unknown. */
    class AuthParams(val link: String?, val appId: String?)
}
