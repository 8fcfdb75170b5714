/*
 * Runs the steps of taking a verification photo: choosing a gesture, camera preview, reviewing the
 * captured file and uploading it. Each step is a CaptureState put into state. fileUri is kept
 * beside it, and onPhotoCaptured must set it before startUpload does anything. uploadPhoto passes
 * the file path to verificationController with uploadCallback. That callback either fires
 * continueEvent or finishEvent, or sends an error message and sends the screen back to a preview.
 * saveState and restoreState keep the URI and the state's ordinal in a Bundle.
 */
package ru.lorrevio.client.v3.ui.verification

import android.net.Uri
import android.os.Bundle

import com.mamba.lite.R

import javax.inject.Inject
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.GestureLabel
import unnamed.Logger
import unnamed.StateFlowBool

class VerificationCapturePhotoViewModel @Inject constructor(
    private val verificationController: VerificationController,
    private val accountGateway: AccountGateway,
) : BaseViewModel() {

    companion object {
        private const val SAVED_STATE_FILE_URI = "SAVED_STATE_FILE_URI"
        private const val SAVED_STATE_STATE_ORDINAL = "SAVED_STATE_STATE_ORDINAL"
    }

    /**
     * Set on capture, cleared on reset and restored from a Bundle; its presence decides whether an
     * error returns to the captured preview or to the camera.
     */
    private var fileUri: Uri? = null

    /**
     * Carries string resource ids, not text.
     */
    val errorMessageEvent = EventLiveData<Int>()

    val finishEvent = NoDataEventLiveData()
    val continueEvent = NoDataEventLiveData()

    val state = StateFlowBool<CaptureState>(CaptureState.Initial)
    /**
     * Falls back to Initial when state.current() returns null, so saveState always has an ordinal
     * to write.
     */
    val currentState get() = state.current() ?: CaptureState.Initial

    val gestureText = StateFlowBool<String>()
    val gesture = StateFlowBool<PhotoGesture>()


    /**
     * Built from the account gender and the gesture's enum name.
     */
    fun getGestureLabel(gesture: PhotoGesture) = GestureLabel(accountGateway.gender, gesture.name).toString()

    fun onGestureSelected(gesture: PhotoGesture) {
        gestureText.put(getGestureLabel(gesture))
        this.gesture.put(gesture)
    }

    fun showCamera() {
        state.put(CaptureState.PreviewCamera)
    }

    /**
     * The URI is also stored apart from the state, so startUpload and saveState can read it
     * without unpacking PreviewCaptured.
     */
    fun onPhotoCaptured(fileUri: Uri) {
        this.fileUri = fileUri
        state.put(CaptureState.PreviewCaptured(fileUri))
    }

    /**
     * Clearing the file means a later error lands on the camera rather than on a stale preview.
     */
    fun resetCapture() {
        fileUri = null
        state.put(CaptureState.PreviewCamera)
    }

    /**
     * Does nothing when no photo is held; the state moves to Uploading only if uploadPhoto
     * accepted the file.
     */
    fun startUpload() {
        fileUri?.let {
            if (uploadPhoto(it)) {
                state.put(CaptureState.Uploading)
            }
        }
    }

    /**
     * Вернуть состояние и фото файл URI из отдельных bundle экрана.
     */
    fun restoreState(savedState: Bundle) {
        // A missing key yields a null URI.
        fileUri = savedState.getParcelable(SAVED_STATE_FILE_URI)
        // The saved ordinal indexes UiStateId.values(), so a bundle without the key reads 0 and
        // restores INIT.
        state.put(UiStateId.values()[savedState.getInt(SAVED_STATE_STATE_ORDINAL)].let {
            when (it) {
                UiStateId.INIT -> CaptureState.Initial
                UiStateId.PREVIEW_CAMERA -> CaptureState.PreviewCamera
                // A saved PREVIEW_CAPTURED without a URI falls back to PreviewCamera, because
                // PreviewCaptured needs a file.
                UiStateId.PREVIEW_CAPTURED -> fileUri?.run { CaptureState.PreviewCaptured(this) } ?: CaptureState.PreviewCamera
                UiStateId.UPLOADING -> CaptureState.Uploading
            }
        })
    }

    /**
     * Сохранить состояние и фото в отдельном bundle экрана.
     */
    fun saveState(outBundle: Bundle) {
        outBundle.putParcelable(SAVED_STATE_FILE_URI, fileUri)
        // Writes the ordinal of currentState.stateId, which restoreState maps back through
        // UiStateId.
        outBundle.putInt(SAVED_STATE_STATE_ORDINAL, currentState.stateId.ordinal)
    }

    /**
     * Загрузить фото на сервер - результат придёт в колбек.
     */
    fun uploadPhoto(fileUri: Uri): Boolean {
        // A URI without a path sends the network error message and returns false, so startUpload
        // leaves the state unchanged.
        return fileUri.path?.let {
            verificationController.uploadVerifyPhoto(it, uploadCallback)
            true
        } ?: run {
            errorMessageEvent.send(R.string.network_error_text)
            false
        }
    }

    /**
     * Returns to the captured preview when a file is held, otherwise to the camera, then sends the
     * message id; for example, after resetCapture an error lands on the camera.
     */
    private fun showErrorMessage(errorMessageId: Int) {
        state.put(fileUri?.run { CaptureState.PreviewCaptured(this) } ?: CaptureState.PreviewCamera)
        errorMessageEvent.send(errorMessageId)
    }

    // The controller's outcome names do not say what they carry: a plain response is the uploaded
    // photo, and the error types are album empty (500), corrupted (501), too small (502) and
    // unsupported aspect ratio (503).
    private val uploadCallback = object : Callbacks.VerifyPhotoUploadCallback {

        // Fires continueEvent without changing state.
        override fun onVerifyPhotoFailed() {
            continueEvent.fire()
        }

        override fun onVerifyPhotoRejected() {
            // Fires finishEvent without changing state.
            finishEvent.fire()
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            showErrorMessage(R.string.network_error_text)
        }

        override fun onVerifyPhotoSent() {
            showErrorMessage(R.string.photo_upload_issue_aspected)
        }

        override fun onVerifyPhotoCanceled() {
            showErrorMessage(R.string.photo_upload_issue_too_small)
        }

        // This is the only outcome that also logs, recording an IllegalStateException before
        // showing the corrupted-photo message.
        override fun onVerifyPhotoPending() {
            Logger.e(this, "On photo invalid. Corrupted")
            Logger.logException(this, IllegalStateException("VerificationPhotoUpload-Corrupted"))
            showErrorMessage(R.string.photo_upload_issue_corrupted)
        }
    }

    /**
     * Each state carries its UiStateId so saveState can store it as a number; only PreviewCaptured
     * carries data, the file URI.
     */
    sealed class CaptureState(val stateId: UiStateId) {
        object Initial : CaptureState(UiStateId.INIT)
        object PreviewCamera : CaptureState(UiStateId.PREVIEW_CAMERA)
        class PreviewCaptured(val fileUri: Uri) : CaptureState(UiStateId.PREVIEW_CAPTURED)
        object Uploading : CaptureState(UiStateId.UPLOADING)
    }

    /**
     * Bundles store these ordinals, so changing the order changes how saved bundles restore.
     */
    enum class UiStateId {
        INIT,
        PREVIEW_CAMERA,
        PREVIEW_CAPTURED,
        UPLOADING,
    }
}
