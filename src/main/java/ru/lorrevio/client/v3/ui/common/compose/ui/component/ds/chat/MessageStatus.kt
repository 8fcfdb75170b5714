/*
 * Lists a chat message's delivery states as parcelable singletons, each carrying the drawable for
 * its status icon.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.R

/**
 * Sealed, so all subtypes are here and a when over them can be exhaustive.
 */
sealed class MessageStatus(@DrawableRes val iconRes: Int) : Parcelable {
    @Parcelize
    object Sending : MessageStatus(R.drawable.ic_chat_message_status_sending)

    @Parcelize
    object Error : MessageStatus(R.drawable.ic_chat_message_status_error)

    @Parcelize
    object Unread : MessageStatus(R.drawable.ic_chat_message_status_unread)

    @Parcelize
    object Read : MessageStatus(R.drawable.ic_chat_message_status_read)
}
