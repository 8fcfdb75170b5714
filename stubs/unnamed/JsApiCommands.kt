// Stand-in for VK's JsApiCommands (the superapp browser's helpers that answer a mini app's call; no
// registry serves it, the files name it unnamed.JsApiCommands): only the members called.
package unnamed

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

object JsApiCommands {

    /** Answers [method] with [result]. */
    fun onSuccess(bridge: JsVkBrowserCoreBridge, method: JsApiMethodType, result: JSONObject) {
        bridge.sendSuccess(method, result)
    }

    /** Answers [method] with the client error [error]. */
    fun onFailure(bridge: JsVkBrowserCoreBridge, method: JsApiMethodType, error: VkAppsErrors.Client) {
        bridge.sendError(method, error)
    }
}
