/*
 * Sends the support form, with an optional screenshot stream, name, login, email and message, and
 * sorts server failures into three outcomes for the caller. The listener gets the caller's
 * callback through findCallback(this). On error it pulls the field-validation payload out of the
 * raw error response.
 */
package ru.lorrevio.client.v3.domain.controller

import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.error.data.SupportFormInvalidData
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitErrorResponse

@Singleton
class SupportController @Inject constructor(
        private val networkCallsManager: MambaNetworkCallsManager
): BaseController(){

    /**
     * getCallback casts to SendSupportFormCallback, so the callback passed here must implement
     * that interface even though the parameter is typed ApiSuccessCallback.
     */
    fun sendSupportForm(bitmapStream: ByteArrayOutputStream?, name: String, login: String, email: String, text: String, callback: ApiSuccessCallback) {
        val networkResponseCallback = object : NullableApiResponse<Void,Callbacks.SendSupportFormCallback>() {
            override fun onResponse(responseData: Void, callback: Callbacks.SendSupportFormCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: Callbacks.SendSupportFormCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.SendSupportFormCallback) {
                // If either safe cast fails or the response is missing, fieldErrorData is null and
                // the generic onError path is taken.
                val errorResponse = error?.response as? RetrofitErrorResponse
                val fieldErrorData = errorResponse?.data as? SupportFormInvalidData
                if (fieldErrorData == null) {
                    callback.onError(processErrorInfo)
                    return
                }
                val errorFields = fieldErrorData.fields
                // A "2many" entry overrides all others. Fields ["email", "2many"] produce only
                // onSupportFormFailed, while ["email", "name"] pass both names to
                // onSupportFormErrors.
                for (errorField in errorFields) {
                    if (errorField == "2many") {
                        callback.onSupportFormFailed()
                        return
                    }
                }
                callback.onSupportFormErrors(fieldErrorData.fields)
            }

            override fun getCallback(): Callbacks.SendSupportFormCallback? {
                return findCallback(this) as Callbacks.SendSupportFormCallback?
            }
        }
        bindAndExecute(networkCallsManager.sendSupportForm(bitmapStream, name, login, email, text, networkResponseCallback), callback)
    }
}
