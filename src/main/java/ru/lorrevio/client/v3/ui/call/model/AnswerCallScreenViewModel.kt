/*
 * Drives the incoming-call answer screen. extractParams reads the conversation and opponent ids
 * from the launching intent, starts watching hang-up events, then loads the opponent's profile, so
 * it must run before loadOpponentInfo has a real id. Profile fields are mapped into
 * CallOpponentInfo and merged into uiState, which the screen reads as a state flow. Leaving the
 * screen is sent once, through sideEffects.
 */
package ru.lorrevio.client.v3.ui.call.model

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.call.AnswerCallActivity

class AnswerCallScreenViewModel @Inject constructor(
    private val cometLiveDataProvider: CometChannelDataProvider,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private var callId = ""

    /**
     * -1 is kept when the intent carries no opponent id.
     */
    private var opponentId = -1L

    private val mutableUiState =
        MutableStateFlow(
            CallUiScreenState(
                ScreenType.ANSWER_CALL
            )
        )

    val uiState = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, an Exit emitted while nothing collects sideEffects is dropped, not
     * delivered later.
     */
    private val mutableSideEffects = MutableSharedFlow<AnswerCallSideEffect>()

    val sideEffects = mutableSideEffects.asSharedFlow()

    fun closeAnswerScreen() {
        // emit suspends, so it runs in viewModelScope and is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            mutableSideEffects.emit(AnswerCallSideEffect.Exit)
        }
    }

    fun extractParams(intent: Intent) {
        with(AnswerCallActivity.IntentOptions) {
            callId = getConversationId2(intent) ?: ""
            opponentId = getOpponentCallId2(intent) ?: -1L
        }
        // Any hang-up event closes the answer screen
        viewModelScope.launch {
            // This collector stays active until viewModelScope is cancelled.
            cometLiveDataProvider.provideHangUp().asFlow().collect {
                closeAnswerScreen()
            }
        }
        loadOpponentInfo()
    }

    fun loadOpponentInfo() {
        viewModelScope.launch {
            val result = profileRepository.getOpponentProfile(opponentId.toString())
            if (result is ApiResult.Success) {
                val opponentProfile = result.data
                // A success with null data leaves the state untouched.
                opponentProfile?.let {
                    val name = it.name.orEmpty()
                    val avatar = it.profilePhoto?.photoWithCenter?.photoUrl.orEmpty()
                    val age = it.age
                    // A null flag counts as not verified.
                    val verified = it.verified == true
                    // Only incognito opponents who are not in favorites are hidden, so incognito
                    // true with isInFavorites true gives false.
                    val hidden = it.incognito == true && !it.isInFavorites
                    mutableUiState.update { data ->
                        data.copy(
                            opponentInfo = CallOpponentInfo(name, avatar, age, verified, hidden)
                        )
                    }
                }
            } else {
                // A failure is only logged, and uiState is left unchanged.
                logDebug(this, "Failed to load opponent Profile")
            }
        }
    }

    object BundleOptions {
        var Bundle.callId by BundleExtra.String()
    }
}
