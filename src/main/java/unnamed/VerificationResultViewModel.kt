package unnamed

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * The verification result screen: leaving it ends the verification ([finishEvent]); a blocking
 * verification first shows the success dialog ([successDialogEvent]) and ends once it is confirmed.
 */
class VerificationResultViewModel @Inject constructor() : BaseViewModel() {

    val finishEvent = NoDataEventLiveData()
    val successDialogEvent = NoDataEventLiveData()

    private var blocking = false

    fun setBlocking(blocking: Boolean) {
        this.blocking = blocking
    }

    fun onClose() {
        if (blocking) {
            successDialogEvent.emitEvent()
        } else {
            finishEvent.emitEvent()
        }
    }

    fun onSuccessConfirmed() {
        finishEvent.emitEvent()
    }
}
