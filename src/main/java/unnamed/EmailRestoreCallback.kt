package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The outcome of a password restore request by email: the letter was sent, the address was not
 * accepted, or the account is tied to a cross authorization; other errors come through onError.
 */
interface EmailRestoreCallback : Callbacks.ControllerCallback {
    fun onRestoreSuccess()

    fun onEmailFormatError()

    fun onCrossError()
}
