package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.data.stream.IStreamList

/**
 * Receives one page of the stream list, or the error of its request.
 */
interface StreamListCallback : Callbacks.ControllerCallback {
    fun onStreamListLoaded(streamList: IStreamList)
}
