/*
 * Declares the contract for controlling a call: starting, answering, rejecting and ending it,
 * routing participant video into two slots, toggling microphone, speaker and camera, and
 * publishing conversation state.
 */
package ru.lorrevio.client.call

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.StateFlow
import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.call.video.CallParticipantVideoSlot

interface ICallInteractor {

    fun startCall(conversationId: String, opponentId: Long)

    fun answerCall(conversationId: String, opponentId: Long)

    fun hangUp()

    fun rejectCall()

    fun setVideoSlots(main: CallParticipantVideoSlot, secondary: CallParticipantVideoSlot)

    /**
     * Being a StateFlow, the result always holds a current ConversationState, so a new collector
     * gets the latest state at once.
     */
    fun getConversationState(): StateFlow<ConversationState>

    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    fun toggleMicrophone()

    fun toggleSpeaker()

    fun switchToOpponent(opponentId: Long)

    fun toggleCamera()

    fun switchCamera()

    fun releaseCall()
}
