package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints

/**
 * Receives the complaint types that can be sent about a stream, or the error of their request.
 */
interface ComplaintsCallback : Callbacks.ControllerCallback {
    fun onComplaintsLoaded(complaints: IStreamComplaints)
}
