package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The outcome of checking a password restore SMS code: confirmed, or not accepted; other errors
 * come through onError.
 */
interface PhoneCodeCallback : Callbacks.ControllerCallback {
    fun onCodeConfirmed()

    fun onCodeFormatError()
}
