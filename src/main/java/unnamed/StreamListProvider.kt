package unnamed

import ru.lorrevio.client.model.api.IStreamListSettings
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The stream list as a controller serves it: pages of streams and the list's filter settings.
 */
interface StreamListProvider {
    fun getStreams(offset: Int, limit: Int, callback: StreamListCallback)

    fun loadStreamListSettings(callback: StreamSettingsCallback)

    fun saveStreamListSettings(settings: IStreamListSettings, callback: Callbacks.ApiCallback)
}
