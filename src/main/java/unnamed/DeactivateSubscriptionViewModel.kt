/*
 * Wraps SettingsController.unsubscribeVip in one LoadingState holder: deactivate emits LOADING,
 * then the controller's callback replaces it with SUCCESS or ERROR. Screens read that holder only
 * through getDeactivationState, as a read-only LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Deactivates the VIP subscription and reports the request as LOADING, then SUCCESS or ERROR.
 */
class DeactivateSubscriptionViewModel @Inject constructor(
    private val settingsController: SettingsController
) : BaseViewModel(), IDeactivateSubscriptionViewModel {

    private val deactivationState = ValueLiveData<LoadingState>()

    override fun getDeactivationState(): LiveData<LoadingState> = deactivationState

    override fun deactivate() {
        // LOADING goes out before the request starts, so the screen can show progress even when
        // the controller answers right away.
        deactivationState.emitValue(LoadingState.LOADING)
        settingsController.unsubscribeVip(object : Callbacks.SettingChangeCallback {
            override fun onSettingChanged() {
                deactivationState.emitValue(LoadingState.SUCCESS)
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                // The error details are dropped; observers learn only that the request failed.
                deactivationState.emitValue(LoadingState.ERROR)
            }
        })
    }
}
