// Stand-in for VK's SignUpIncompleteFieldsModel (the sign-up field values the server already holds, VK's
// auth kit, a sign-in service; no registry serves it, the files name it
// unnamed.SignUpIncompleteFieldsModel): the values as the server sent them.
package unnamed

import org.json.JSONObject

class SignUpIncompleteFieldsModel(val values: JSONObject) {
    companion object {
        /** Null when the server sent no values. */
        fun fromJson(json: JSONObject?) = json?.let(::SignUpIncompleteFieldsModel)
    }
}
