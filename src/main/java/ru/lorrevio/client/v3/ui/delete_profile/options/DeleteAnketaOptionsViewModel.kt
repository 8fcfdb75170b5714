/*
 * Loads the user's search-visibility setting and exposes it to the options screen as a StateFlow
 * of Content or Error. The state starts as loading. The settings controller's callback then
 * replaces it with a finished Content or with Error. Calling loadSearchVisibility again resets it
 * to loading first.
 */
package ru.lorrevio.client.v3.ui.delete_profile.options

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class DeleteAnketaOptionsViewModel @Inject constructor(
    profileRepository: ProfileRepository,
    private val settingsController: SettingsController,
) : BaseViewModel() {

    @Immutable
    sealed class State {
        data class Content(
            val isSearchVisible: Boolean = false,
            val isLoading: Boolean,
        ) : State()

        data object Error : State()
    }

    /**
     * Starts as loading so the primary button is disabled before the first response arrives.
     */
    private val mutableState = MutableStateFlow<State>(State.Content(isLoading = true))
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            profileRepository.getProfileEmail()
        }
        // Runs in the constructor, so the fetch starts as soon as the view model is created.
        loadSearchVisibility()
    }

    fun loadSearchVisibility() {
        // Replaces any previous state, including Error, so a retry shows loading again.
        mutableState.update {
            State.Content(isLoading = true)
        }
        settingsController.getSearchVisibilitySettings(object :
                Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?> {
                override fun onObjectLoaded(response: ISearchVisibilityStatus) {
                    mutableState.update {
                        // Example: NOBODY gives isSearchVisible = false; any other visibility
                        // value gives true.
                        State.Content(
                            isSearchVisible = response.searchVisibility != SearchVisibility.NOBODY,
                            isLoading = false
                        )
                    }
                }

                override fun onError(info: ProcessErrorInfo?) {
                    mutableState.update {
                        // Error carries no data, so the screen can only offer a retry.
                        State.Error
                    }
                }
            })
    }
}
