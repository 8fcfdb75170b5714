/*
 * Starts password recovery by email or by SMS code and reports each outcome to the caller's
 * callback. The suspend call generateNewPassword goes straight through Api6 and returns a Status.
 * Each other call hands an anonymous NullableApiResponse listener to MambaNetworkCallsManager,
 * then passes the resulting request and the callback to bindAndExecute. Each listener looks up its
 * callback with findCallback(this), maps its own server error codes to dedicated callback methods,
 * and treats an empty response the same as a filled one.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GenerateNewPasswordRequest
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import unnamed.EmailRestoreCallback
import unnamed.PhoneCodeCallback
import unnamed.PhoneRestoreCallback

@Singleton
class PasswordController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val api6: Api6,
) : BaseController() {

    companion object {
        @JvmField
        val logTag: String = javaClass.simpleName
    }

    suspend fun generateNewPassword(
        login: String,
        mailstat: String,
        secret: String
    ): Status<IApiData?> {
        // The request is built from the three arguments in order. toStatus(false) wraps the Api6
        // result into a Status, and because the function suspends it must be called from a
        // coroutine.
        val request = GenerateNewPasswordRequest(login, mailstat, secret)
        return api6.generateNewPassword(request).toStatus(false)
    }

    fun restoreByEmail(email: String, callback: EmailRestoreCallback) {
        // The second argument is false here and true in repeatEmailRestore. A fresh listener is
        // created for each call, so the two email requests never share one.
        bindAndExecute(networkManager.requestPasswordResetByEmail(email, false, createEmailRestoreListener()), callback)
    }

    /**
     * Repeats the request through the cross endpoint, which sends the letter even for a
     * cross-authorized account.
     */
    fun repeatEmailRestore(email: String, callback: EmailRestoreCallback) {
        bindAndExecute(networkManager.requestPasswordResetByEmail(email, true, createEmailRestoreListener()), callback)
    }

    /**
     * A new code is asked with ignoreCrossAuth, so a cross-authorized phone gets a code too.
     */
    fun requestPhoneRestoreCode(phone: String, needNewCode: Boolean, callback: PhoneRestoreCallback) {
        // A parsed response and a null response both count as the code having been sent.
        val listener = object : NullableApiResponse<RetrofitResponseApi6, PhoneRestoreCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: PhoneRestoreCallback) {
                callback.onCodeSent()
            }

            override fun handleNullResponse(callback: PhoneRestoreCallback) {
                callback.onCodeSent()
            }

            // 510: the phone belongs to a cross-authorized account
            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: PhoneRestoreCallback) {
                // The error is read from the listener itself, not from processErrorInfo. Any code
                // other than 510, including a missing error, goes to onError.
                if (error?.errorCode == 510) callback.onPhoneCrossError() else callback.onError(processErrorInfo)
            }

            // The callback is looked up through findCallback for this listener rather than
            // captured from the enclosing method's parameter.
            override fun getCallback(): PhoneRestoreCallback? = findCallback(this)
        }
        // needNewCode is passed to the SMS request unchanged.
        bindAndExecute(networkManager.requestPasswordResetBySms(phone, needNewCode, listener), callback)
    }

    fun confirmPhoneRestoreCode(code: String, phone: String, callback: PhoneCodeCallback) {
        // As with the phone request, both a response and a null body lead to onCodeConfirmed.
        val listener = object : NullableApiResponse<RetrofitResponseApi6, PhoneCodeCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: PhoneCodeCallback) {
                callback.onCodeConfirmed()
            }

            override fun handleNullResponse(callback: PhoneCodeCallback) {
                callback.onCodeConfirmed()
            }

            // 508 and 509: the code is wrong
            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: PhoneCodeCallback) {
                val errorCode = error?.errorCode
                // For example, errorCode 509 leads to onCodeFormatError, while null or 510 falls
                // through to onError.
                if (errorCode == 508 || errorCode == 509) callback.onCodeFormatError() else callback.onError(processErrorInfo)
            }

            override fun getCallback(): PhoneCodeCallback? = findCallback(this)
        }
        bindAndExecute(networkManager.verifyPasswordResetSmsCode(code, phone, listener), callback)
    }

    /**
     * restoreByEmail and repeatEmailRestore both use this listener, so they report through the
     * same success and error mapping.
     */
    private fun createEmailRestoreListener() =
        object : NullableApiResponse<RetrofitResponseApi6, EmailRestoreCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: EmailRestoreCallback) {
                callback.onRestoreSuccess()
            }

            override fun handleNullResponse(callback: EmailRestoreCallback) {
                callback.onRestoreSuccess()
            }

            // 506: the email is not accepted, 507: it belongs to a cross-authorized account
            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: EmailRestoreCallback) {
                // A null error, or any code besides 506 and 507, reaches onError with the original
                // processErrorInfo.
                when (error?.errorCode) {
                    506 -> callback.onEmailFormatError()
                    507 -> callback.onCrossError()
                    else -> callback.onError(processErrorInfo)
                }
            }

            override fun getCallback(): EmailRestoreCallback? = findCallback(this)
        }
}
