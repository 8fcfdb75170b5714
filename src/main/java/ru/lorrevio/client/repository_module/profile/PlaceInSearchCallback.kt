/*
 * Receives the outcome of a place-in-search load and pushes it into statusLiveData as a Status. An
 * error becomes ERROR with no data, and a loaded object becomes SUCCESS carrying that object.
 */
package ru.lorrevio.client.repository_module.profile

import androidx.lifecycle.MutableLiveData

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IPlaceInSearch

class PlaceInSearchCallback : Callbacks.NullSafetyObjectCallback<IPlaceInSearch?> {
    /**
     * Must be assigned before either callback runs, or the lateinit access throws.
     */
    lateinit var statusLiveData: MutableLiveData<Status<IPlaceInSearch?>>
    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        statusLiveData.value = Status(LoadingState.ERROR, null)
    }

    override fun onObjectLoaded(response: IPlaceInSearch) {
        statusLiveData.value = Status(LoadingState.SUCCESS, response)
    }
}
