// Stand-in for the text helpers of VK's kits (no registry serves it): a JSON object from a text, empty when
// the text is none or not one.
package unnamed

import org.json.JSONException
import org.json.JSONObject

object HtmlUtils {

    fun parseJsonObject(text: String?): JSONObject =
        try {
            if (text == null) JSONObject() else JSONObject(text)
        } catch (e: JSONException) {
            JSONObject()
        }
}
