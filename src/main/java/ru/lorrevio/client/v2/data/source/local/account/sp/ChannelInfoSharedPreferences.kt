package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import javax.inject.Inject
import ru.lorrevio.client.v2.domain.comet.IChannelInfoSource

/**
 * Each channel name is itself the key in this file, holding that channel's last cursor as a Long.
 */
class ChannelInfoSharedPreferences @Inject constructor(
    context: Context
) : BaseSharedPreferencesSource(
    context,
    "preferences.comet.channel"
), IChannelInfoSource {

    /**
     * Método para gravar os dados do canal.
     * @param channelName - Nome do canal
     * @param cursor - Cursor do canal
     */
    override fun setChannelCursor(channelName: String, cursor: Long) {
        storage.putLong(channelName, cursor)
    }

    /**
     * Método para pegar os dados do canal.
     * @param channelName Nome do canal
     * @return Cursor salvo, ou 0 se não houver
     */
    override fun getChannelCursor(channelName: String): Long {
        // An unknown channel reads as cursor 0, so a stored 0 and a missing entry look the same.
        return storage.getLong(channelName, 0)
    }

    companion object
}
