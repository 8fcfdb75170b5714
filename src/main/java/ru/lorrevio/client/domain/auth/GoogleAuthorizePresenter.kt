/*
 * Runs Google sign-in for the social auth flow. authorizeInternal signs out any remembered
 * account, then launches the sign-in intent with request code 1017. The result comes back through
 * onActivityResult, which parses the account and reports success, failure or cancel through the
 * callbacks inherited from SocialAuthorizePresenter. authState picks the payload: without a state
 * the ID token is reported, with a state the server auth code is paired with it.
 */
package ru.lorrevio.client.domain.auth

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException

import ru.lorrevio.client.util.ApiKeys
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

@Deprecated("Temporary inactive")
class GoogleAuthorizePresenter(
    context: Context,
    private val authState: String?,
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback
) : SocialAuthorizePresenter(stateRegistryOwner, lifecycleOwner, callback) {

    /**
     * Built once in init, asking for profile, email, an ID token and a server auth code; every
     * later sign-in and sign-out uses this client.
     */
    val gpClient: GoogleSignInClient

    init {
        // The same ApiKeys value is the server client ID for both the auth code and the ID token,
        // and is reported again as appId in the Code payload.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(ApiKeys.buildFirstKey())
            .requestProfile()
            .requestEmail()
            .requestIdToken(ApiKeys.buildFirstKey())
            .build()
        gpClient = GoogleSignIn.getClient(context, gso)
    }

    /**
     * Shows the Play services error dialog for the failed status, then reports cancel rather than
     * failure; if the fragment has no activity it returns before either, so no callback fires.
     */
    private fun handleFailedLogin(fragment: MvpFragment, e: ApiException) {
        logDebug("onFailedLogin: ApiException error: ${e.message}")
        val activity = fragment.activity ?: return
        // 1017 is the sign-in request code
        val errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
            activity,
            e.statusCode,
            1017
        )
        // getErrorDialog can return null for statuses it has no dialog for, hence the safe call.
        errorDialog?.show()
        onCancelAuth()
    }

    private fun handleSuccessLogin(account: GoogleSignInAccount?) {
        logTrace("onSuccessLogin")
        val authIdToken = account?.idToken
        val authCode = account?.serverAuthCode

        // Each mode accepts one payload kind: a null authState needs an ID token, a non-null
        // authState needs an auth code. For example, a set state with an ID token but no auth code
        // falls to the failure branch.
        when {
            authIdToken != null && authState == null -> {
                logTrace("onSuccessLogin: idToken received")
                onSuccessAuth(
                    SocialAuthResult.Success(
                        SocialAuthResult.Payload.GoogleIdToken(
                            authIdToken
                        )
                    )
                )
            }
            authCode != null && authState != null -> {
                logTrace("onSuccessLogin: authCode received")
                onSuccessAuth(
                    SocialAuthResult.Success(
                        SocialAuthResult.Payload.Code(
                            vendor = AuthVendor.GOOGLE,
                            code = authCode,
                            state = authState,
                            appId = ApiKeys.buildFirstKey()
                        )
                    )
                )
            }
            else -> {
                logDebug("onSuccessLogin: SignInAccount or parameters is null")
                onFailAuth()
            }
        }
    }

    private fun startGoogleAuthActivity(fragment: Fragment) {
        logTrace("startGoogleAuthActivity")
        // Starting an activity from a detached fragment throws, so the request is dropped here and
        // no callback fires.
        if (!fragment.isAdded) return
        fragment.startActivityForResult(gpClient.signInIntent, 1017)
    }

    /**
     * When a remembered account exists, the intent starts only after sign-out completes; the
     * complete listener runs whether sign-out succeeded or failed.
     */
    override fun authorizeInternal(fragment: MvpFragment) {
        GoogleSignIn.getLastSignedInAccount(fragment.requireContext())?.let {
            logTrace("authenticate: have signed in account, try to signOut")
            gpClient.signOut().addOnCompleteListener {
                logTrace("authenticate: signOut success")
                startGoogleAuthActivity(fragment)
            }
        } ?: startGoogleAuthActivity(fragment)
    }

    override fun onActivityResult(fragment: MvpFragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        if (requestCode == 1017) {
            logTrace("onActivityResult")
            if (resultCode == Activity.RESULT_CANCELED) {
                logTrace("onActivityResult: RESULT_CANCELED")
                onCancelAuth()
                return
            }
            // getResult throws ApiException when the intent holds a failed sign-in, which sends
            // control to the error dialog path instead of the success handler.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                handleSuccessLogin(account)
            } catch (e: ApiException) {
                handleFailedLogin(fragment, e)
            }
        }
    }
}
