/*
 * Keeps a StateFlow of the call's participants current by rebuilding it from the conversation on
 * every participant or media event. The same provider feeds both the mapper and the rebuild. Each
 * callback ignores its payload and produces a full fresh list, not a delta. Collectors get a new
 * value only when the rebuilt list differs, because StateFlow skips equal values and
 * CallParticipant compares by value.
 */
package ru.lorrevio.client.call.user

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.connection.MediaConnectionListener
import ru.ok.android.externcalls.sdk.events.TypedParticipantEventListener

class CallParticipantsObserver(
    private val conversationProvider: () -> Conversation?,
) : TypedParticipantEventListener<CallParticipant>, MediaConnectionListener {

    /**
     * This overrides the listener's mapper property, and refreshParticipants calls it directly
     * too, so events and the rebuilt list use one mapping.
     */
    override val mapper: CallParticipantMapper =
        CallParticipantMapper(conversationProvider)

    /**
     * The list starts empty until the first event arrives, and only refreshParticipants writes to
     * it.
     */
    private val mutableParticipants = MutableStateFlow<List<CallParticipant>>(emptyList())
    val participants: StateFlow<List<CallParticipant>> = mutableParticipants

    // Rebuilds the whole participant list from the current conversation
    private fun refreshParticipants() {
        // With no conversation, the previous list is kept rather than cleared.
        val conversation = conversationProvider() ?: return
        // Participants that the mapper turns into null are dropped, so the list can be shorter
        // than the conversation's.
        mutableParticipants.value =
            conversation.participants.map { mapper.map(it) }.filterNotNull()
    }

    /**
     * This and every callback below discard their arguments and trigger a full rebuild.
     */
    override fun onCallParticipantsNetworkChanged(participants: Collection<*>) {
        refreshParticipants()
    }

    override fun onLocalMediaChanged() {
        refreshParticipants()
    }

    override fun onMediaConnected(info: MediaConnectionListener.ConnectedInfo) {
        refreshParticipants()
    }

    override fun onMediaDisconnected(info: MediaConnectionListener.DisconnectedInfo) {
        refreshParticipants()
    }

    override fun onOpponentMediaChanged() {
        refreshParticipants()
    }

    override fun onParticipantsWereAdded(participants: Collection<CallParticipant>) {
        refreshParticipants()
    }

    override fun onParticipantsWereChanged(participants: Collection<CallParticipant>) {
        refreshParticipants()
    }

    override fun onParticipantsWereRemoved(participants: Collection<CallParticipant>) {
        refreshParticipants()
    }

    override fun onParticipantsWereUpdated(participants: Collection<CallParticipant>) {
        refreshParticipants()
    }
}
