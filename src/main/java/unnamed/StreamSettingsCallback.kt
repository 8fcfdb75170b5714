package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetStreamListSettingsResponse

/**
 * Receives the stream list's filter settings, or the error of their request.
 */
interface StreamSettingsCallback : Callbacks.ControllerCallback {
    fun onSettingsLoaded(settings: GetStreamListSettingsResponse)
}
