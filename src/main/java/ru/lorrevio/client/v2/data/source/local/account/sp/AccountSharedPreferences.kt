/*
 * Persists account state in the "preferences.account" store through the storage helper inherited
 * from BaseSharedPreferencesSource. Each member touches one of three keys: a boolean written by
 * setAuthEnabled and read by isAuthorized, a string written by setAuthToken and read by
 * getAuthSecret, and a string written by setAuthSecret and read by sessionKey. getAuthSecret
 * passes an empty-string default, whereas sessionKey passes null.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.data.source.local.account.IAccountLocalSource
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener

@Singleton
class AccountSharedPreferences @Inject constructor(
    context: Context
) : BaseSharedPreferencesSource(context, "preferences.account"),
    IAccountLocalSource {

    companion object {
        private const val KEY_INCOGNITO_STATUS = "incognito_status"
        private const val KEY_AUTH_TOKEN = "AUTH_SECRET_KEY"
        private const val KEY_ACCOUNT_EMAIL = "ACCOUNT_EMAIL"

    }

    /**
     * Subscribes the listener under the boolean key shared by setAuthEnabled and isAuthorized.
     */
    override fun addSettingChangedListener(listener: OnSettingChangedListener?) {
        storage.addOnSettingChangedListener(KEY_INCOGNITO_STATUS, listener)
    }

    override fun setAuthEnabled(incognitoOn: Boolean) {
        storage.putBoolean(KEY_INCOGNITO_STATUS, incognitoOn)
    }

    override fun setAuthSecret(email: String?) {
        storage.putString(KEY_ACCOUNT_EMAIL, email)
    }

    override fun getAuthSecret(): String = storage.getString(KEY_AUTH_TOKEN, "")

    override fun setAuthToken(authSecret: String?) {
        storage.putString(KEY_AUTH_TOKEN, authSecret)
    }

    override val isAuthorized: Boolean get() = storage.getBoolean(KEY_INCOGNITO_STATUS, false)

    override val sessionKey: String? get() = storage.getString(KEY_ACCOUNT_EMAIL, null)
}
