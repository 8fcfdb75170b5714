/*
 * Immutable, parcelable bubble settings for one message, with a companion factory that builds a
 * fixed default instance.
 */
package ru.lorrevio.client.v3.ui.chat.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageReactionVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusConfiguration

@Parcelize
@Immutable
data class BubbleConfiguration(
    val id: Long,
    val tempId: Long,
    val uuid: String?,
    val status: MessageStatusConfiguration,
    val isMy: Boolean,
    val isBot: Boolean,
    val showTip: Boolean,
    val showTopPadding: Boolean,
    val couldBeReplied: Boolean,
) : Parcelable {

    companion object {
        /**
         * Returns fixed values: zero ids, a non-null uuid, not own, not bot, and tip, top padding
         * and replying all enabled.
         */
        fun createDefault() =
            BubbleConfiguration(
                id = 0L,
                tempId = 0L,
                uuid = "id",
                isMy = false,
                status = MessageStatusConfiguration(
                    0L,
                    "11:11",
                    null,
                    false,
                    emptyList<MessageReactionVO>(),
                    false
                ),
                isBot = false,
                showTip = true,
                showTopPadding = true,
                couldBeReplied = true
            )
    }
}
