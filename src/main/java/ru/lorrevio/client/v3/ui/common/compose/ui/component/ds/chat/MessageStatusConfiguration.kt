/*
 * Bundles one chat message's status data (id, optional time and status, edit flag, reactions) into
 * an immutable, parcelable value.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Immutable
@Parcelize
data class MessageStatusConfiguration(
    val messageId: Long,
    val time: String?,
    val status: MessageStatus?,
    val isEdited: Boolean,
    val reactions: List<MessageReactionVO>,
    val isSupportMessage: Boolean = false,
) : Parcelable
