// Stand-in for VK's JsBaseBridge (the base of the superapp browser's JS bridges; no registry serves it,
// the files name it unnamed.JsBaseBridge): only the members called.
package unnamed

import org.json.JSONObject

object JsBaseBridge {

    /** The answer of a call that succeeded with nothing more to say, as the bridge's delegates send it. */
    fun getSuccessResult(): JSONObject = JSONObject().put("result", true)
}
