package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * Receives the result of sending a comment to a stream; a comment the server refused comes apart
 * from other errors.
 */
interface MessageCallback : Callbacks.ControllerCallback {
    fun onSuccess()

    fun onMessageRejected()
}
