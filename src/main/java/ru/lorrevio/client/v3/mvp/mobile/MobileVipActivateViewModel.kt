/*
 * Drives a VIP activation screen through the repository. On creation it checks a saved code and
 * posts either an ok or an error event, and activate() requests activation and posts success or
 * error. The loading flag is set true before each request and cleared after a good code check and
 * after every activation reply. It stays true when the code check fails. The activated flag ties
 * activate() to onActivationClosed(), so the VIP offer is declined only if no activation has
 * succeeded.
 */
package ru.lorrevio.client.v3.mvp.mobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class MobileVipActivateViewModel @Inject constructor(
        private val repository: MobileVipRepository
) : BaseViewModel() {

    val savedCodeErrorEvent: NoDataEventLiveData = NoDataEventLiveData()
    val savedCodeOkEvent: NoDataEventLiveData = NoDataEventLiveData()
    val activateSuccessEvent: NoDataEventLiveData = NoDataEventLiveData()
    val activateErrorEvent: NoDataEventLiveData = NoDataEventLiveData()

    val loading = MutableLiveData<Boolean>(false)

    private var activated = false

    init {
        loading.value = true

        // Runs in viewModelScope, so the check is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            logTraceGroup(TAG, "Check saved code status...")
            if (repository.checkCode().isError) {
                logTraceGroup(TAG, "There is some error with saved code")
                savedCodeErrorEvent.postEvent()
            } else {
                logTraceGroup(TAG, "Saved code is ok")
                savedCodeOkEvent.postEvent()
                loading.value = false
            }
        }
    }

    fun activate() {
        logTraceGroup(TAG, "Activate request.")
        loading.value = true

        viewModelScope.launch {
            val response = repository.activateByCode()
            if (response.isSuccess) {
                activated = true
                activateSuccessEvent.postEvent()
            } else if (response.isError) {
                activateErrorEvent.postEvent()
            }
            loading.value = false
        }
    }

    fun onSuggestionShown() {
        logTraceGroup(TAG, "On activation suggestion showed once.")
        repository.markVipSuggestionShown()
    }

    fun onActivationClosed() {
        logTraceGroup(TAG, "On activation closed by authorized user. Forget code.")
        if (!activated) {
            repository.declineVip()
        }
    }

    companion object {
        const val TAG: String = "MOBILE_VIP"
    }
}
