/*
 * Fetches the verification gesture from VerificationController and publishes the outcome to the
 * fragment through LiveData: loading state, video URL, gesture, and two events for the case where
 * there is no photo. Whether the upload screen has already been offered is kept in noPhotoReported
 * and saved through the SavedStateRegistry. restoreState has to run before requestGesture so that
 * a restored flag is in place before a cancellation is handled.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import ru.lorrevio.client.android.CommonFragmentBundle.getUploadPhotoOpened
import ru.lorrevio.client.android.CommonFragmentBundle.setUploadPhotoOpened
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class VerificationPhotoViewModel @Inject constructor(
    private val verificationController: VerificationController,
    private val accountGateway: AccountGateway,
) : BaseViewModel() {

    /**
     * Emitted on the first cancellation, when there is no photo to verify; the fragment then opens
     * photo upload.
     */
    val noPhotoEvent = NoDataEventLiveData()
    val loadingState = MutableLiveData<LoadingState>()
    val gesture = MutableLiveData<PhotoGesture>()
    val videoUrl = MutableLiveData<String>()
    /**
     * Emitted on any later cancellation once noPhotoReported is true; the fragment then closes.
     */
    val noPhotoRetryEvent = NoDataEventLiveData()

    private var noPhotoReported = false
    /**
     * Makes sure the restored bundle is read only once per ViewModel instance, so a later fragment
     * instance does not overwrite the in-memory flag.
     */
    private var stateRestored = false

    fun restoreState(saveReg: SavedStateRegistryOwner) {
        // Registers the provider on every registry; an earlier provider under the same key is
        // removed first, because registering the same key twice throws.
        // On a first launch there is no restored bundle and the flag stays false.
        saveReg.savedStateRegistry.unregisterSavedStateProvider(SAVE_STATE_KEY)
        saveReg.savedStateRegistry.registerSavedStateProvider(
            SAVE_STATE_KEY,
            this::saveState
        )
        // Later calls stop here after registering the provider again, keeping the current flag.
        if (stateRestored) return

        stateRestored = true
        saveReg.savedStateRegistry.consumeRestoredStateForKey(
            SAVE_STATE_KEY
        )?.let { bundle ->
            noPhotoReported = bundle.getUploadPhotoOpened()
        }
    }

    /**
     * Sets LOADING before the request; on cancellation the loading state stays LOADING, because
     * only an event is emitted.
     */
    fun requestGesture() {
        loadingState.value = LoadingState.LOADING
        verificationController.requestPhotoGesture(
            object : Callbacks.PhotoGesturePickCallback {
                override fun onGesturePickCancelled() {
                    logDebug("There is no Photo to verify. Impossible to pick up gesture.")
                    if (noPhotoReported) {
                        noPhotoRetryEvent.emitEvent()
                    } else {
                        noPhotoReported = true
                        noPhotoEvent.emitEvent()
                    }
                }

                override fun onGestureSelected(gesture: PhotoGesture?) {
                    logTrace("Gesture picked up: $gesture")
                    // A null gesture is handled the same way as a controller error and shows the
                    // error page.
                    if (gesture == null) {
                        onError(null)
                    } else {
                        // The URL is built from the account gender and the gesture constant's
                        // name, and it is set before the gesture and SUCCESS, so observers get it
                        // first.
                        videoUrl.value = VerificationTutorialVideoUrl(
                            accountGateway.gender,
                            gesture.name
                        ).toString()
                        this@VerificationPhotoViewModel.gesture.value = gesture
                        loadingState.value = LoadingState.SUCCESS
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logDebug(
                        this,
                        "Can't pickup verification gesture: $processErrorInfo"
                    )
                    loadingState.value = LoadingState.ERROR
                }

            })
    }

    fun retryGesture() {
        requestGesture()
    }

    /**
     * Called by the registry whenever the owner saves its state.
     */
    private fun saveState(): Bundle = Bundle().apply {
        setUploadPhotoOpened(noPhotoReported)
    }
}

/**
 * Registry key under which this ViewModel's bundle is saved and restored; it has to stay the same
 * across process restarts so that the state can be found.
 */
private const val SAVE_STATE_KEY = "dwe3g4thg4tg"
