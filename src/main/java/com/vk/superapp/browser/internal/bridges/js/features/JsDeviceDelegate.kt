/*
 * Serves a web app's device-level bridge calls: notification permission, flashlight info and
 * level, geodata, the presenter's location, and key-value storage. Each method first validates the
 * payload with the bridge for its own JsApiMethodType and returns silently on failure. Most also
 * log the method name to analytics first. Work then goes to the presenter's view, to the presenter
 * itself, or to a command-hub command that is given a JSON parameter string and started. The three
 * storage calls share buildStorageParams, which adds the app id to what the page sent.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.text.TextUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.VkUiBaseCommand

open class JsDeviceDelegate(
    open val bridge: JsVkBrowserCoreBridge
) {

    fun allowNotifications(data: String?) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.ALLOW_NOTIFICATIONS.methodName())
        if (!bridge.validate(JsApiMethodType.ALLOW_NOTIFICATIONS, data)) {
            return
        }
        // Only the view is told; this method sends no success reply. The call is posted to the
        // main thread.
        ThreadUtils.runOnMainThread { bridge.presenter?.view?.showNotificationsAllowed() }
    }

    fun denyNotifications(data: String?) {
        val analytics = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.DENY_NOTIFICATIONS.methodName())
        if (!bridge.validate(JsApiMethodType.DENY_NOTIFICATIONS, data)) {
            return
        }
        ThreadUtils.runOnMainThread { bridge.presenter?.view?.showNotificationsDenied() }
    }

    fun getFlashInfo(data: String?) {
        val analytics = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.FLASH_GET_INFO.methodName())
        if (!bridge.validate(JsApiMethodType.FLASH_GET_INFO, data)) {
            return
        }
        try {
            // Any throwable from the view is reported as UNSUPPORTED_PLATFORM. A call that
            // succeeds sends nothing from here.
            bridge.presenter?.view?.showFlashInfo()
        } catch (e: Throwable) {
            bridge.sendError(
                JsApiMethodType.FLASH_GET_INFO,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
        }
    }

    fun setFlashLevel(data: String?) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.FLASH_SET_LEVEL.methodName())
        if (!bridge.validate(JsApiMethodType.FLASH_SET_LEVEL, data)) {
            return
        }
        try {
            val params = JSONObject(data)
            if (!params.has("level")) {
                bridge.sendError(
                    JsApiMethodType.FLASH_SET_LEVEL,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
                return
            }
            val level = params.getDouble("level")
            // The level only acts as a switch: 0.5 and 1.0 both enable the flash, while 0.0 or
            // below disables it. A non-numeric level throws and ends up as UNSUPPORTED_PLATFORM in
            // the catch below.
            val enable = level > 0.0
            // The trailing lambda gives the only NO_PERMISSIONS reply in this class, and the view
            // decides when to invoke it.
            bridge.presenter?.view?.setFlashLevel(enable, true) {
                bridge.sendError(
                    JsApiMethodType.FLASH_SET_LEVEL,
                    VkAppsErrors.Client.NO_PERMISSIONS
                )
            }
        } catch (e: Throwable) {
            bridge.sendError(
                JsApiMethodType.FLASH_SET_LEVEL,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
        }
    }

    fun getGeodata(data: String?) {
        val analytics = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.GET_GEODATA.methodName())
        if (!bridge.validate(JsApiMethodType.GET_GEODATA, data)) {
            return
        }

        ThreadUtils.runOnMainThread {
            val commands: VkUiBaseCommand? = bridge.presenter
                ?.commandHub?.find(VkUiCommand.GEO)
            // The GEO command gets the raw payload unchanged, unlike the storage commands, which
            // get app_id added.
            commands?.run { setParam(data); start() }
        }
    }

    fun setLocation(data: String?) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.SET_LOCATION.methodName())
        if (!bridge.validate(JsApiMethodType.SET_LOCATION, data)) {
            return
        }
        try {
            val params = JSONObject(data)
            if (!params.has("location")) {
                bridge.sendError(JsApiMethodType.SET_LOCATION, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }
            // A JSON null becomes Kotlin null. Any other value is read as a string, so a number
            // such as 5 becomes "5".
            val location = if (params.isNull("location")) null else params.optString("location")
            ThreadUtils.runOnMainThread {
                // An empty string is treated like null, so both {"location": null} and
                // {"location": ""} pass null to setLocation. The success reply is sent in either
                // case.
                bridge.presenter?.setLocation(
                    if (location == null || TextUtils.isEmpty(location)) null else location
                )
                bridge.sendSuccess(JsApiMethodType.SET_LOCATION, JSONObject().put("result", true))
            }
        } catch (e: JSONException) {
            bridge.sendError(JsApiMethodType.SET_LOCATION, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun storageGet(data: String?) {
        if (!bridge.validate(JsApiMethodType.STORAGE_GET, data)) {
            return
        }
        val params = buildStorageParams(data)
        // Runs on the calling thread. If the presenter, command hub or command is missing, nothing
        // happens and the page gets no reply.
        bridge.presenter?.commandHub?.find(VkUiCommand.STORAGE_GET)?.run { setParam(params.toString()); start() }
    }

    fun storageGetKeys(data: String?) {
        if (!bridge.validate(JsApiMethodType.STORAGE_GET_KEYS, data)) {
            return
        }
        val params = buildStorageParams(data)
        bridge.presenter?.commandHub?.find(VkUiCommand.STORAGE_GET_KEYS)
            ?.run { setParam(params.toString()); start() }
    }

    fun storageSet(data: String?) {
        if (!bridge.validate(JsApiMethodType.STORAGE_SET, data)) {
            return
        }
        val params = buildStorageParams(data)
        bridge.presenter?.commandHub?.find(VkUiCommand.STORAGE_SET)?.run { setParam(params.toString()); start() }
    }

    /**
     * Example: {"key":"a"} becomes {"key":"a","app_id":<presenter appId>}, and a null or empty
     * payload yields only app_id. With no presenter, put receives null, which in org.json removes
     * app_id instead of storing it. Malformed JSON throws out to the calling storage method.
     */
    fun buildStorageParams(data: String?): JSONObject {
        val params: JSONObject = if (TextUtils.isEmpty(data)) {
            JSONObject()
        } else {
            JSONObject(data)
        }
        params.put("app_id", bridge.presenter?.appId)
        return params
    }
}
