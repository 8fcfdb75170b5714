/*
 * Shows the account email and changes it through ProfileRepository. loadEmail starts a
 * password-requirement check, then either uses the email it was given or fetches the profile
 * email, moving state from LOADING to IDLE or ERROR. changeEmail sets LOADING and maps the
 * repository result to SUCCESS or to a specific error state based on the server error code.
 * currentEmail exposes emailData read-only, and passwordRequired reports whether the form must ask
 * for a password.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.LiveDataValueSetter
import unnamed.Logger
import ru.lorrevio.client.core_module.profile.ProfileRepository
import unnamed.StateFlowBool

class EmailChangeSettingsViewModel(
    private val profileRepository: ProfileRepository
) : BaseViewModel(), IEmailChangeSettingsViewModel {

    override val state = StateFlowBool<EmailChangeSettingsState>()
    /**
     * Emitted only when the requirement request succeeds. It is false when the data or its
     * isRequired flag is missing, and nothing is emitted on an error or a null result.
     */
    override val passwordRequired = EventLiveData<Boolean>()
    private val emailData = StateFlowBool<String>().initWith(null)

    /**
     * Exposes emailData as LiveData, so callers can observe it but not set it.
     */
    override val currentEmail: LiveData<String>
        get() = emailData

    companion object {
        private val TAG = EmailChangeSettingsViewModel::class.java.simpleName
    }

    /**
     * Runs in its own coroutine, so its result may arrive before or after the email load that
     * loadEmail starts.
     */
    fun checkPasswordRequirement() {
        viewModelScope.launch {
            when (val response = profileRepository.getPasswordRequirement()){
                is ApiResult.Success -> {
                    passwordRequired.value = response.data?.isRequired ?: false
                }
                is ApiResult.Error, null -> {}
            }
        }
    }

    override fun loadEmail(emailValue: String){
        checkPasswordRequirement()
        emailData.value = emailValue
        // TextUtils.isEmpty is true for both null and "", so an empty argument also triggers the
        // network load.
        if(TextUtils.isEmpty(emailData.value))
        {
            Logger.log(TAG, "There is no email in view arguments")
            state.value = EmailChangeSettingsState.STATE_LOADING
            viewModelScope.launch {
                val emailRequest = profileRepository.getProfileEmail()
                when(emailRequest){
                    is ApiResult.Success -> {
                        val email = emailRequest.data?.getEmail()
                        Logger.log(TAG, "Profile email load complete = '$email'")
                        // Only null counts as missing, so an empty string from the server still
                        // leads to STATE_IDLE.
                        if (email == null)
                            LiveDataValueSetter.setValue(state, EmailChangeSettingsState.STATE_ERROR)
                        else{
                            emailData.value = email
                            state.value = EmailChangeSettingsState.STATE_IDLE
                        }
                    }

                    is ApiResult.Error, null -> {
                        Logger.log(TAG, "Profile email load error")
                        state.value = EmailChangeSettingsState.STATE_ERROR
                    }
                }
            }

        }
        else
        {
            Logger.log(TAG, "Email available with arguments")
            state.value = EmailChangeSettingsState.STATE_IDLE
        }
    }

    override fun changeEmail(newEmail: String, password: String) {
        // Set before the request so the screen shows loading while the change is in flight.
        state.value = EmailChangeSettingsState.STATE_LOADING
        viewModelScope.launch {
            val response = profileRepository.changeEmail(newEmail, password)
            state.value = when (response){
                is ApiResult.Success -> EmailChangeSettingsState.STATE_SUCCESS
                // A null result is treated like an unknown error.
                null -> EmailChangeSettingsState.STATE_ERROR
                is ApiResult.Error -> {
                    // Only these three codes get their own states. Any other code, or a missing
                    // apiError, falls through to STATE_ERROR.
                    when(response.apiError?.errorCode){
                        506 -> EmailChangeSettingsState.STATE_EMAIL_FORMAT_ERROR
                        82 -> EmailChangeSettingsState.STATE_PASSWORD_ERROR
                        1675736 -> EmailChangeSettingsState.STATE_EMAIL_ALREADY_EXISTS_ERROR
                        else -> EmailChangeSettingsState.STATE_ERROR
                    }
                }
            }
        }
    }

    /**
     * The three specific error states come only from changeEmail. STATE_ERROR comes from both
     * changeEmail and loadEmail.
     */
    enum class EmailChangeSettingsState {
        STATE_LOADING,
        STATE_IDLE,
        STATE_SUCCESS,
        STATE_EMAIL_FORMAT_ERROR,
        STATE_PASSWORD_ERROR,
        STATE_EMAIL_ALREADY_EXISTS_ERROR,
        STATE_ERROR
    }
}
