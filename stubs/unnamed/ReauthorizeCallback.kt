// Stand-in for VK's ReauthorizeCallback (what the superapp browser is told once the user has been asked
// again for a mini app's sign-in, VK's superapp kit; no registry serves it, the files name it
// unnamed.ReauthorizeCallback).
package unnamed

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthDelegate
import com.vk.superapp.core.errors.VkAppsErrors

class ReauthorizeCallback internal constructor(
    private val delegate: JsAuthDelegate,
    private val appId: Long,
    private val method: JsApiMethodType,
    private val groupId: Long?,
    private val bridge: JsVkBrowserCoreBridge,
) {
    /** The user consented to [scopes]: the token is asked for again, without asking for consent. */
    fun onAuthorized(scopes: List<String>) {
        delegate.requestAuth(appId, scopes, true, method, groupId)
    }

    /** The user refused. */
    fun onDenied() {
        bridge.sendError(method, VkAppsErrors.Client.USER_DENIED)
    }
}
