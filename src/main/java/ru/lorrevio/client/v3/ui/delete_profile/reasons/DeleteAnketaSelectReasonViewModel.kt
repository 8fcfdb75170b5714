/*
 * Holds the delete-reason screen's selection and turns a Next press into a one-shot navigation
 * effect. Events arrive through onEvent: a ReasonSelected event writes the reason into the state
 * flow, and Next reads that stored reason and emits an effect naming the next step. ReasonSelected
 * must therefore come before OnNextClick for Next to do anything.
 */
package ru.lorrevio.client.v3.ui.delete_profile.reasons

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

class DeleteAnketaSelectReasonViewModel @Inject constructor() : BaseViewModel() {

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and with
     * a collector present, emit suspends until the collector takes it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()


    fun onEvent(event: Event) {
        when (event) {
            Event.OnNextClick -> onNextClick()
            is Event.ReasonSelected -> {
                mutableState.update { state ->
                    state.copy(selectedReason = event.reason)
                }
            }
        }
    }

    //region Private Methods
    private fun onNextClick() {
        viewModelScope.launch {
            // With no reason chosen yet, Next does nothing and emits no effect.
            val selectedReason = mutableState.value.selectedReason
                ?: return@launch
            when (selectedReason) {
                // Only the couple-appeared reason leads to the love-story step; every other reason
                // goes straight to the last step.
                DeleteReason.DELETE_REASON_COUPLE_APPEARED -> {
                    mutableEffects.emit(Effect.GoToLoveStory(selectedReason))
                }
                else -> {
                    mutableEffects.emit(Effect.GoToLastStep(selectedReason))
                }
            }
        }
    }
    //endregion

    @Immutable
    data class State(
        val reasons: List<DeleteReason> = DeleteReason.defaultReasons(),
        val selectedReason: DeleteReason? = null
    )

    sealed class Event {
        data class ReasonSelected(val reason: DeleteReason) : Event()

        data object OnNextClick : Event()
    }

    sealed class Effect {
        data object CommonError : Effect()
        data class GoToLoveStory(val reason: DeleteReason) : Effect()
        data class GoToLastStep(val reason: DeleteReason) : Effect()
    }
}
