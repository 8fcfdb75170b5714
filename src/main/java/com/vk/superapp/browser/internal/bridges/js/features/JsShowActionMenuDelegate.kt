/*
 * Reads the action names a web app wants disabled in its action menu and applies them to the
 * presenter's view on the main thread. It replies with success right away, without waiting for the
 * view update.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.BrowserView
import unnamed.toStringList

internal class JsShowActionMenuDelegate(
    private val presenter: BrowserView.BrowserPresenter?,
    private val bridge: JsVkBrowserCoreBridge
) {

    @Throws(JSONException::class)
    fun showActionMenu(jsonParams: String?) {
        // A null jsonParams is replaced before parsing, and a parse failure propagates as
        // JSONException to the caller. If the array conversion yields null, no actions are
        // disabled.
        val disabledActions = JSONObject(jsonParams ?: "").optJSONArray("disabled_actions")
            .toStringList()
            ?: emptyList()

        ThreadUtils.runOnMainThread {
            presenter?.view?.setDisabledActions(disabledActions)
        }
        bridge.sendSuccess(JsApiMethodType.SHOW_ACTION_MENU, JSONObject())
    }
}
