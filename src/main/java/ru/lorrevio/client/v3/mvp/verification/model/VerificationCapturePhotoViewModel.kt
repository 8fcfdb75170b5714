/*
 * Keeps the state of a verification photo capture screen as a small state machine: init, camera
 * preview, captured preview and uploading. showCapturedPhoto stores the photo URI, startUpload
 * hands its path to the verification controller and switches to Uploading, and the upload callback
 * either fires one-shot events or returns to the preview with an error message. saveState and
 * restoreState keep the URI and the state's ordinal in a Bundle so the screen can be rebuilt.
 * Selecting a gesture also builds an instruction text that depends on the account's gender.
 */
package ru.lorrevio.client.v3.mvp.verification.model

import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import com.mamba.lite.R
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.GestureLabel
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.VerifyPhotoUploadCallback

class VerificationCapturePhotoViewModel(
    private val verificationController: VerificationController,
    private val accountGateway: AccountGateway
): BaseViewModel() {

    companion object {
        private const val SAVED_STATE_FILE_URI = "SAVED_STATE_FILE_URI"
        private const val SAVED_STATE_STATE_ORDINAL = "SAVED_STATE_STATE_ORDINAL"
    }

    /**
     * The ordinals of these constants are written to the saved Bundle, so reordering them changes
     * which state an earlier save restores to.
     */
    enum class UiStateId {
        INIT,
        PREVIEW_CAMERA,
        PREVIEW_CAPTURED,
        UPLOADING
    }

    /**
     * stateId lets every state be saved as a plain int; PreviewCaptured carries a URI, so
     * restoreState rebuilds it from the separately saved photoUri.
     */
    sealed class UiState(val stateId: UiStateId) {
        object Init : UiState(UiStateId.INIT)
        object PreviewCamera : UiState(UiStateId.PREVIEW_CAMERA)
        class PreviewCaptured(
            val fileUri: Uri
        ) : UiState(UiStateId.PREVIEW_CAPTURED)
        object Uploading : UiState(UiStateId.UPLOADING)
    }

    /**
     * Kept apart from uiState so the captured photo outlives the Uploading state and can be shown
     * again by showErrorAndRestore.
     */
    private var photoUri: Uri? = null
    /**
     * Falls back to Init whenever uiState holds no value.
     */
    val currentState get() = uiState.value ?: UiState.Init
    val errorMessage = StateFlowBool<Int>()
    val uploadEvent = NoDataEventLiveData()
    val retryEvent = NoDataEventLiveData()
    val uiState = StateFlowBool<UiState>(UiState.Init)
    val instruction = StateFlowBool<String>()

    val gestureState = StateFlowBool<PhotoGesture>()

    fun selectGesture(gesture: PhotoGesture) {
        // The gender is read from accountGateway on each call, so the label matches the gender at
        // selection time.
        instruction.value = formatInstruction(gesture)
        gestureState.value = gesture
    }

    fun showCameraPreview() {
        uiState.value = UiState.PreviewCamera
    }

    fun showCapturedPhoto(fileUri: Uri) {
        photoUri = fileUri
        uiState.value = UiState.PreviewCaptured(fileUri)
    }

    fun resetPhoto() {
        photoUri = null
        uiState.value = UiState.PreviewCamera
    }

    fun showErrorAndRestore(@StringRes errorMessageId: Int) {
        // With a stored photo the user goes back to its preview; otherwise to the live camera
        // preview.
        uiState.value =
            photoUri?.let { UiState.PreviewCaptured(it) } ?: UiState.PreviewCamera
        errorMessage.dispatch(errorMessageId)
    }

    fun startUpload() {
        // Without a stored photo nothing happens. The state becomes Uploading only when uploadFile
        // has started the request.
        photoUri?.let {
            if (uploadFile(it)) {
                uiState.value = UiState.Uploading
            }
        }
    }

    fun restoreState(savedState: Bundle) {
        val savedPhotoUri = savedState.getParcelable<Uri?>(SAVED_STATE_FILE_URI)
        photoUri = savedPhotoUri
        uiState.value =
            when (UiStateId.values()[savedState.getInt(SAVED_STATE_STATE_ORDINAL)]) {
                UiStateId.INIT -> UiState.Init
                UiStateId.PREVIEW_CAMERA -> UiState.PreviewCamera
                UiStateId.PREVIEW_CAPTURED -> {
                    // A saved PREVIEW_CAPTURED without a URI falls back to the camera preview.
                    savedPhotoUri?.let { UiState.PreviewCaptured(it) } ?: UiState.PreviewCamera
                }
                // Only the state is restored here; no upload request is started.
                UiStateId.UPLOADING -> UiState.Uploading
            }
    }

    fun saveState(outBundle: Bundle) {
        outBundle.putParcelable(SAVED_STATE_FILE_URI, photoUri)
        outBundle.putInt(SAVED_STATE_STATE_ORDINAL, currentState.stateId.ordinal)
    }

    /**
     * Maps each upload outcome to the UI. Rejected and failed fire one-shot events for the view to
     * handle, and every other outcome goes back to the preview through showErrorAndRestore with
     * its own message.
     */
    private val uploadCallback = object : VerifyPhotoUploadCallback {

        override fun onVerifyPhotoRejected() {
            uploadEvent.dispatch()
        }

        override fun onVerifyPhotoFailed() {
            retryEvent.dispatch()
        }

        override fun onVerifyPhotoSent() {
            showErrorAndRestore(R.string.photo_upload_issue_aspected)
        }

        override fun onVerifyPhotoCanceled() {
            showErrorAndRestore(R.string.photo_upload_issue_too_small)
        }

        override fun onVerifyPhotoPending() {
            Logger.e(this, "On photo invalid. Corrupted")
            Logger.i(this, IllegalStateException("VerificationPhotoUpload-Corrupted"))
            showErrorAndRestore(R.string.photo_upload_issue_corrupted)
        }

        override fun onError(error: ProcessErrorInfo?) {
            showErrorAndRestore(R.string.network_error_text)
        }
    }

    private fun uploadFile(fileUri: Uri): Boolean {
        val filePath = fileUri.path
        if (filePath == null) {
            errorMessage.dispatch(R.string.network_error_text)
            return false
        } else {
            verificationController.uploadVerifyPhoto(filePath, uploadCallback)
        }
        return true
    }

    private fun formatInstruction(gesture: PhotoGesture): String {
        val gender = accountGateway.gender
        return GestureLabel(gender, gesture.name).toString()
    }

}
