// Stand-in for the sign-in screen of VK's sign-in kit (a sign-in service; no registry serves it): the kit's
// sign-in screens are not rebuilt; it keeps the helpers that put what it opens with into its intent.
package com.vk.auth

import android.content.Intent
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkClientAuthActivity
import unnamed.AuthResult
import unnamed.SignUpData
import unnamed.AuthParam
import unnamed.AuthStartMode
import unnamed.MultiAccountUsers
import unnamed.OAuthRequest

open class DefaultAuthActivity : VkClientAuthActivity() {

    /** The sign-in ended with [authResult]: AuthLib's callbacks are told and the screen closes. */
    fun completeAuth(authResult: AuthResult) {
        authCompleted = true
        AuthLib.forEachCallback { it.onAuthResult(authResult) }
        finish()
    }

    /** The sign-up of the user [userId] ended with [signUpData]: the screen closes. */
    fun completeSignUp(userId: Long, signUpData: SignUpData) {
        authCompleted = true
        finish()
    }

    companion object {
        private const val KEY_START_MODE = "startMode"
        private const val KEY_AUTH_PARAMS = "authParams"
        private const val KEY_OAUTH_REQUEST = "oauthRequest"
        private const val KEY_USERS = "users"

        /** The screen opens in [mode]. */
        fun putStartMode(intent: Intent, mode: AuthStartMode): Intent = intent.putExtra(KEY_START_MODE, mode)

        /** The sign-in goes on with [params]. */
        fun putAuthParams(intent: Intent, params: List<AuthParam>): Intent =
            intent.putParcelableArrayListExtra(KEY_AUTH_PARAMS, ArrayList(params))

        /** The screen runs the outside sign-in [request]. */
        /** The screen signs in to the accounts of [users]. */
        fun withUsers(intent: Intent, users: MultiAccountUsers): Intent = intent.putExtra(KEY_USERS, users)

        fun putOAuthRequest(intent: Intent, request: OAuthRequest): Intent = intent.putExtra(KEY_OAUTH_REQUEST, request)
    }
}
