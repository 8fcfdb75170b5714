// Stand-in for VK's UserProfile (a VK profile the sign-up found, VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.UserProfile): the name and photo of the profile.
package unnamed

import org.json.JSONObject

class UserProfile(val firstName: String, val lastName: String, val avatarUrl: String?) {

    val fullName: String
        get() = "$firstName $lastName".trim()

    companion object {
        fun fromJson(json: JSONObject) = UserProfile(
            firstName = json.optString("first_name"),
            lastName = json.optString("last_name"),
            avatarUrl = json.optString("photo_200").ifEmpty { null },
        )
    }
}
