package ru.lorrevio.client.v2.domain.auth

import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * Sign-in through one social vendor's SDK, driven by the fragment it is attached to.
 */
interface AuthCallbacks {

    val vendor: AuthVendor

    /**
     * The user chose [oauthVendor] among the vendors the server offers.
     */
    fun onStartOauth(oauthVendor: OauthVendor)

    /**
     * @param fragment the fragment that reacts on the SDK's answers
     */
    fun attachFragment(fragment: MvpFragment)

    fun logIn()

    /**
     * The screen's side of a sign-in: the SDK's outcome, then the app's own login, whose result
     * comes through [Callbacks.LoginCallback].
     */
    interface AuthCallback : Callbacks.LoginCallback {
        fun onLoginStarted()
        fun onAuthError(message: String?)
        fun onAuthFailed(message: String?)
        fun onAuthFinished()
    }
}
