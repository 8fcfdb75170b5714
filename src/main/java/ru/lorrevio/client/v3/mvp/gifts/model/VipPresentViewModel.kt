/*
 * Loads the profile of a gift recipient whose id comes from screen arguments and publishes that
 * profile's gender through a status LiveData. bindArguments reads the id, falling back to -1 when
 * the arguments or the extra are missing, and starts the load immediately, so no status appears
 * until it is called. The status is set to LOADING first and then to SUCCESS with the gender.
 * Empty, hidden and failed loads all report SUCCESS with Gender.UNKNOWN.
 */
package ru.lorrevio.client.v3.mvp.gifts.model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.Profile
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class VipPresentViewModel @Inject constructor(
    private val profileController: ProfileController
): BaseViewModel(), IVipPresentViewModel {

    companion object {
        private val logTag: String = VipPresentViewModel::class.java.simpleName
    }

    private val status = MutableLiveData<Status<Gender>>()
    private var recipientId = -1L

    /**
     * Returns the mutable instance, narrowing the LiveData type declared by the interface.
     */
    override fun getStatus(): MutableLiveData<Status<Gender>> = status

    override fun bindArguments(arguments: Bundle?) {
        recipientId = with(BundleOptions) { arguments?.recipientId } ?: -1L
        loadProfile(recipientId)
    }

    private fun loadProfile(anketaId: Long) {
        // postValue lets both this call and the controller callbacks publish from any thread.
        status.postValue(Status(LoadingState.LOADING))
        profileController.getProfile(anketaId, object : Callbacks.AnketaCallback {
            override fun onAnketaLoaded(profile: Profile?) {
                // A null profile posts nothing, so status stays at LOADING.
                if (profile != null) {
                    status.postValue(Status(LoadingState.SUCCESS, profile.gender))

                }
            }

            override fun onAnketaEmpty() {
                status.postValue(Status(LoadingState.SUCCESS, Gender.UNKNOWN))
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                status.postValue(Status(LoadingState.SUCCESS, Gender.UNKNOWN))
            }

            override fun onAnketaHidden() {
                status.postValue(Status(LoadingState.SUCCESS, Gender.UNKNOWN))
            }
        })
    }

    object BundleOptions {

        /**
         * Extension property backed by a BundleExtra.Long delegate, brought into scope in
         * bindArguments through with(BundleOptions).
         */
        var Bundle.recipientId: Long? by BundleExtra.Long()
    }
}
