/*
 * Answers custom messages from a web app. It reads the payload's action and optional payload
 * object, and on the main thread AppEventRegistry turns them into an event. That event is sent
 * back as a success, or the page gets UNSUPPORTED_PLATFORM when the registry builds none.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject
import unnamed.AppEventRegistry

open class JsCustomMessageDelegate(
    open val bridge: JsVkBrowserCoreBridge
) {

    fun handleCustomMessage(data: String?) {
        if (!bridge.validate(JsApiMethodType.CUSTOM_MESSAGE, data)) {
            return
        }
        try {
            val json = JSONObject(data)
            // A missing action or non-JSON data throws here and is reported through
            // sendErrorThrowable. An absent payload is passed on as null.
            val type = json.getString("action")
            val payload = json.optJSONObject("payload")
            ThreadUtils.runOnMainThread {
                val event: JSONObject? = AppEventRegistry.buildEvent(type, payload)
                if (event == null) {
                    bridge.sendError(
                        JsApiMethodType.CUSTOM_MESSAGE,
                        VkAppsErrors.Client.UNSUPPORTED_PLATFORM
                    )
                } else {
                    bridge.sendSuccess(JsApiMethodType.CUSTOM_MESSAGE, event)
                }
            }
        } catch (e: Exception) {
            // Covers only the parsing done on the calling thread. Anything thrown inside the
            // posted main-thread block is not caught here.
            bridge.sendErrorThrowable(JsApiMethodType.CUSTOM_MESSAGE, e)
        }
    }
}
