// Stand-in for the missing part of the edna chat center SDK: its settings storage, on the app's
// shared preferences.
package edna.chatcenter.core.preferences

import android.content.Context
import android.content.SharedPreferences
import edna.chatcenter.core.main.ContextHolder

class Preferences(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /** Removes everything the SDK stored except the push tokens, as a logout does. */
    fun clear() {
        val fcm = getString(FCM_TOKEN)
        val hcm = getString(HCM_TOKEN)
        sharedPreferences.edit().clear().putString(FCM_TOKEN, fcm).putString(HCM_TOKEN, hcm).apply()
    }

    companion object {
        private const val PREFS_NAME = "edna_chat_center_preferences"
        private const val FCM_TOKEN = "fcm_token"
        private const val HCM_TOKEN = "hcm_token"

        private val shared: Preferences
            get() = Preferences(ContextHolder.context)

        fun saveFCMToken(token: String) = shared.putString(FCM_TOKEN, token)

        fun saveHCMToken(token: String) = shared.putString(HCM_TOKEN, token)

        fun getFCMToken(): String? = shared.getString(FCM_TOKEN)

        fun getHCMToken(): String? = shared.getString(HCM_TOKEN)
    }
}
