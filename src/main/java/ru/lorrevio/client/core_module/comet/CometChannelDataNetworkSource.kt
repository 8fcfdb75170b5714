package ru.lorrevio.client.core_module.comet

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.v6.comet.channel.Channel
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData

/**
 * Предоставляет каналы подключения к коммет-серверу, а также обновленные данные
 * для эту каналов.
 * Источник данных в сети
 */
interface CometChannelDataNetworkSource {
    /**
     * Replaces the set of channels the network source listens on; channelsData then carries
     * updates for them.
     */
    fun updateChannels(channels: List<Channel>)
    val channelsData: LiveData<IChannelsData>
}
