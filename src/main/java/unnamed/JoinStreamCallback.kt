package unnamed

import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * Receives the result of joining a stream as a viewer: its full info, or a rejected join.
 */
interface JoinStreamCallback : Callbacks.ControllerCallback {
    fun onJoined(streamFullInfo: IStreamFullInfo)

    fun onJoinRejected()
}
