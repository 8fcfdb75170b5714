/*
 * Connects ChannelLiveData instances to a ChannelLiveDataAggregator whose network source is a fake
 * that records each channel list it is sent. Adding or removing a channel's observer makes the
 * aggregator send the whole current set of observed channels, not just the change. The test checks
 * that sequence of lists. A second test serializes a connect request with Gson to check that a
 * cursor channel carries its cursor.
 */
package ru.lorrevio.client.repository_module.comet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.core_module.comet.CometChannelDataNetworkSource
import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.v6.comet.ChannelParameters
import ru.lorrevio.client.model.api.v6.comet.channel.Channel
import ru.lorrevio.client.model.api.v6.comet.channel.CursorChannel
import ru.lorrevio.client.v2.network.api.comet.request.ConnectChannelsWssRequest
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData

/** Comet subscriptions: the server is asked for exactly the channels that someone observes. */
@RunWith(AndroidJUnit4::class)
class ChannelLiveDataAggregatorTest {
    /**
     * Each entry is one updateChannels call, recorded as the full list of names in that call.
     */
    private val subscribed = mutableListOf<List<String>>()
    private val networkSource = object : CometChannelDataNetworkSource {
        override fun updateChannels(channels: List<Channel>) {
            subscribed += channels.map { it.name }
        }

        // channelsData never emits, so no channel ever receives data in these tests.
        override val channelsData: LiveData<IChannelsData> = MutableLiveData()
    }
    private val aggregator = ChannelLiveDataAggregator(networkSource)

    @Test
    fun observingAChannelSubscribesToItAndLettingGoUnsubscribes() {
        // Names are built from the Channel prefixes plus an id; per the assertion, MESSAGES + "1"
        // is "mamba.messenger.message.1".
        val messages = ChannelLiveData(Channel(Channel.MESSAGES + "1"), aggregator)
        val counter = ChannelLiveData(Channel(Channel.MESSAGE_COUNTER + "1"), aggregator)
        val observer = Observer<IChannelData> {}

        messages.observeForever(observer)
        counter.observeForever(observer)
        // Removing the only observer of messages drops that channel from the next list sent.
        messages.removeObserver(observer)

        // Three calls, each with the complete set: the message channel alone, then both channels,
        // then only the counter.
        assertEquals(
            listOf(
                listOf("mamba.messenger.message.1"),
                listOf("mamba.messenger.message.1", "mamba.messenger.counter.1"),
                listOf("mamba.messenger.counter.1"),
            ),
            subscribed
        )
    }

    @Test
    fun aChannelResumedFromACursorIsSentWithThatCursor() {
        // A message channel resumed from cursor 42; the serialized request must carry "cursor":42
        // next to the channel.
        val request = ConnectChannelsWssRequest(ChannelParameters(listOf<Channel>(CursorChannel(Channel.MESSAGES + "1", 42))))

        assertTrue(Gson().toJson(request).contains(""""cursor":42"""))
    }
}
