/*
 * Bundles the values a chat toolbar shows: the peer's profile details, presence flags, and which
 * actions are available.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v3.ui.chat.action.ChatActionVo

/**
 * Compose relies on this immutability promise, so callers must not mutate the list passed as
 * currentActions after constructing the state.
 */
@Immutable
data class ChatToolbarState(
    val photoUrl: String?,
    val isIncognito: Boolean,
    val name: String,
    val age: Int?,
    val city: String,
    val distance: String?,
    val isVerified: Boolean,
    val isOnline: Boolean,
    val isBot: Boolean,

    val lastSeenText: String? = null,
    val isTyping: Boolean = false,

    val callAvailable: Boolean = true,
    val moreAvailable: Boolean = true,
    val currentActions: List<ChatActionVo> = emptyList()
)
