/*
 * Immutable, parcelable reaction entry: a user's ReactionItem, optional profile picture, and flags
 * marking it as one's own and read.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem

@Parcelize
@Immutable
data class MessageReactionVO(
    val id: Int,
    val userId: Long,
    val reactionItem: ReactionItem,
    val profilePic: String?,
    val isMy: Boolean,
    val isRead: Boolean
) : Parcelable
