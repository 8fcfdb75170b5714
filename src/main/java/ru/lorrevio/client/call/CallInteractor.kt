/*
 * Runs one call on top of the conversation layer. startCall and answerCall store the CallParams,
 * set Connecting and ask ConversationCreator to start. Every in-call action goes to a use case
 * together with the shared CurrentConversation. States past Connecting or Error come only from the
 * collectors that bindLifecycle starts, which map conversation events and participant lists onto
 * the StateFlow. switchToOpponent does nothing until setVideoSlots has installed a manager.
 */
package ru.lorrevio.client.call

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.call.conversation.CallParams
import ru.lorrevio.client.call.conversation.ConversationCreator
import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.call.device.ConversationAudioController
import ru.lorrevio.client.call.event.ConversationEvent
import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.call.usecase.CallIsBusyUseCase
import ru.lorrevio.client.call.usecase.CancelIncomingCallUseCase
import ru.lorrevio.client.call.usecase.ChangeCameraUseCase
import ru.lorrevio.client.call.usecase.ChangeSoundOutputUseCase
import ru.lorrevio.client.call.usecase.HangUpUseCase
import ru.lorrevio.client.call.usecase.MuteUseCase
import ru.lorrevio.client.call.usecase.StartVideoUseCase
import ru.lorrevio.client.call.user.CallParticipant
import ru.lorrevio.client.call.video.CallParticipantVideoSlot
import ru.lorrevio.client.call.video.CallVideoSlotsManager
import ru.lorrevio.client.call.video.P2PCallVideoSlotsManager
import ru.lorrevio.client.core_module.utils.Scopes
import ru.ok.android.externcalls.sdk.id.ParticipantId

/**
 * Drives one call for the call screen and the call notifications: starts, answers, rejects and
 * ends it through the use cases, and turns the conversation's events and participants into a
 * [ConversationState] for the screen.
 */
class CallInteractor @Inject constructor(
    private val changeCameraUseCase: ChangeCameraUseCase,
    private val changeSoundOutputUseCase: ChangeSoundOutputUseCase,
    private val hangUpUseCase: HangUpUseCase,
    private val muteUseCase: MuteUseCase,
    private val startVideoUseCase: StartVideoUseCase,
    private val cancelIncomingCallUseCase: CancelIncomingCallUseCase,
    private val callIsBusyUseCase: CallIsBusyUseCase,
    private val conversationCreator: ConversationCreator,
    private val currentConversation: CurrentConversation,
    private val conversationAudioController: ConversationAudioController,
    private val otherConversationAudioController: ConversationAudioController,
    private val scopes: Scopes
) : ICallInteractor {

    /**
     * Written only by launchCall and the two collectors; it starts as Initial.
     */
    private val conversationState = MutableStateFlow<ConversationState>(ConversationState.Initial)

    /**
     * Null until setVideoSlots and again after releaseCall; while it is null, participant updates
     * do not reach any video slots.
     */
    private var videoSlotsManager: CallVideoSlotsManager? = null

    /**
     * The last call started or answered here; rejectCall refuses it when it is an incoming one.
     */
    private var callParams: CallParams? = null

    override fun getConversationState(): StateFlow<ConversationState> = conversationState.asStateFlow()

    override fun startCall(conversationId: String, opponentId: Long) {
        launchCall(CallParams.Outgoing(opponentId))
    }

    override fun answerCall(conversationId: String, opponentId: Long) {
        launchCall(CallParams.Incoming(conversationId, opponentId))
    }

    /**
     * The state becomes Connecting before the coroutine runs, so the screen sees it at once. A
     * false result from the creator turns the state into Error, and a true one leaves further
     * changes to conversation events.
     */
    private fun launchCall(params: CallParams) {
        callParams = params
        conversationState.value = ConversationState.Connecting
        scopes.mainScope.launch {
            if (!conversationCreator.startCall(params)) {
                conversationState.value = ConversationState.Error
            }
        }
    }

    /**
     * Refuses an incoming call as busy, for when another conversation is already going on.
     */
    fun rejectBusyCall(conversationId: String, opponentId: Long) {
        // Launched and not awaited: the outcome is not reported, and callParams and
        // conversationState stay as they are.
        scopes.mainScope.launch {
            callIsBusyUseCase.rejectBusyCall(conversationId, opponentId, conversationCreator.conversationFactory)
        }
    }

    /**
     * Refuses an incoming call that was not answered here, for the cancel action of its
     * notification and answer screen.
     */
    fun rejectIncomingCall(conversationId: String, opponentId: Long) {
        scopes.mainScope.launch {
            cancelIncomingCallUseCase.rejectIncomingCall(conversationId, opponentId, conversationCreator.conversationFactory)
        }
    }

    override fun rejectCall() {
        // An Outgoing or null callParams, for example after releaseCall, makes this the same as
        // hangUp. Only an Incoming one is refused, by its conversation id and opponent id.
        val incoming = callParams as? CallParams.Incoming ?: return hangUp()
        scopes.mainScope.launch {
            cancelIncomingCallUseCase.rejectIncomingCall(
                incoming.conversationId,
                incoming.opponentId,
                conversationCreator.conversationFactory
            )
        }
    }

    override fun hangUp() {
        hangUpUseCase.hangUp(currentConversation)
    }

    /**
     * The previous manager is released first so it lets go of its slots. The new one is filled
     * from the current participants at once instead of waiting for the next participants change.
     */
    override fun setVideoSlots(main: CallParticipantVideoSlot, secondary: CallParticipantVideoSlot) {
        videoSlotsManager?.release()
        videoSlotsManager = P2PCallVideoSlotsManager(main, secondary).also {
            it.updateSlots(currentConversation.participants.value)
        }
    }

    /**
     * Follows the conversation while the owner is at least STARTED.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the owner drops below STARTED and restarted when
            // it comes back. Each collect suspends for as long as its flow runs, so each needs its
            // own child coroutine for the two to run side by side.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { currentConversation.events.collect(::onConversationEvent) }
                launch { currentConversation.participants.collect(::onParticipantsChanged) }
            }
        }
    }

    override fun toggleMicrophone() {
        muteUseCase.toggleMute(currentConversation)
    }

    override fun toggleSpeaker() {
        changeSoundOutputUseCase.toggleSoundOutput(currentConversation)
    }

    /**
     * Puts the opponent's video in the main slot.
     */
    override fun switchToOpponent(opponentId: Long) {
        val manager = videoSlotsManager ?: return
        // The selected id is built from the decimal form of opponentId, so 7 gives "7". The slots
        // are then refreshed at once from the current participants.
        manager.selectedParticipantId = ParticipantId(opponentId.toString(), false, 0)
        manager.updateSlots(currentConversation.participants.value)
    }

    override fun toggleCamera() {
        startVideoUseCase(currentConversation)
    }

    override fun switchCamera() {
        changeCameraUseCase.changeCamera(currentConversation)
    }

    /**
     * conversationState is left as it is; only the video manager and the stored params are
     * dropped.
     */
    override fun releaseCall() {
        videoSlotsManager?.release()
        videoSlotsManager = null
        callParams = null
    }

    private fun onConversationEvent(event: ConversationEvent) {
        // Each event replaces the state except SpeakerChanged, which returns with no change unless
        // the state is OnCall. For example, OnCall with isSpeakerOn false plus
        // SpeakerChanged(true) gives the same OnCall with isSpeakerOn true.
        conversationState.value = when (event) {
            is ConversationEvent.Prepared -> ConversationState.Connecting
            // Either event is enough to reach OnCall, built from the participants as they are at
            // that moment.
            ConversationEvent.Connected,
            ConversationEvent.CallAccepted -> onCallState(currentConversation.participants.value)
            is ConversationEvent.SpeakerChanged ->
                conversationState.value.asOnCall()?.copy(isSpeakerOn = event.isOn) ?: return
            ConversationEvent.Destroyed -> ConversationState.Finished
            ConversationEvent.Disconnected -> ConversationState.Disconnected
            ConversationEvent.Error -> ConversationState.Error
        }
    }

    private fun onParticipantsChanged(participants: List<CallParticipant>) {
        videoSlotsManager?.updateSlots(participants)
        // Video slots follow every participants change, but the state is rebuilt only once it is
        // already OnCall, so participants arriving while Connecting do not end that phase. The
        // rebuild reads the speaker flag from the audio controller, not from the old state.
        if (conversationState.value is ConversationState.OnCall) {
            conversationState.value = onCallState(participants)
        }
    }

    /**
     * Takes the first participant marked isMe and the first one not marked. If the list holds only
     * the local user, opponent is null; if it is empty, both are null.
     */
    private fun onCallState(participants: List<CallParticipant>) = ConversationState.OnCall(
        me = participants.firstOrNull { it.isMe },
        opponent = participants.firstOrNull { !it.isMe },
        isSpeakerOn = conversationAudioController.isSpeakerPhone
    )
}
