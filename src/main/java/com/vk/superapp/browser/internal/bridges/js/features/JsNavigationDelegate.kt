/*
 * Handles three navigation calls from the web bridge. Each call is recorded in analytics and its
 * JSON params are validated through the bridge. Then, on the main thread, the matching command is
 * looked up in the presenter's command hub and started. Every step reads bridge.presenter again,
 * so if the presenter is missing at any point, that step is skipped silently. Only the vmoji
 * capture passes the params on to its command.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.utils.ThreadUtils

internal open class JsNavigationDelegate(open val bridge: JsVkBrowserCoreBridge) {

    fun openCodeReader(jsonParams: String?) {
        // Tracking runs before validation, so rejected calls are still counted.
        with(bridge.presenter) {
            this?.analytics?.track(
                JsApiMethodType.OPEN_CODE_READER.methodName()
            )
        }

        if (!bridge.validate(
                JsApiMethodType.OPEN_CODE_READER,
                jsonParams
            )
        ) {
            return
        }

        // Validation has already run on the calling thread; only the command lookup and start are
        // posted to the main thread.
        ThreadUtils.runOnMainThread {
            bridge.presenter?.commandHub?.find(VkUiCommand.OPEN_CODE_READER)?.start()
        }
    }

    fun openContacts(jsonParams: String?) {
        with(bridge.presenter) {
            this?.analytics?.track(
                JsApiMethodType.OPEN_CONTACTS.methodName()
            )
        }

        // Of the three methods, only this one asks the bridge whether the method is disabled. A
        // disabled call is tracked but neither validated nor run.
        if (bridge.isDisabled(JsApiMethodType.OPEN_CONTACTS)) {
            return
        }

        if (!bridge.validate(
                JsApiMethodType.OPEN_CONTACTS,
                jsonParams
            )
        ) {
            return
        }

        ThreadUtils.runOnMainThread {
            bridge.presenter?.commandHub?.find(VkUiCommand.OPEN_CONTACTS)?.start()
        }
    }

    fun openVmojiCapture(jsonParams: String?) {
        with(bridge.presenter) {
            this?.analytics?.track(
                JsApiMethodType.VMOJI_UPLOAD_PHOTO.methodName()
            )
        }

        if (!bridge.validate(
                JsApiMethodType.VMOJI_UPLOAD_PHOTO,
                jsonParams
            )
        ) {
            return
        }

        // Unlike the other methods, the capture command first receives the raw params and is then
        // started here.
        ThreadUtils.runOnMainThread {
            bridge
                .presenter
                ?.commandHub
                ?.find(VkUiCommand.OPEN_VMOJI_CAPTURE)?.let { command ->
                    command.setParam(jsonParams)
                    command.start()
                }
        }
    }
}
