package unnamed

import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.call.state.VideoRenderState
import ru.lorrevio.client.call.user.CallParticipant

/**
 * Shows the states of a call: the conversation, each side of it, and the video renders.
 */
interface CallStateView {
    fun showConversationState(state: ConversationState)

    fun showOpponentState(opponent: CallParticipant?)

    fun showMyState(me: CallParticipant?)

    fun showVideoState(state: VideoRenderState)
}
