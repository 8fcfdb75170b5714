/*
 * Stores and reads a Long cursor for each channel, keyed by channel name, by handing every call
 * straight to IChannelInfoSource.
 */
package ru.lorrevio.client.repository_module.comet

import javax.inject.Inject
import ru.lorrevio.client.core_module.comet.CometChannelInfoRepository
import ru.lorrevio.client.v2.domain.comet.IChannelInfoSource

class CometChannelInfoRepositoryImpl @Inject constructor(private val channelSource: IChannelInfoSource) :
    CometChannelInfoRepository {

    override fun saveCursor(channelName: String, cursor: Long) {
        channelSource.setChannelCursor(channelName, cursor)
    }

    /**
     * Whatever the source returns for an unknown name is passed back as it is.
     */
    override fun getCursor(channelName: String): Long {
        return channelSource.getChannelCursor(channelName)
    }
}
