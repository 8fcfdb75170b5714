/*
 * Drives the Google Play services Credentials API from a fragment. A request or save first runs as
 * a Task. If the Task fails with a resolvable error, the matching system dialog is started from
 * the fragment under one of three request codes. The fragment's activity result comes back to
 * onActivityResult, which uses the code to choose between the request callback and the save
 * callback. Task listeners and results both arrive on the main thread.
 */
package ru.lorrevio.client.domain.smartlock

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.ResolvableApiException
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * Smart Lock through Google Play services' Credentials API. The system dialogs (pick a saved
 * login, pick an account, confirm saving) are started from the fragment, whose activity results
 * are passed back to [onActivityResult].
 */
class SmartlockPresenterImpl(
    private val fragment: MvpFragment,
    private val requestCallback: SmartlockPresenter.RequestCallback,
    private val saveCallback: SmartlockPresenter.SaveCallback
) : SmartlockPresenter {

    /**
     * A new client is made on each access. requireActivity throws once the fragment is detached
     * from its activity.
     */
    private val client: CredentialsClient
        get() = Credentials.getClient(fragment.requireActivity())

    override fun requestSavedCredentials() {
        // Asks for password credentials. When several are saved, the Task fails with a resolvable
        // error and the picker dialog follows.
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
        client.request(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The result may carry no credential; deliver then reports an error.
                deliver(task.result.credential)
            } else {
                resolve(task.exception, REQUEST_READ) { requestCallback.onError() }
            }
        }
    }

    override fun requestAccountHint() {
        // The picker offers the device's email accounts. Its result has an id but no password.
        val request = HintRequest.Builder()
            .setEmailAddressIdentifierSupported(true)
            .build()
        val intent = client.getHintPickerIntent(request)
        // The hint always goes through a dialog; its result comes back under REQUEST_HINT.
        startForResult(intent.intentSender, REQUEST_HINT) { requestCallback.onError() }
    }

    override fun saveCredentials(login: String, password: String?) {
        // A null password stores a credential made of the login alone.
        val credential = Credential.Builder(login)
            .setPassword(password)
            .build()
        client.save(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                saveCallback.onSaved()
            } else {
                resolve(task.exception, REQUEST_SAVE) { saveCallback.onError() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_READ, REQUEST_HINT -> {
                // Any code other than RESULT_OK, including a failed dialog, counts as a cancel.
                if (resultCode != Activity.RESULT_OK) {
                    requestCallback.onCancel()
                    return
                }
                // A read and a hint both return the picked Credential under Credential.EXTRA_KEY.
                // A missing intent or extra is reported as an error.
                intent?.let { IntentCompat.getParcelableExtra(it, Credential.EXTRA_KEY, Credential::class.java) }
                    ?.let { deliver(it) }
                    ?: requestCallback.onError()
            }
            REQUEST_SAVE -> {
                // Saving has no payload to read; RESULT_OK alone means the credential was stored.
                if (resultCode == Activity.RESULT_OK) saveCallback.onSaved() else saveCallback.onCancel()
            }
        }
    }

    private fun deliver(credential: Credential?) {
        credential ?: return requestCallback.onError()
        requestCallback.onCredentialsReceived(credential.id, credential.password)
    }

    /**
     * The user may settle what the call asks (pick one of several logins, confirm saving) in a
     * system dialog; any other failure is an error.
     */
    private fun resolve(exception: Exception?, requestCode: Int, onError: () -> Unit) {
        // The resolution is a PendingIntent. Its dialog result returns under the same requestCode
        // as the failed call.
        if (exception is ResolvableApiException) {
            startForResult(exception.resolution.intentSender, requestCode, onError)
        } else {
            LogHelper.logDebug(TAG, "Smart Lock request $requestCode failed: $exception")
            onError()
        }
    }

    private fun startForResult(sender: IntentSender, requestCode: Int, onError: () -> Unit) {
        try {
            // Starting from the fragment sends the result to the fragment's onActivityResult,
            // keeping this requestCode.
            fragment.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            LogHelper.logError(TAG, "Can't show the Smart Lock dialog", e)
            onError()
        }
    }

    companion object {
        private const val TAG = "SmartlockPresenter"
        /**
         * These three codes must differ from each other and from any other request code the
         * fragment uses; onActivityResult tells the flows apart by them alone.
         */
        private const val REQUEST_READ = 4301
        private const val REQUEST_HINT = 4302
        private const val REQUEST_SAVE = 4303
    }
}
