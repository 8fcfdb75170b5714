// Stand-in for VK's AppEventRegistry (VK's superapp browser's custom message handlers; no registry serves
// it, the files name it unnamed.AppEventRegistry): one handler, by the action it answers.
package unnamed

import org.json.JSONObject

object AppEventRegistry {
    private var action: String? = null
    private var handler: ((JSONObject?) -> JSONObject?)? = null

    fun register(action: String, handler: (JSONObject?) -> JSONObject?) {
        this.action = action
        this.handler = handler
    }

    fun unregister() {
        action = null
        handler = null
    }

    /** The event the registered handler makes of [payload] for [type], or null when no handler answers [type]. */
    fun buildEvent(type: String, payload: JSONObject?): JSONObject? =
        handler?.takeIf { type == action }?.invoke(payload)
}
