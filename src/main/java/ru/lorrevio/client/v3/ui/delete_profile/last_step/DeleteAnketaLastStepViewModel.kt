package ru.lorrevio.client.v3.ui.delete_profile.last_step

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.domain.controller.RemoveProfileController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

class DeleteAnketaLastStepViewModel @Inject constructor(
    private val removeProfileController: RemoveProfileController,
) : BaseViewModel() {

    /**
     * Typed as Content only, so this flow never carries State.Error; isLoading is set while a
     * removal request runs.
     */
    private val mutableState = MutableStateFlow<State.Content>(State.Content())
    val state: StateFlow<State.Content> = mutableState.asStateFlow()

    /**
     * Buffered channel, so an effect sent while no collector runs (screen stopped) waits and is
     * delivered once, when collection restarts.
     */
    private val mutableEffects = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = mutableEffects.receiveAsFlow()

    /**
     * Must be set through setDeleteReason before confirmDeletion, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deleteReason: DeleteReason

    @Immutable
    sealed class State {
        data class Content(
            val isLoading: Boolean = false,
        ) : State()

        data object Error : State()
    }

    sealed class Effect {
        data object SuccessRemoval : Effect()
        data object Error : Effect()
    }

    private fun deleteProfile() {
        if (mutableState.value.isLoading) return
        mutableState.value = State.Content(isLoading = true)
        viewModelScope.launch {
            // A new request starts only when no removal is already running.
            when (removeProfileController.removeAccountDirect(deleteReason)) {
                is Result.Success<*> -> mutableEffects.send(Effect.SuccessRemoval)
                is Result.Failure -> {
                    mutableState.value = State.Content(isLoading = false)
                    mutableEffects.send(Effect.Error)
                }
            }
        }
    }

    fun confirmDeletion() {
        deleteProfile()
    }

    fun setDeleteReason(reason: DeleteReason) {
        deleteReason = reason
    }
}
