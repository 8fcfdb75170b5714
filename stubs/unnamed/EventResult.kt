// Stand-in for VK's EventResult (what a superapp browser bridge answers a mini app's event with; VK's
// superapp kit, no registry serves it, the files name it unnamed.EventResult): only the members called.
package unnamed

import org.json.JSONObject

class EventResult(
    val data: JSONObject? = null,
    /** Set when the event failed. */
    val error: ClientError? = null,
)
