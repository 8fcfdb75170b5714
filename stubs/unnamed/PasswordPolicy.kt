// Stand-in for VK's PasswordPolicy (the sign-up's password rules, VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.PasswordPolicy): the rules as the server sent them.
package unnamed

import org.json.JSONObject

class PasswordPolicy(val params: JSONObject?) {
    companion object {
        fun fromJson(json: JSONObject?) = PasswordPolicy(json)
    }
}
