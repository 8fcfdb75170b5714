/*
 * Holds back completion of auth and sign-up while a credentials save is pending. saveCredentials
 * starts a save through the saver from AuthLibBridge.credentialsManager when both credentials and
 * a saver exist, and sets savingStarted. While that flag is set, saveSignUpData stores its data
 * instead of completing. resetState runs from the saver callbacks or from an activity result with
 * the save request code; it completes the stored auth, then the stored sign-up, and clears
 * everything. The pending state survives activity recreation through saveState and restoreState,
 * and restoreState must run before saveCredentials because it creates the saver.
 */
package com.vk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.internal.AuthLibBridge
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger
import unnamed.AuthResult
import unnamed.CredentialsManager
import unnamed.SignUpData

internal class CredentialsActivitySaverDelegate(
    private val activity: DefaultAuthActivity,
) {

    /**
     * Null when AuthLibBridge has no credentials manager; saveCredentials then completes auth
     * directly.
     */
    private var saver: CredentialsManager.CredentialsSaver? = null

    private var authResult: AuthResult? = null
    private var userId: Long = 0L
    private var signUpData: SignUpData? = null
    /**
     * True from the start of a save until resetState; it decides whether results are stored or
     * completed at once.
     */
    private var savingStarted: Boolean = false

    fun restoreState(savedInstanceState: Bundle?) {
        // The saver is created afresh on every call. The other fields fall back to false, null or
        // 0 when the bundle is null, as on a first launch.
        saver = AuthLibBridge.credentialsManager?.createSaver(activity)
        savingStarted = savedInstanceState?.getBoolean(BUNDLE_SAVING_STARTED) ?: false
        authResult = savedInstanceState?.getParcelable(BUNDLE_AUTH_RESULT)
        userId = savedInstanceState?.getLong(BUNDLE_USER_ID) ?: 0L
        signUpData = savedInstanceState?.getParcelable(BUNDLE_SIGN_UP_DATA)
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(BUNDLE_SAVING_STARTED, savingStarted)
        outState.putParcelable(BUNDLE_AUTH_RESULT, authResult)
        outState.putLong(BUNDLE_USER_ID, userId)
        outState.putParcelable(BUNDLE_SIGN_UP_DATA, signUpData)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result for the save request flushes the stored auth and sign-up through
        // resetState.
        if (requestCode == CREDENTIALS_REQUEST_COID) {
            resetState()
        }
        if (resultCode == Activity.RESULT_OK) {
            RegistrationFunnel.trackSmartLockSavingConfirmed()
        } else {
            RegistrationFunnel.trackSmartLockSavingDeclined()
        }
    }

    fun saveSignUpData(userId: Long, signUpData: SignUpData) {
        // During a save the sign-up is stored and completed after auth in resetState; a second
        // call here overwrites the first.
        if (savingStarted) {
            this.userId = userId
            this.signUpData = signUpData
        } else {
            // With no save pending, sign-up completes immediately and any leftovers are cleared.
            activity.completeSignUp(userId, signUpData)
            this.signUpData = null
            this.userId = 0L
        }
    }

    fun saveCredentials(authResult: AuthResult) {
        // A repeat call during a save is ignored, so the first authResult is the one completed.
        if (savingStarted) return
        val credentials = authResult.credentials
        // Without credentials or a saver, auth completes right away and nothing is stored.
        if (credentials == null || saver == null) {
            activity.completeAuth(authResult)
        } else {
            // The flag and result are set before the saver is called, so a sign-up arriving
            // meanwhile is stored rather than completed early.
            savingStarted = true
            this.authResult = authResult
            RegistrationFunnel.trackSmartLockSaveSuggest()
            saver?.saveCredentials(
                CREDENTIALS_REQUEST_COID,
                credentials,
                {
                    RegistrationFunnel.trackSmartLockSavingConfirmed()
                    resetState()
                },
                { e ->
                    RegistrationFunnel.trackSmartLockSavingDeclined()
                    e?.let { VKCLogger.logThrowable(it) }
                    resetState()
                }
            )
        }
    }

    private fun resetState() {
        // Auth completes before sign-up. Fields are cleared afterwards, so a second resetState
        // completes nothing.
        authResult?.let { activity.completeAuth(it) }
        signUpData?.let { activity.completeSignUp(userId, it) }
        savingStarted = false
        authResult = null
        userId = 0L
        signUpData = null
    }

    companion object {
        private const val BUNDLE_SAVING_STARTED =
            "CredentialsActivitySaverDelegate_savingStarted"
        private const val BUNDLE_AUTH_RESULT = "CredentialsActivitySaverDelegate_authResult"
        private const val BUNDLE_USER_ID = "CredentialsActivitySaverDelegate_userId"
        private const val BUNDLE_SIGN_UP_DATA = "CredentialsActivitySaverDelegate_signUpData"

        /**
         * Request code matched in onActivityResult to recognise the save result.
         */
        private const val CREDENTIALS_REQUEST_COID = 13573
    }
}
