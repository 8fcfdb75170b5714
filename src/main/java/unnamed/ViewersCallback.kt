package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.data.stream.IStreamViewers

/**
 * Receives one page of a stream's viewers.
 */
interface ViewersCallback : Callbacks.ControllerCallback {
    fun onViewersLoaded(viewers: IStreamViewers)
}
