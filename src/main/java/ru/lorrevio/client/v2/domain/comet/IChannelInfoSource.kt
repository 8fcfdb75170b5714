package ru.lorrevio.client.v2.domain.comet

/**
 * Источник информации о каналах Comet.
 */
interface IChannelInfoSource {

    /**
     * Stores the read position for one channel, keyed by its name.
     */
    fun setChannelCursor(channelName: String, cursor: Long)

    fun getChannelCursor(channelName: String): Long

}
