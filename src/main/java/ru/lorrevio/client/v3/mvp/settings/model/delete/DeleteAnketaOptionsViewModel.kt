/*
 * Keeps the state for the delete-profile options screen: a loading state and the current search
 * visibility setting. On construction it launches a profile email fetch in the view model scope
 * and then calls refresh. refresh asks the settings controller for the visibility setting through
 * a callback. That callback moves loadingState to SUCCESS or ERROR and publishes the visibility.
 */
package ru.lorrevio.client.v3.mvp.settings.model.delete

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import unnamed.ValueLiveData
import unnamed.setValueSafely

internal class DeleteAnketaOptionsViewModel(
    profileRepository: ProfileRepository,
    private val settingsController: SettingsController
) : BaseViewModel() {

    /**
     * Starts at LOADING, so observers see a loading state before the first callback arrives.
     */
    val loadingState = ValueLiveData(LoadingState.LOADING)
    val searchVisibility = ValueLiveData<SearchVisibility>()

    init {
        viewModelScope.launch {
            profileRepository.getProfileEmail()
        }
        refresh()
    }

    fun refresh() {
        // Resets to LOADING on every call, so a retry after ERROR shows loading again.
        loadingState.setValueSafely(LoadingState.LOADING)
        settingsController.getSearchVisibilitySettings(object : Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?> {
            override fun onObjectLoaded(response: ISearchVisibilityStatus) {
                searchVisibility.emitValue(response.searchVisibility)
                loadingState.setValueSafely(LoadingState.SUCCESS)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                // On error searchVisibility keeps whatever value it held before; only the state
                // changes.
                loadingState.setValueSafely(LoadingState.ERROR)
            }
        })
    }
}
