package unnamed

import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * Receives the full info of a stream; a denied access and a restricted stream (with the server's
 * message) come apart from other errors.
 */
interface StreamInfoCallback : Callbacks.ControllerCallback {
    fun onStreamInfoLoaded(streamFullInfo: IStreamFullInfo)

    fun onNoStreamAccess()

    fun onStreamRestricted(details: String?)
}
