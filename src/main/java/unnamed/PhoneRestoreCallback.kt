package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The outcome of a password restore request by phone: the code was sent by SMS, or the phone is
 * tied to a cross authorization; other errors come through onError.
 */
interface PhoneRestoreCallback : Callbacks.ControllerCallback {
    fun onPhoneCrossError()

    fun onCodeSent()
}
