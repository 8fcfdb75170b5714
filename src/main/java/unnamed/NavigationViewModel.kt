package unnamed

import androidx.lifecycle.LiveData
import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.password.CheckPasswordFragment
import ru.lorrevio.client.core_module.verification.PasswordVerificationVendor

/**
 * Navigation of the password check screen, shared by its activity and fragment: the activity
 * closes on [getCloseEvent] and returns the checked password on [getCheckResultEvent].
 */
class NavigationViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The outcome of a check: [value] is the password that passed it.
     */
    class CheckResult(
        val value: String,
        val vendor: PasswordVerificationVendor? = null,
        val event: CheckPasswordFragment.Event = CheckPasswordFragment.Event.PasswordEntered(value),
    )

    private val closeEvent = NoDataEventLiveData()
    private val checkResultEvent = EventLiveData<CheckResult>()

    fun getCloseEvent(): LiveData<Unit> = closeEvent

    fun getCheckResultEvent(): LiveData<CheckResult> = checkResultEvent

    /** The same events, as the verification activity reads them. */
    val cancelEvent: LiveData<Unit> get() = closeEvent
    val resultEvent: LiveData<CheckResult> get() = checkResultEvent

    /**
     * Going back from the check returns to where the verification method was chosen, so the
     * check screen closes without a result.
     */
    fun selectVerificationMethod(reason: CheckPasswordFragment.FragmentState) {
        closeEvent.emitEvent()
    }

    /**
     * The password has passed the check for [reason]; it is handed back to the caller.
     */
    fun verifyPassword(reason: CheckPasswordFragment.FragmentState, password: String) {
        checkResultEvent.setValueNow(CheckResult(password, (reason as? CheckPasswordFragment.FragmentState.VendorState)?.vendor))
    }
}
