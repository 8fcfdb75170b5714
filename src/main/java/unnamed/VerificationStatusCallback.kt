package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.error.ApiError

/**
 * The server's answer to a social account verification: success with the server's message, or
 * the reason it was refused.
 */
interface VerificationStatusCallback : Callbacks.Callback {
    fun onSuccess(resultMessage: String?)
    fun onAccountInvalid()
    fun onAccountAlreadyInUse()
    fun onVerificationForbidden()
    fun onError(apiError: ApiError?)
}
