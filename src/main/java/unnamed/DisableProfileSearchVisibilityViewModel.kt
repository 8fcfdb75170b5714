/*
 * Asks SettingsController to set search visibility to NOBODY and reports it through three streams:
 * a Boolean progress state, and one-off success and failure events. disableProfile raises
 * progress, and whichever callback answers clears it before posting its event, so the loader is
 * already hidden when the screen reacts.
 */
package unnamed

import androidx.lifecycle.LiveData
import javax.inject.Inject
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

/**
 * Hides the profile from search (visibility NOBODY) and reports the request's progress and outcome.
 */
class DisableProfileSearchVisibilityViewModel @Inject constructor(
    private val settingsController: SettingsController
) : BaseViewModel() {

    /**
     * Progress starts as false, so an observer sees no loader until disableProfile runs.
     */
    private val progress = ValueLiveData(false)
    private val success = EventLiveData<Unit>()
    private val failure = EventLiveData<Unit>()

    fun progressState(): LiveData<Boolean> = progress

    fun successEvents(): LiveData<Unit> = success

    fun failureEvents(): LiveData<Unit> = failure

    fun disableProfile() {
        progress.emitValue(true)
        settingsController.setSearchVisibilitySettings(
            SearchVisibility.NOBODY,
            object : Callbacks.SettingChangeCallback {
                override fun onSettingChanged() {
                    progress.emitValue(false)
                    success.post(Unit)
                }

                override fun onError(error: ProcessErrorInfo?) {
                    // The ProcessErrorInfo is not passed on; failure observers get Unit only.
                    progress.emitValue(false)
                    failure.post(Unit)
                }
            }
        )
    }
}
