/*
 * Runs a support contact form: it checks name, email and text, reports per-field errors and send
 * progress through observable state, prefills name and email from the account, and sends the form
 * with an optional shrunken photo. sendForm flags every empty field and stops, or else sets
 * SENDING and starts SendFormTask, which decodes and downscales the photo in the background and
 * then hands the bytes to supportController.sendSupportForm. sendFormCallback maps the
 * controller's outcomes back into the send state, the field errors and sendTracker. initFields
 * reads a hide flag that setNeedToHideFields stored in the same Bundle, and may fetch the email
 * from the profile.
 */
package ru.lorrevio.client.v3.mvp.support_form.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.domain.controller.SupportController
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleBoolean
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v3.mvp.support_form.model.SendFormCallback

class SupportFormViewModel(
    private val supportController: SupportController,
    private val profileRepository: ProfileRepository,
    private val accountGateway: AccountGateway
) : BaseViewModel() {

    enum class InputErrorType { NONE, EMPTY, WRONG_FORMAT }
    enum class FormSendState { NONE, SENDING, SENDED, ERROR }

    private val _photoUri = StateFlowBool<Uri?>()
    private val _nameError = StateFlowBool<InputErrorType>()
    private val _loginError = StateFlowBool<InputErrorType>()
    private val _emailError = StateFlowBool<InputErrorType>()
    private val _textError = StateFlowBool<InputErrorType>()
    private val _sendState = StateFlowBool<FormSendState>()

    val nameErrorLive: LiveData<InputErrorType> = _nameError
    val loginErrorLive: LiveData<InputErrorType> = _loginError
    val emailErrorLive: LiveData<InputErrorType> = _emailError
    val textErrorLive: LiveData<InputErrorType> = _textError
    val sendStateLive: LiveData<FormSendState> = _sendState

    val sendTracker = NoDataEventLiveData()

    /**
     * These three values are read once, at construction. Later prefills reuse them, but initFields
     * reads accountGateway.isAuthorized live for its log and its email check.
     */
    private val userName = accountGateway.displayName
    private val email = accountGateway.email
    private val isAuthorized = accountGateway.isAuthorized


    /**
     * Both initFields and setNeedToHideFields reach the Bundle extension only inside
     * with(HideFieldsSettings), so they read and write the same entry.
     */
    private object HideFieldsSettings {
        var Bundle.needToHideFieldsValues by BundleBoolean(null, null, false)
    }

    private val sendFormCallback = object : SendFormCallback {
        // Send state returns to NONE so the form can be submitted again. Only "name" and "email"
        // mark a field WRONG_FORMAT, and "2many" fires the same event as onLimitExceeded. Other
        // names, and a null array, change nothing else.
        override fun onFieldErrors(fields: Array<out String?>?) {
            _sendState.update(FormSendState.NONE)
            fields?.forEach { field ->
                when (field) {
                    "name" -> _nameError.update(InputErrorType.WRONG_FORMAT)
                    "email" -> _emailError.update(InputErrorType.WRONG_FORMAT)
                    "2many" -> sendTracker.trigger()
                }
            }
        }

        override fun onSuccess() {
            _sendState.update(FormSendState.SENDED)
        }

        // The error details are dropped, so observers only see ERROR.
        override fun onError(error: ProcessErrorInfo?) {
            _sendState.update(FormSendState.ERROR)
        }

        // The one-off sendTracker event tells the screen about the limit, while the state goes
        // back to idle.
        override fun onLimitExceeded() {
            _sendState.update(FormSendState.NONE)
            sendTracker.trigger()
        }
    }

    data class PredefinedFields(val name: String?, val email: String?, val authorized: Boolean)

    private val _prefilledFields = StateFlowBool<PredefinedFields>()
    val prefilledFieldsLive: LiveData<PredefinedFields> = _prefilledFields

    fun resetNameError() {
        _nameError.update(InputErrorType.NONE)
    }

    fun resetLoginError() {
        _loginError.update(InputErrorType.NONE)
    }

    fun resetEmailError() {
        _emailError.update(InputErrorType.NONE)
    }

    fun resetTextError() {
        _textError.update(InputErrorType.NONE)
    }

    fun resetSendState() {
        _sendState.update(FormSendState.NONE)
    }

    private fun loadEmail() {
        viewModelScope.launch {
            // A null result is handled like an error. A Success can still carry a null email, and
            // that null is published as is.
            when (val result = profileRepository.getProfileEmail()) {
                is ApiResult.Success -> {
                    val emailFromProfile = result.data?.email
                    Logger.debug(this, TAG, "Email received: $emailFromProfile")
                    _prefilledFields.update(PredefinedFields(userName, emailFromProfile, isAuthorized))
                }
                is ApiResult.Error, null -> {
                    Logger.debug(this, TAG, "Unable to load email...")
                    _prefilledFields.update(PredefinedFields(userName, null, isAuthorized))
                }
            }
        }
    }

    fun sendForm(
        name: String?,
        loginBase64: String?,
        email: String?,
        text: String?,
        photo: File?
    ) {
        // All three checks run before the early return, so every empty field is flagged at once.
        // The login is not checked, and a null login is sent as an empty string.
        var hasErrors = false
        if (name.isNullOrEmpty()) {
            _nameError.update(InputErrorType.EMPTY)
            hasErrors = true
        }
        if (email.isNullOrEmpty()) {
            _emailError.update(InputErrorType.EMPTY)
            hasErrors = true
        }

        val login = loginBase64 ?: ""
        if (text.isNullOrEmpty()) {
            _textError.update(InputErrorType.EMPTY)
            hasErrors = true
        }
        if (hasErrors) {
            return
        }
        _sendState.update(FormSendState.SENDING)

        // With cancel(false) a running decode is not interrupted. Its onPostExecute checks
        // isCancelled, so only the newest submission reaches the controller.
        currentTask?.cancel(false)
        // The !! assertions hold because the checks above return on a null name, email or text.
        val task = SendFormTask(supportController, name!!, email!!, login, text!!, sendFormCallback)
        task.execute(photo)
        currentTask = task
    }

    /**
     * Holds the most recent send task, so that a new submission can cancel it.
     */
    private var currentTask: AsyncTask<*, *, *>? = null
    private var needToHideFields = false

    private class SendFormTask(
        private val supportController: SupportController,
        private val name: String,
        private val email: String,
        private val login: String,
        private val text: String,
        private val sendFormCallback: SendFormCallback
    ) : AsyncTask<File, Void, ByteArrayOutputStream>() {

        /**
         * A missing photo or a file BitmapFactory cannot decode yields null, and the form is still
         * sent without an image.
         */
        override fun doInBackground(vararg params: File?): ByteArrayOutputStream? {
            if (params[0] == null) {
                return null
            }
            var selectedImage = BitmapFactory.decodeFile(params[0]!!.getAbsolutePath()) ?: return null
            // Downscale so that the larger side becomes 500 px
            if (selectedImage.width >= 500 || selectedImage.height >= 500) {
                // The larger side maps to 500 px. For example, 1000x800 gives a scale of 0.5 and a
                // size of 500x400. An image of 500x300 passes the >= check but gets a scale of
                // 1.0, so its size does not change.
                val scale = 500.0 / selectedImage.let {
                    (if (it.width > it.height) it.width else it.height).toFloat()
                }
                selectedImage = Bitmap.createScaledBitmap(selectedImage, (selectedImage.width * scale).toInt(), (selectedImage.height * scale).toInt(), false);
            }
            val outputStream = ByteArrayOutputStream()
            // PNG is lossless, so Bitmap.compress ignores the quality value of 0.
            selectedImage.compress(Bitmap.CompressFormat.PNG, 0, outputStream)
            return outputStream
        }

        /**
         * Runs on the main thread after doInBackground. A null result still sends the form, with
         * no photo.
         */
        override fun onPostExecute(result: ByteArrayOutputStream?) {
            if (isCancelled) {
                return
            }
            supportController.sendSupportForm(result, name, login, email, text, sendFormCallback)
        }

    }

    fun photoUri() : StateFlowBool<Uri?> {
        return _photoUri
    }

    fun initFields(bundle: Bundle?) {
        // With a null bundle the flag is false and the fields are shown. When the fields are
        // hidden, no prefilled values are ever published.
        needToHideFields = bundle?.let { with(HideFieldsSettings) { it.needToHideFieldsValues } } ?: false
        if (needToHideFields.not()) {
            _prefilledFields.update(PredefinedFields(userName, email, isAuthorized))
            Logger.debug(this, TAG, "Init fields. Authorized: ${accountGateway.isAuthorized}, name=${userName}, email=$email")
            // The profile is queried only for an authorized account whose stored email is empty or
            // fails the platform email pattern. That result then replaces the prefill published
            // just above.
            if (accountGateway.isAuthorized && (email.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches().not())) {
                Logger.debug(this, TAG, "Load email...")
                loadEmail()
            }
        }
    }

    companion object {
        private val TAG = SupportFormViewModel::class.java.simpleName

        /**
         * A caller sets this flag in the arguments Bundle before initFields reads it. With a null
         * bundle nothing is stored.
         */
        fun setNeedToHideFields(bundle: Bundle?, needToHide: Boolean) {
            bundle?.apply {
                with(HideFieldsSettings) {
                    needToHideFieldsValues = needToHide
                }
            }
        }
    }
}
