package ru.lorrevio.client.v2.data.source.local.account

/**
 * Local variables for account domain objects
 */
interface IAccountLocalSource {

    /**
     * Stores the auth secret that getAuthSecret reads back. Accepts null, so it can be stored as
     * absent.
     */
    fun setAuthToken(token: String?)

    /**
     * Check if session is authorized
     */
    val isAuthorized: Boolean

    /**
     * Sets the auth flag separately from the token.
     */
    fun setAuthEnabled(enabled: Boolean)

    /**
     * Null when no session key is stored.
     */
    val sessionKey: String?

    fun setAuthSecret(secret: String?)

    /**
     * @return current secret value
     */
    fun getAuthSecret(): String

    /**
     * Add listener for all account setting changes
     */
    fun addSettingChangedListener(listener: OnSettingChangedListener?)

    /**
     * Clear all account preferences
     */
    fun clear()
}
