package unnamed

import ru.lorrevio.client.model.api.IStreamListSettings
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The stream list as the server gives it: pages of streams, the list settings to refresh with, and
 * the listeners of the source.
 */
interface StreamListNetworkSource {
    fun subscribe(callback: StreamCallback)
    fun refresh(settings: IStreamListSettings, callback: Callbacks.ApiCallback)
    fun fetchStreams(offset: Int, limit: Int, callback: StreamListCallback)
}
