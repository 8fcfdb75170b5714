/*
 * Parcelable reply target: message id, compact content, and whether the message is the user's own.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplyMessage(
    val messageId: Long,
    val compactMessage: CompactMessage,
    val isMy: Boolean
) : Parcelable
