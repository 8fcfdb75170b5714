/*
 * Stores, offers and deletes login credentials through the Google Play services Credentials API,
 * exposing them to callers as AuthCredentials through the CredentialsManager interface. Saving and
 * picking each start a Task and report the outcome through the caller's listeners. When a Task
 * fails with a ResolvableApiException, the system UI is launched with the caller's requestCode
 * instead. Its outcome then reaches the Activity or Fragment's onActivityResult, where
 * parseCredential turns the returned Intent into AuthCredentials. Companion helpers map id and
 * password in both directions and share the resolution handling between saver and picker.
 */
package com.vk.auth.credentials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger
import java.util.concurrent.CancellationException
import unnamed.AuthCredentials
import unnamed.CredentialsManager

internal class VkGoogleCredentialsManager(context: Context): CredentialsManager {

    /**
     * The application context keeps this manager from holding on to an Activity; only deletion
     * uses it, because deletion never needs to start any UI.
     */
    private val appContext = context.applicationContext

    override fun createSaver(activity: Activity): CredentialsManager.CredentialsSaver =
        ActivitySaver(activity)

    override fun deleteCredentials(credentials: AuthCredentials) {
        // Deletion reports to no caller: the outcome is only logged through logDeleteResult.
        Credentials.getClient(appContext, CredentialsOptions.Builder().build())
            .delete(toGoogleCredential(credentials))
            .addOnCompleteListener { logDeleteResult(it) }
    }

    override fun createPicker(fragment: Fragment): CredentialsManager.CredentialsPicker =
        FragmentCredentialsPicker(fragment)

    internal inner class ActivitySaver(val activity: Activity) : CredentialsManager.CredentialsSaver {
        override fun saveCredentials(
            requestCode: Int,
            credentials: AuthCredentials,
            successListener: () -> Unit,
            failListener: (Throwable?) -> Unit
        ) {
            // Forces the save prompt to be shown, unlike the plain options the picker uses.
            val options = CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build()
            // The client is tied to the activity because a resolution may have to be started from
            // it.
            Credentials.getClient(activity, options)
                .save(toGoogleCredential(credentials))
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        VKCLogger.logDebug("Smart lock: credential save finished with success")
                        successListener()
                    } else {
                        // In the resolution branch neither listener is called; the outcome arrives
                        // in the activity's onActivityResult under requestCode.
                        task.handleResolvableResult(
                            onError = { failListener(it) },
                            onFixNeeded = {
                                activity.startIntentSenderForResult(it, requestCode, null, 0, 0, 0, null)
                            }
                        )
                    }
                }
        }
    }

    internal inner class FragmentCredentialsPicker(val fragment: Fragment) : CredentialsManager.CredentialsPicker {

        /**
         * Returns null when the result Intent carries no Credential extra.
         */
        override fun parseCredential(data: Intent): AuthCredentials? =
            data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.let { toCredentials(it) }

        override fun requestCredentials(
            requestCode: Int,
            credentialsSelectListener: (AuthCredentials) -> Unit,
            failListener: (Throwable?) -> Unit
        ) {
            // Recorded on every request, before the outcome is known; a failure later records a
            // separate cancel event.
            RegistrationFunnel.trackSmartLockUseSuggest()
            val options = CredentialsOptions.Builder()
                .build()
            Credentials.getClient(fragment.requireActivity(), options)
                .request(
                    CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .build()
                )
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A successful task is expected to carry a result with a credential; the
                        // !! throws if it does not.
                        val credential = task.result!!.credential!!
                        VKCLogger.logDebug("Smart lock: credential load finished with success (${credential.id})")
                        credentialsSelectListener(toCredentials(credential))
                    } else {
                        VKCLogger.logDebug("Smart lock: credential load failed (${task.exception})")
                        // A resolvable failure opens the chooser from the fragment, so the
                        // selection is returned to the fragment's onActivityResult and read with
                        // parseCredential. Only other failures count as cancelled and reach
                        // failListener.
                        task.handleResolvableResult(
                            onError = {
                                RegistrationFunnel.trackSmartLockUseCanceled()
                                failListener(it)
                            },
                            onFixNeeded = {
                                fragment.startIntentSenderForResult(it, requestCode, null, 0, 0, 0, null)
                            }
                        )
                    }
                }
        }
    }

    internal companion object {

        // A failure while starting the resolution is reported to onError as well
        fun Task<*>.handleResolvableResult(onError: (Throwable?) -> Unit, onFixNeeded: (IntentSender) -> Unit) {
            when  {
                // Any other failure passes its exception on unchanged, so onError can receive null
                // when a failed Task has no exception.
                this.exception is ResolvableApiException -> {
                    try {
                        onFixNeeded((exception as ResolvableApiException).resolution.intentSender)
                    } catch (e: Throwable) {
                        onError(e)
                    }
                }
                else -> onError(exception)
            }
        }

        /**
         * Success is logged at debug level and failure at error level.
         */
        fun logDeleteResult(response: Task<*>) {
            if (response.isSuccessful)
                VKCLogger.logDebug("Smart lock: credential deleted")
            else
                // A cancelled task has no exception of its own.
                VKCLogger.logError("Smart lock: credential failed to delete", response.exception ?: CancellationException())
        }

        /**
         * The password is set only when it is non-empty. For example, AuthCredentials(id "user",
         * password "") becomes a Credential that holds only the id.
         */
        private fun toGoogleCredential(credentials: AuthCredentials) = Credential.Builder(credentials.id).apply {
            if (!credentials.password.isNullOrEmpty())
                setPassword(credentials.password)
        }.build()

        /**
         * The password comes back null for a credential that was stored without one.
         */
        private fun toCredentials(credential: Credential) = AuthCredentials(
            id = credential.id,
            password = credential.password
        )
    }
}
