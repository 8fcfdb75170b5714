/*
 * Loads the user's about-me text once when the view model is created and publishes it as a
 * UiState.Default in uiState. Input and save events from ChangeAboutMeFragment are handled only
 * after that load succeeds: until then the state stays Initialization and both events are ignored.
 * A save sends the typed text through ProfileEditController. Its callback then reports through
 * eventFlow, with ChangeSuccess on success or FailedNetwork on error.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.core_module.profile.edit.IAccountFields
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.ProfileEditController

class ChangeAboutMeViewModel @Inject constructor(
    private val profileEditController: ProfileEditController
) : ViewModel() {
    val uiState: MutableStateFlow<ChangeAboutMeFragment.UiState> =
        MutableStateFlow(ChangeAboutMeFragment.UiState.Initialization)
    /**
     * Holds the latest one-shot event for the fragment, or null before any has been set.
     */
    val eventFlow = MutableStateFlow<Event?>(null)

    sealed class Event {
        data object FailedNetwork : Event()

        data class ChangeSuccess(val field: AboutMeField) : Event()
    }

    init {
        loadAboutMe()
    }

    fun onEvent(event: ChangeAboutMeFragment.UiEvent) {
        when (event) {
            is ChangeAboutMeFragment.UiEvent.AboutMeInput -> {
                val uiState = uiState.value
                if (uiState is ChangeAboutMeFragment.UiState.Default) {
                    // Save is enabled only while the input differs from the loaded text: with "hi"
                    // loaded, typing "hi!" enables it and going back to "hi" disables it.
                    val isSaveEnabled = event.aboutMe != uiState.currentAboutMe
                    this.uiState.value = uiState.copy(
                        saveEnabled = isSaveEnabled, inputAboutMe = event.aboutMe
                    )
                }
            }

            ChangeAboutMeFragment.UiEvent.SaveClick -> {
                // Is null while the state is not Default, so a click before the load finishes does
                // nothing.
                val aboutMe = (uiState.value as? ChangeAboutMeFragment.UiState.Default)?.inputAboutMe
                if (aboutMe != null) changeAboutMe(aboutMe)
            }
        }
    }

    private fun changeAboutMe(aboutMe: String) {
        // The safe cast with the elvis fallback leaves any state other than Default unchanged.
        uiState.update { state -> (state as? ChangeAboutMeFragment.UiState.Default)?.copy(saveInProgress = true) ?: state }
        profileEditController.changeAboutMe(aboutMe, object : Callbacks.ChangeFieldCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                eventFlow.value = Event.FailedNetwork
                // Only the error path clears saveInProgress. On success the flag stays true and
                // the screen relies on the ChangeSuccess event.
                uiState.update { state -> (state as? ChangeAboutMeFragment.UiState.Default)?.copy(saveInProgress = false) ?: state }
            }

            override fun onSuccess() {
                eventFlow.value = Event.ChangeSuccess(AboutMeField(aboutMe, false))
            }
        })
    }

    private fun loadAboutMe() = profileEditController.getMyDatingProfile(object : Callbacks.NullSafetyObjectCallback<IAccountFields> {
        override fun onObjectLoaded(fields: IAccountFields) {
            // A null value becomes the empty string, so the current and input text start equal and
            // save starts disabled.
            val aboutMe = fields.aboutMe ?: ""
            uiState.value = ChangeAboutMeFragment.UiState.Default(
                saveEnabled = false, currentAboutMe = aboutMe, inputAboutMe = aboutMe, saveInProgress = false
            )
        }

        override fun onError(errorInfo: ProcessErrorInfo?) {
            // The state stays Initialization here, so later input and save events are ignored.
            eventFlow.value = Event.FailedNetwork
        }
    })
}
