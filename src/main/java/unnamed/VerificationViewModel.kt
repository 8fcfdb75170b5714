package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.password.CheckPasswordFragment

/**
 * The password check form: it holds the reason of the check, checks the entered password on the
 * server and reports a correct one on [passwordEvents].
 */
class VerificationViewModel @Inject constructor(
    private val verificationController: VerificationController
) : BaseViewModel() {

    val reason = MutableLiveData<CheckPasswordFragment.FragmentState>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Carries the password once the server has accepted it.
     */
    val passwordEvents = EventLiveData<String>()
    val unknownErrorEvents = NoDataEventLiveData()
    val passwordError = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()

    fun setFragmentState(state: CheckPasswordFragment.FragmentState) {
        reason.value = state
    }

    /**
     * An edit clears a shown error; submitting needs a non-empty password.
     */
    fun onPasswordChanged(password: String) {
        if (passwordError.value == true) {
            passwordError.value = false
        }
        submitEnabled.value = password.isNotEmpty()
    }

    fun submitPassword(password: String) {
        loadingState.value = LoadingState.LOADING
        verificationController.checkPassword(password, object : Callbacks.CheckPasswordCallback {
            override fun onPasswordCorrect() {
                loadingState.value = LoadingState.SUCCESS
                passwordEvents.setValueNow(password)
            }

            override fun onPasswordIncorrect() {
                loadingState.value = LoadingState.SUCCESS
                passwordError.value = true
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loadingState.value = LoadingState.ERROR
                unknownErrorEvents.emitEvent()
            }
        })
    }

    /**
     * The main screen came back with a result while the check was open: the check's screen is
     * closed.
     */
    fun handleActivityResult(fragment: Fragment) {
        fragment.activity?.finish()
    }
}
