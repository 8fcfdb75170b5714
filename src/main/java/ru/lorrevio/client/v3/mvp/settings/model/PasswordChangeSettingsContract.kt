package ru.lorrevio.client.v3.mvp.settings.model

import ru.lorrevio.client.v3.mvp.settings.model.PasswordChangeSettingsViewModel.PasswordChangeSettingsState
import unnamed.StateFlowBool

/**
 * The password change screen's model: the state of the last change request and the message to show
 * for a refused password.
 */
interface PasswordChangeSettingsContract {

    val state: StateFlowBool<PasswordChangeSettingsState?>

    val errorMessage: StateFlowBool<String?>

    fun changePassword(newPassword: String, currentPassword: String)
}
