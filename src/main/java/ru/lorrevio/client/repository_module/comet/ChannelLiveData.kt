/*
 * Live value holder bound to one comet channel; it takes new data only when the data's name
 * matches that channel.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.v6.comet.channel.Channel
import ru.lorrevio.client.repository_module.comet.state.LiveDataStateListener
import ru.lorrevio.client.repository_module.comet.state.StateLiveData
import ru.lorrevio.client.v2.utils.logTrace

class ChannelLiveData<T : IChannelData>(val channel: Channel, liveDataStateListener: LiveDataStateListener<T>):
    StateLiveData<T>(liveDataStateListener) {

    fun updateChannelData(data: IChannelData) {
        // Channels are matched by name alone, and data for any other channel is only logged,
        // leaving the current value unchanged.
        if (data.name == channel.name) {
            logTrace("setChannelData ${data.name} == ${channel.name}")
            value = data as T
        } else {
            logTrace("setChannelData: ${data.name} != ${channel.name}")
        }
    }
}
