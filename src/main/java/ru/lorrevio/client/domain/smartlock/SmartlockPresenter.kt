package ru.lorrevio.client.domain.smartlock

import android.content.Intent

/**
 * Smart Lock for passwords: offers the logins saved on the device, the device's accounts as a
 * login hint, and saves the login the user signed in with. Results come back through
 * onActivityResult of the screen that shows the system dialogs.
 */
interface SmartlockPresenter {

    fun requestSavedCredentials()

    fun requestAccountHint()

    fun saveCredentials(login: String, password: String?)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    abstract class RequestCallback {
        abstract fun onCredentialsReceived(login: String, password: String?)
        abstract fun onCancel()
        abstract fun onError()
    }

    abstract class SaveCallback {
        abstract fun onSaved()
        abstract fun onCancel()
        abstract fun onError()
    }
}
