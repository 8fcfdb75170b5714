package ru.lorrevio.client.v3.mvp.settings.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.settings.model.EmailChangeSettingsViewModel.EmailChangeSettingsState
import unnamed.StateFlowBool

/**
 * The email change screen's model: the current email, whether the change needs the password, the
 * state of the request, and the load and change actions.
 */
interface IEmailChangeSettingsViewModel {

    val state: StateFlowBool<EmailChangeSettingsState>

    val passwordRequired: EventLiveData<Boolean>

    val currentEmail: LiveData<String>

    fun loadEmail(emailValue: String)

    fun changeEmail(newEmail: String, password: String)
}
