/*
 * Keeps the network source's channel list in step with the live channel holders the aggregator
 * tracks. On every state change it rebuilds the list from liveDatas and sends the whole list, and
 * it re-exposes the incoming channel data from the same source.
 */
package ru.lorrevio.client.repository_module.comet

import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.comet.CometChannelDataNetworkSource
import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.v6.comet.channel.Channel
import ru.lorrevio.client.repository_module.comet.state.StateLiveDataAggregator
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData

/**
 * Агрегатор liveData каналов.
 * Собирает в себе все созданные liveData(активные подключения к каналам),
 * по ним формирует каналов для обновления на сервере
 */
@Singleton
class ChannelLiveDataAggregator @Inject constructor(
    private val cometChannelDataNetworkSource: CometChannelDataNetworkSource
) : StateLiveDataAggregator<IChannelData>() {

    override fun notifyStateChanged() {
        cometChannelDataNetworkSource.updateChannels(collectChannels())
    }

    /**
     * Entries of liveDatas that are not ChannelLiveData are skipped. If none remain,
     * notifyStateChanged still sends the empty list.
     */
    private fun collectChannels(): List<Channel> {
        return mutableListOf<Channel>().apply {
            liveDatas.forEach {
                if (it is ChannelLiveData<*>) {
                    add(it.channel)
                }
            }
        }
    }

    val channelsData: LiveData<IChannelsData>
        get() = cometChannelDataNetworkSource.channelsData
}
