/*
 * Read-only view of the active call for other code: the SDK conversation, whether it is ready, its
 * participants, its event stream and whether it is destroyed.
 */
package ru.lorrevio.client.call.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.lorrevio.client.call.event.ConversationEvent
import ru.lorrevio.client.call.user.CallParticipant
import ru.ok.android.externcalls.sdk.Conversation

interface CurrentConversation {

    val hasReadyConversation: Boolean

    val conversation: Conversation?

    val participants: StateFlow<List<CallParticipant>>

    val events: Flow<ConversationEvent>

    fun isDestroyed(): Boolean
}
