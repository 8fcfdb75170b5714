/*
 * Starts a password change through the settings controller and reports the outcome through two
 * observable holders, a state and an error message, that the screen reads. Each call builds its
 * own callback, so overlapping calls all write into the same holders in whatever order their
 * answers arrive, and the last one wins.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.settings.model.PasswordChangeSettingsViewModel.PasswordChangeSettingsState.*

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.PasswordChangeCallback
import unnamed.StateFlowBool

class PasswordChangeSettingsViewModel(
        private val settingsController: SettingsController
) : BaseViewModel(), PasswordChangeSettingsContract {

    enum class PasswordChangeSettingsState {
        STATE_PASSWORD_CONTAINS_INVALID_CHARS,
        STATE_PASSWORD_CONTAINS_LOGIN,
        STATE_PASSWORD_TOO_SHORT,
        STATE_PASSWORD_WEAK,
        STATE_PASSWORD_WRONG,
        STATE_PASSWORD_POPULAR,

        STATE_SUCCESS,
        STATE_ERROR
    }

    override val state = StateFlowBool<PasswordChangeSettingsState?>()
    override val errorMessage = StateFlowBool<String?>()

    override fun changePassword(newPassword: String, currentPassword: String) {
        val callback = object : PasswordChangeCallback {
            // The refused password's message is written before state, so anything reacting to
            // the new state can already read it.
            override fun onPasswordChanged(message: String?) {
                errorMessage.update(message)
                state.update(STATE_ERROR)
            }

            // Success leaves errorMessage as it was, so a message from an earlier refusal can
            // still be read after STATE_SUCCESS.
            override fun onSuccess(successMessage: String?) {
                state.update(STATE_SUCCESS)
            }

            // A failed request reports STATE_ERROR just like a refusal but writes no message, and
            // processErrorInfo is not passed on.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                state.update(STATE_ERROR)
            }
        }

        settingsController.changePassword(
                newPassword,
                currentPassword,
                callback
        )
    }
}
