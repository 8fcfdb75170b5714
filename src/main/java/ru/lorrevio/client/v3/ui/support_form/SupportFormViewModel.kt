/*
 * Backs a support request form: the editable fields, per-field error markers, the attached image
 * and a sending flag live in one StateFlow, while one-shot outcomes go out through event LiveData.
 * initFields fills name and email from the account snapshot and, for an authorized user with a
 * missing or malformed email, fetches it from the profile repository. attachImage checks the
 * picked file's size and pixel dimensions before storing its URI. send checks the required fields,
 * then runs SendFormTask, which downscales and PNG-encodes the image off the main thread and
 * passes the bytes to SupportController. The controller reports back through sendFormCallback,
 * which clears the sending flag and then fires an event or marks field errors.
 */
package ru.lorrevio.client.v3.ui.support_form

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.util.Patterns
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.domain.controller.SupportController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.FileUtils
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.SendSupportFormCallback
import ru.lorrevio.client.core_module.ApiResult
import unnamed.Logger
import ru.lorrevio.client.core_module.profile.ProfileRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SupportFormViewModel @Inject constructor(private val supportController: SupportController,
                           private val profileRepository: ProfileRepository,
                           private val accountGateway: IAccountGateway) : ViewModel() {

    /**
     * Holds the last started send task so that a later send can cancel it; cancelling only stops
     * that task's result from being submitted.
     */
    private var currentTask: AsyncTask<*, *, *>? = null

    // state

    private val _state = MutableStateFlow(
            SupportFormUiState(
                    false,
                    "",
                    "",
                    "",
                    "",
                    true,
                    true,
                    InputErrorType.NONE,
                    InputErrorType.NONE,
                    InputErrorType.NONE,
                    InputErrorType.NONE,
                    null
            )
    )
    /**
     * Exposes the same flow instance the ViewModel updates; the UI collects it to render the
     * fields, error markers and the sending flag.
     */
    val state = _state

    // events

    val cancelEvent = NoDataEventLiveData()
    /**
     * Fired when attachImage rejects a file; the previous attachment is kept.
     */
    val imageErrorEvent = NoDataEventLiveData()
    val errorEvent = NoDataEventLiveData()
    val successEvent = NoDataEventLiveData()

    // other

    private val userName: String? = accountGateway.displayName
    /**
     * Read once at construction and reused by both initFields and loadEmail.
     */
    private val userEmail: String? = accountGateway.email
    private val isAuthorized = accountGateway.isAuthorized

    /**
     * With needToHideFieldsValues true nothing happens, so the fields keep their blank initial
     * values. Otherwise the account snapshot is applied, and an email fetch follows when the user
     * is authorized and the email is empty or fails Android's email pattern.
     */
    fun initFields(needToHideFieldsValues: Boolean) {
        if (!needToHideFieldsValues) {
            applyFields(userName, userEmail, isAuthorized)
            Logger.log(this, TAG, "Init fields. Authorized: ${accountGateway.isAuthorized}, name=$userName, email=$userEmail")
            if (accountGateway.isAuthorized && (userEmail.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches())) {
                Logger.log(this, TAG, "Load email...")
                loadEmail()
            }
        }
    }

    /**
     * Each branch resets isSending before anything else, so send accepts a new tap once any
     * outcome arrives.
     */
    private val sendFormCallback = object : SendSupportFormCallback {

        override fun onSupportFormFailed() {
            _state.update {
                it.copy(isSending = false)
            }
            cancelEvent.fire()
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            _state.update {
                it.copy(isSending = false)
            }
            errorEvent.fire()
        }

        override fun onSuccess() {
            _state.update {
                it.copy(isSending = false)
            }
            successEvent.fire()
        }

        // Names the server rejected: "name" and "email" get a WRONG_FORMAT marker, "2many" fires
        // cancelEvent the same way onSupportFormFailed does, and any other name is ignored. A null
        // array only clears the sending flag.
        override fun onSupportFormErrors(fields: Array<String>?) {
            _state.update {
                it.copy(isSending = false)
            }
            if (fields == null) {
                return
            }

            for (s in fields) {
                when (s) {
                    "name" -> _state.update {
                        it.copy(
                                nameError = InputErrorType.WRONG_FORMAT
                        )
                    }

                    "email" -> _state.update {
                        it.copy(
                                emailError = InputErrorType.WRONG_FORMAT
                        )
                    }

                    "2many" -> cancelEvent.fire()
                }
            }
        }
    }

    /**
     * Each setter also clears that field's error, so a marker left by the last send disappears as
     * soon as the user edits the field.
     */
    fun setDescription(description: String) {
        _state.update {
            it.copy(
                    inputDescription = description,
                    descriptionError = InputErrorType.NONE
            )
        }
    }

    fun setEmail(email: String) {
        _state.update {
            it.copy(
                    inputEmail = email,
                    emailError = InputErrorType.NONE
            )
        }
    }

    fun attachImage(context: Context, imageUri: Uri) {
        if (isValidImage(context, imageUri)) {
            _state.update {
                it.copy(attachedImage = imageUri)
            }
        } else {
            imageErrorEvent.fire()
        }
    }

    fun setLogin(login: String) {
        _state.update {
            it.copy(
                    inputLogin = login,
                    loginError = InputErrorType.NONE
            )
        }
    }

    fun setName(name: String) {
        _state.update {
            it.copy(
                    inputName = name,
                    nameError = InputErrorType.NONE
            )
        }
    }

    fun clearImage() {
        _state.update {
            it.copy(
                    attachedImage = null
            )
        }
    }

    /**
     * Null or empty values leave the state untouched. A known name locks the name field, and a
     * known email is locked only for authorized users; a guest with an email can still edit it.
     */
    private fun applyFields(userName: String?, userEmail: String?, authorized: Boolean) {
        if (!userName.isNullOrEmpty()) {
            _state.update {
                it.copy(
                        inputName = userName,
                        nameChangeable = false
                )
            }
        }

        if (!userEmail.isNullOrEmpty()) {
            _state.update {
                it.copy(
                        inputEmail = userEmail,
                        emailChangeable = !authorized
                )
            }
        }
    }

    fun send(context: Context) {
        // Ignores repeated taps while a request is in flight; every SendSupportFormCallback branch resets
        // isSending.
        if (_state.value.isSending) {
            return
        }

        var image: File? = null

        // An attachment whose path cannot be resolved ends send silently: no field error, no
        // event, and isSending stays false.
        val currentImageUri = _state.value.attachedImage
        if (currentImageUri != null) {
            val filePath = FileUtils.getPath(context, currentImageUri)
            if (filePath == null) {
                return
            } else {
                image = File(filePath)
            }
        }

        val name = _state.value.inputName
        val email = _state.value.inputEmail
        val description = _state.value.inputDescription
        val login = _state.value.inputLogin
        // All three checks run before returning so that every empty field is marked at once; login
        // is optional and never checked.
        var hasError = false

        if (name.isEmpty()) {
            _state.update {
                it.copy(nameError = InputErrorType.EMPTY)
            }
            hasError = true
        }

        if (email.isEmpty()) {
            _state.update {
                it.copy(emailError = InputErrorType.EMPTY)
            }
            hasError = true
        }

        if (description.isEmpty()) {
            _state.update {
                it.copy(descriptionError = InputErrorType.EMPTY)
            }
            hasError = true
        }

        if (hasError) {
            return
        }

        // Set before the task starts, so taps made while the upload runs hit the guard at the top
        // of send.
        _state.update {
            it.copy(isSending = true)
        }

        // cancel(false) does not interrupt a running doInBackground; it only makes that task skip
        // its onPostExecute submission.
        currentTask?.cancel(false)
        val task = SendFormTask(supportController, name, email, login, description, sendFormCallback)
        // With no attachment, null is passed and the form is sent without an image.
        task.execute(image)
        currentTask = task
    }

    /**
     * Runs in viewModelScope, so the fetch is dropped if the ViewModel is cleared. A success with
     * null data and an error both pass a null email, which leaves the current state as it is.
     * Other result types are ignored.
     */
    private fun loadEmail() {
        viewModelScope.launch {
            val result = profileRepository.getProfileEmail(true)
            if (result is ApiResult.Success) {
                Logger.log(this, TAG, "Email received: ${result.data?.email}")
                applyFields(userName, result.data?.email, isAuthorized)
            } else if (result is ApiResult.Error) {
                Logger.log(this, TAG, "Unable to load email...")
                applyFields(userName, null, isAuthorized)
            }
        }
    }

    /**
     * The size limit is in thousands of bytes with integer division: 500,999 bytes gives 500 and
     * passes, while 501,000 gives 501 and is rejected.
     */
    private fun isValidImage(context: Context, imageUri: Uri): Boolean {
        val imagePath = FileUtils.getPath(context, imageUri) ?: return false

        val file = File(imagePath)
        if (!file.exists()) {
            return false
        }

        // the file must not exceed 500 KB
        val fileSize = file.length() / 1000
        if (fileSize > 500) {
            return false
        }

        // read only the dimensions, the image must be at least 100x100
        val options = BitmapFactory.Options()
        // Only the header is read, so no pixel memory is allocated. A file that cannot be decoded
        // does not report a width and height of at least 100, so it fails the check.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)

        return options.outWidth >= 100 && options.outHeight >= 100
    }

    companion object {
        /**
         * Log tag shared by the ViewModel's log calls.
         */
        private val TAG = SupportFormViewModel::class.java.simpleName
    }

    private class SendFormTask(private val supportController: SupportController,
                               private val name: String, private val email: String,
                               private val login: String, private val text: String,
                               private val sendFormCallback: SendSupportFormCallback) : AsyncTask<File, Void, ByteArrayOutputStream>() {

        /**
         * Returns null when no file was given or the file cannot be decoded; onPostExecute then
         * sends the form with a null image.
         */
        override fun doInBackground(vararg params: File?): ByteArrayOutputStream? {
            val imagePath = params[0]?.absolutePath ?: return null
            val bitmap = BitmapFactory.decodeFile(imagePath) ?: return null

            // downscale so that the longer side is at most 500 px
            val scaledBitmap =
                if (bitmap.width < 500 && bitmap.height < 500) {
                    // Kept as is only when both sides are under 500. A 500x400 image goes through
                    // the scaling branch with a ratio of 1.0 and keeps its size.
                    bitmap
                } else {
                    val maxSize = 500.0
                    // The longer side maps to 500 px. For 1000x600 the ratio is 0.5, giving
                    // 500x300; for 600x1200 it is about 0.4167, giving 250x500 after truncation.
                    val ratio = maxSize / max(bitmap.width, bitmap.height).toFloat()
                    val newWidth = (bitmap.width * ratio).toInt()
                    val newHeight = (bitmap.height * ratio).toInt()
                    Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
                }

            val stream = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality value 0 here.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
            return stream
        }

        /**
         * Runs on the main thread after doInBackground; a cancelled task never submits, so only
         * the latest send reaches the controller.
         */
        override fun onPostExecute(result: ByteArrayOutputStream?) {
            if (isCancelled) {
                return
            }
            supportController.sendSupportForm(result, name, login, email, text, sendFormCallback)
        }
    }

    /**
     * EMPTY is set locally by send, WRONG_FORMAT comes only from the server's field list, and NONE
     * means no marker.
     */
    enum class InputErrorType {
        NONE,
        EMPTY,
        WRONG_FORMAT,
    }
}
