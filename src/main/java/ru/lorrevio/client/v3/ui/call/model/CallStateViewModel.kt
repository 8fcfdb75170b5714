package ru.lorrevio.client.v3.ui.call.model

import android.Manifest
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.call.ICallInteractor
import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.model.api.graphql.call.IOpponentProfile
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.domain.controller.CallController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.call.CallAction

/**
 * Drives one call screen: startCall records the opponent and conversation, marks the call incoming
 * or outgoing, then loads the opponent profile. Once that load ends, it follows conversationState.
 * Permission requests and exits go out through sideEffects, and the UI reports back through
 * handleUiEvent. The callAction field ties each permission answer to the action that asked for it.
 */
class CallStateViewModel @Inject constructor(
    private val callInteractor: ICallInteractor,
    private val profileRepository: ProfileRepository,
    private val callController: CallController
) : BaseViewModel() {

    /**
     * Set on each finished profile load; it becomes null if the request succeeds without data.
     */
    private var opponentProfile: IOpponentProfile? = null
    /**
     * Holds the action of the most recent permission request, and null before the first one; the
     * grant, cancel and settings handlers branch on it.
     */
    private var callAction: CallAction? = null
    private var conversationId: String? = null
    /**
     * Stays -1 until startCall stores the real id.
     */
    private var opponentCallId: Long = -1L

    /**
     * Read both by collecting and through value in onMuteClicked.
     */
    val conversationState = callInteractor.getConversationState()

    /**
     * Has no replay or buffer, so emit suspends until every current collector has taken the item;
     * sendSideEffect waits for a collector first.
     */
    private val sideEffectFlow = MutableSharedFlow<CallSideEffect>()

    val sideEffects = sideEffectFlow.asSharedFlow()

    /**
     * Starts as an outgoing call until startCall picks the real type.
     */
    private val screenStateFlow = MutableStateFlow(CallUiScreenState(
        screenType = ScreenType.OUTGOING_CALL
    ))

    val screenState = screenStateFlow.asStateFlow()

    /**
     * The ids must be stored before the update below, because isIncomingCall reads conversationId.
     */
    fun startCall(lifecycleOwner: LifecycleOwner, opponentCallId: Long, conversationId: String?) {
        callInteractor.bindLifecycle(lifecycleOwner)
        this.opponentCallId = opponentCallId
        this.conversationId = conversationId

        screenStateFlow.update { it.copy(screenType = if (isIncomingCall()) {
            ScreenType.INCOMING_CALL
        } else {
            ScreenType.OUTGOING_CALL
        })
        }

        // Conversation state is only followed once this profile load has finished.
        loadOpponentInfo()
    }

    private fun loadOpponentInfo() {
        viewModelScope.launch {
            // The profile is looked up by the opponent call id in text form, so an id of 42 is
            // requested as "42".
            val result = profileRepository.getOpponentProfile(opponentCallId.toString())
            if (result is ApiResult.Success) {
                opponentProfile = result.data
                val profile = result.data
                // A success can still carry null data; then opponentProfile is cleared and the
                // screen keeps its earlier info.
                if (profile != null) {
                    screenStateFlow.update {
                        it.copy(
                            opponentInfo = CallOpponentInfo(
                                name = profile.name ?: "",
                                photoUrl = profile.profilePhoto?.photoWithCenter?.photoUrl.orEmpty(),
                                age = profile.age,
                                isVerified = profile.verified,
                                isHidden = profile.incognito && !profile.isInFavorites
                            )
                        )
                    }
                }
            } else {
                logDebug("Failed to load opponent Profile")
            }
            // Runs after both success and failure, so the permission prompt for Initial never
            // comes before the profile result.
            listenForConversationState()
        }
    }

    /**
     * An incoming call is one that arrives with a conversation id; an outgoing call has none until
     * the interactor makes one.
     */
    fun isIncomingCall() = conversationId != null

    private fun listenForConversationState() {
        viewModelScope.launch {
            // Each sendSideEffect inside this loop suspends the loop until the side effect has
            // been delivered.
            conversationState.collect { conversationState ->
                when (conversationState) {
                    ConversationState.Initial -> {
                        // Asks for microphone access first; MAKE_CALL or ANSWER_CALL then decides
                        // what onPermissionsGranted does.
                        if (!isIncomingCall()) {
                            askPermission(CallAction.MAKE_CALL, Manifest.permission.RECORD_AUDIO)
                            screenStateFlow.update { it.copy(screenType = ScreenType.OUTGOING_CALL) }
                        } else {
                            askPermission(CallAction.ANSWER_CALL, Manifest.permission.RECORD_AUDIO)
                            screenStateFlow.update { it.copy(screenType = ScreenType.INCOMING_CALL) }
                        }
                    }
                    ConversationState.Connecting -> {
                        val screenType = if (isIncomingCall()) ScreenType.INCOMING_CALL else ScreenType.OUTGOING_CALL
                        screenStateFlow.update {
                            // Clearing the start time makes the next OnCall begin a fresh timer
                            // after a reconnect.
                            it.copy(screenType = screenType, timerStartTime = null)
                        }
                    }
                    is ConversationState.OnCall -> {
                        // A state of Connecting, then OnCall at uptime 5000, then a second OnCall
                        // keeps 5000, so the timer is not reset by media changes.
                        screenStateFlow.update {
                            it.copy(
                                timerStartTime = it.timerStartTime ?: SystemClock.uptimeMillis(),
                                screenType = ScreenType.CONNECTED,
                                isOpponentVideoActive = conversationState.opponent?.isVideoEnabled == true,
                                isMyVideoActive = conversationState.me?.isVideoEnabled == true,
                                isMicActive = conversationState.me?.isAudioEnabled == true,
                                isLoudSpeakerActive = conversationState.isSpeakerOn
                            )
                        }
                    }
                    // Every ending state closes the screen; no data from the state is used.
                    ConversationState.Error, ConversationState.Disconnected, ConversationState.Finished -> {
                        sendSideEffect(CallSideEffect.Exit)
                    }
                }
            }
        }
    }

    /**
     * AnswerCall and CancelIncomingCall do nothing here.
     */
    fun handleUiEvent(event: CallUiEvent) {
        when(event) {
            is CallUiEvent.AnswerCall, is CallUiEvent.CancelIncomingCall -> {}
            is CallUiEvent.EndCallClick -> callInteractor.hangUp()
            is CallUiEvent.MuteClick -> onMuteClicked()
            is CallUiEvent.StartVideoClick -> {
                // A coroutine is needed because askPermission suspends until the side effect is
                // delivered.
                viewModelScope.launch {
                    askPermission(CallAction.START_VIDEO, Manifest.permission.CAMERA)
                }
            }
            is CallUiEvent.StopVideoClick -> callInteractor.toggleCamera()
            is CallUiEvent.VideoSlotsReady -> callInteractor.setVideoSlots(event.mainSlot, event.secondarySlot)
            is CallUiEvent.SwapVideoSlotsClick -> callInteractor.switchCamera()
            is CallUiEvent.ContentUploaded -> acceptCall()
            is CallUiEvent.ChangeSoundOutputClick -> callInteractor.toggleSpeaker()
            is CallUiEvent.ReturnedFromPermissionsSettings -> onReturnedFromPermissionsSettings()
            is CallUiEvent.VideoPermissionGranted -> callInteractor.toggleCamera()
            is CallUiEvent.PermissionsGranted -> onPermissionsGranted()
            is CallUiEvent.PermissionsCancelled -> onPermissionsCancelled()
            is CallUiEvent.ChangeCameraClick -> callInteractor.switchCamera()
        }
    }

    /**
     * A denied camera request leaves the call running; a denied microphone request for making or
     * answering a call closes the screen. With no callAction nothing happens.
     */
    private fun onPermissionsCancelled() {
        callAction?.run {
            when(this) {
                CallAction.START_VIDEO -> {}
                CallAction.MAKE_CALL, CallAction.ANSWER_CALL -> viewModelScope.launch {
                    sendSideEffect(CallSideEffect.Exit)
                }
            }
        }
    }

    /**
     * For MAKE_CALL, an outgoing call has a null conversationId, so startCall gets "" and the
     * opponent id.
     */
    private fun onPermissionsGranted() {
        callAction?.run {
            when(this) {
                CallAction.START_VIDEO -> callInteractor.toggleCamera()
                CallAction.MAKE_CALL -> callInteractor.startCall(conversationId.orEmpty(), opponentCallId)
                // The accept request goes to callController before the interactor answers.
                CallAction.ANSWER_CALL -> {
                    acceptIncomingCall()
                    callInteractor.answerCall(conversationId.orEmpty(), opponentCallId)
                }
            }
        }
    }

    /**
     * For START_VIDEO the camera is toggled without a new prompt; any other action asks for the
     * microphone again under the same action.
     */
    private fun onReturnedFromPermissionsSettings() {
        viewModelScope.launch {
            callAction?.run {
                if (callAction == CallAction.START_VIDEO) {
                    callInteractor.toggleCamera()
                } else {
                    askPermission(this, Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }

    /**
     * callAction is stored before emitting, so a response handled while emit suspends already sees
     * the new action.
     */
    private suspend fun askPermission(action: CallAction, permission: String) {
        callAction = action
        sendSideEffect(CallSideEffect.AskPermission(action, permission))
    }

    private fun acceptIncomingCall() {
        sendAcceptCallInfo(conversationId)

    }

    private fun onMuteClicked() {
        // The value is read before the toggle; outside OnCall asOnCall yields null and the value
        // is false.
        val tmpIsMute = conversationState.value.asOnCall()?.me?.isAudioEnabled == true
        callInteractor.toggleMicrophone()
        viewModelScope.launch {
            sendSideEffect(CallSideEffect.OnMuteChanged(tmpIsMute))
        }
    }

    /**
     * Triggered by the ContentUploaded event and not by AnswerCall.
     */
    private fun acceptCall() {
        callInteractor.switchToOpponent(opponentCallId)
    }

    private fun sendAcceptCallInfo(conversationId: String?) {
        // A missing id is only logged, and the request still goes out with an empty string.
        if (conversationId == null) {
            logException(IllegalStateException("Have no conversationId!"))
        }
        // The result is ignored, because both callbacks are empty.
        callController.acceptCall(conversationId.orEmpty(), object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
            }

        })
    }

    // Waits until someone collects side effects, so none is lost
    private suspend fun sendSideEffect(sideEffect: CallSideEffect) {
        sideEffectFlow.subscriptionCount.first { subscriptionCount -> subscriptionCount > 0 }
        // Once a collector exists, this emit returns after that collector has received the item.
        sideEffectFlow.emit(sideEffect)
    }
}
