/*
 * Runs the account verification requests: password checks, phone verification, messenger and
 * social confirmation, and verification photos and gestures. Two styles are used side by side. The
 * callback methods build an anonymous listener (OftenApiResponse, NullableApiResponse or
 * ControllerApiResponse), get a request from networkManager or Api6, and hand it with the caller's
 * callback to bindAndExecute; when the answer comes, the listener fetches that callback again with
 * findCallback. The suspend methods call Api6 directly and turn its ApiResult into a PhoneFlow or
 * a Result. Both styles use the one table in toPhoneVerificationError to turn server error codes
 * into phone-flow error types.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.ICheckPassword
import ru.lorrevio.client.v2.network.api.data.verification.IExternalConfirmationUrl
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationGesturePickUp
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetPasswordRequirementResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationUploadResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.verification.PhoneVerificationFlow
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CodeVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PhoneVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PhoneVerificationResponse
import ru.lorrevio.client.v3.mvp.verification.model.PhoneVerificationFlow as PhoneFlow
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v2.network.api.retrofit.callback.RetrofitCallback
import ru.lorrevio.client.v2.network.api.retrofit.process.RetrofitCall
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerificationBySocialAccessTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import unnamed.VerificationStatusCallback

@Singleton
public class VerificationController @Inject constructor(
    val networkManager: MambaNetworkCallsManager,
    val api: Api6,
) : BaseController() {

    /**
     * A missing response counts as "no password required"; otherwise the server's isRequired flag
     * is passed through unchanged.
     */
    private fun isRequiredResponse(response: GetPasswordRequirementResponse?): Boolean {
        if (response == null) {
            return false
        } else {
            return response.isRequired
        }
    }

    /**
     * The server decides whether the password is correct: a successful answer goes to
     * onPasswordCorrect or onPasswordIncorrect according to isPasswordCorrect, and only a failed
     * request reaches onError.
     */
    public fun checkPassword(password: String, callback: Callbacks.CheckPasswordCallback) {
        val listener = object :
            OftenApiResponse<ICheckPassword, Callbacks.CheckPasswordCallback>() {
            override fun onResponse(
                data: ICheckPassword,
                callback: Callbacks.CheckPasswordCallback,
            ) {
                val isCorrect = data.isPasswordCorrect
                if (isCorrect) {
                    callback.onPasswordCorrect()
                } else {
                    callback.onPasswordIncorrect()
                }
            }

            override fun onErrorResponse(
                errorInfo: ProcessErrorInfo,
                callback: Callbacks.CheckPasswordCallback
            ) {
                callback.onError(errorInfo)
            }

            // This is a plain nullable cast. A missing callback gives null, but a bound callback
            // of another type throws ClassCastException when the response is delivered. The other
            // listeners in this class look up their callbacks the same way.
            override fun getCallback() = findCallback(this) as Callbacks.CheckPasswordCallback?
        }
        val call = networkManager.checkPassword(listener, password)
        bindAndExecute(call, callback)
    }

    /**
     * A null error has a null errorCode, so it falls through to UNKNOWN_ERROR, and so does any
     * code not listed. For example, 74 and 1675743 both give VERIFICATION_CODE_INVALID, and 81 or
     * 82 give PASSWORD_REQUIRED. toPhoneFlowError copies the result into the other PhoneFlow enum
     * by name with valueOf. A type added here without a match of the same name there throws
     * IllegalArgumentException at runtime.
     */
    public fun toPhoneVerificationError(error: ApiError?): PhoneVerificationFlow.Error {
        val errorType: PhoneVerificationFlow.ErrorType = when (error?.errorCode) {
            1675741 -> PhoneVerificationFlow.ErrorType.VERIFICATION_SESSION_EXPIRED
            1675747 -> PhoneVerificationFlow.ErrorType.VERIFICATION_SESSION_NOT_FOUND
            1675749 -> PhoneVerificationFlow.ErrorType.VERIFICATION_ATTEMPTS_LIMIT_EXCEEDED
            1675742 -> PhoneVerificationFlow.ErrorType.VERIFICATION_NO_METHODS
            1056 -> PhoneVerificationFlow.ErrorType.PHONE_NUMBER_INVALID_FORMAT
            1675743, 74 -> PhoneVerificationFlow.ErrorType.VERIFICATION_CODE_INVALID
            75 -> PhoneVerificationFlow.ErrorType.PHONE_ALREADY_IN_USE
            81,
            82,
            -> PhoneVerificationFlow.ErrorType.PASSWORD_REQUIRED

            505 -> PhoneVerificationFlow.ErrorType.PHONE_CANNOT_BE_USED
            1675746 -> PhoneVerificationFlow.ErrorType.PHONE_NUMBER_BLACKLISTED
            1675748 -> PhoneVerificationFlow.ErrorType.SPAM_DETECTED
            1675750 -> PhoneVerificationFlow.ErrorType.PHONE_ALREADY_VERIFIED
            else -> PhoneVerificationFlow.ErrorType.UNKNOWN_ERROR
        }

        return PhoneVerificationFlow.Error(errorType)
    }

    /**
     * Every call returns a new listener. A successful response goes to onObjectLoaded unchanged,
     * with no null check of its own, and failures go to onError.
     */
    public fun createRealPhonePrefixesListener(): OftenApiResponse<IRealPhonePrefixes, Callbacks.ObjectCallback<IRealPhonePrefixes>> {
        return object :
            OftenApiResponse<IRealPhonePrefixes, Callbacks.ObjectCallback<IRealPhonePrefixes>>() {
            override fun onResponse(
                data: IRealPhonePrefixes,
                callback: Callbacks.ObjectCallback<IRealPhonePrefixes>,
            ) {
                callback.onObjectLoaded(data)
            }

            override fun onErrorResponse(
                errorInfo: ProcessErrorInfo,
                callback: Callbacks.ObjectCallback<IRealPhonePrefixes>,
            ) {
                callback.onError(errorInfo)
            }

            override fun getCallback() = findCallback(this) as Callbacks.ObjectCallback<IRealPhonePrefixes>?
        }
    }

    public fun requestMessengerConfirmationUrl(
        method: MessengerVerificationVendor,
        callback: Callbacks.ConfirmationUrl,
    ) {
        // The when is exhaustive over the enum with no else branch. A new
        // MessengerVerificationVendor therefore will not compile until it is given its provider
        // string here.
        val provider: String = when (method) {
            MessengerVerificationVendor.TELEGRAM -> "telegram"
            MessengerVerificationVendor.VIBER -> "viber"
            MessengerVerificationVendor.WHATSAPP -> "whatsapp"
        }

        val listener: ApiResponseCallback<IExternalConfirmationUrl> =
            object :
                OftenApiResponse<IExternalConfirmationUrl, Callbacks.ConfirmationUrl>() {

                override fun onResponse(
                    data: IExternalConfirmationUrl,
                    callback: Callbacks.ConfirmationUrl,
                ) {
                    // A successful answer without a URL is still reported as an error, with null
                    // error info, so the caller never gets a null URL.
                    val confirmationUrl = data.confirmationUrl
                    if (confirmationUrl != null) {
                        callback.onConfirmationUrlReceived(confirmationUrl)
                    } else {
                        callback.onError(null)
                    }
                }

                override fun onErrorResponse(
                    errorInfo: ProcessErrorInfo,
                    callback: Callbacks.ConfirmationUrl,
                ) {
                    callback.onError(errorInfo)
                }

                override fun getCallback() =
                    findCallback(this) as Callbacks.ConfirmationUrl?
            }

        // The provider string selects the messenger on the server side. The listener only handles
        // the outcome.
        val nativeRequest = networkManager
            .getExternalConfirmationUrl(provider, listener)

        bindAndExecute(nativeRequest, callback)
    }

    /**
     * Loads the verification methods and their statuses; a response without a body reaches the
     * callback as null.
     */
    public fun getVerificationInfo(callback: Callbacks.AllowedMethodsCallback) {
        val listener = object :
            NullableApiResponse<VerificationInfoResponse, Callbacks.AllowedMethodsCallback>() {

            override fun onResponse(
                data: VerificationInfoResponse,
                callback: Callbacks.AllowedMethodsCallback,
            ) {
                callback.onAllowedMethodsLoaded(data)
            }

            // An empty body is not an error here. The callback receives null and has to handle the
            // case of no methods data.
            override fun handleNullResponse(callback: Callbacks.AllowedMethodsCallback) {
                callback.onAllowedMethodsLoaded(null)
            }

            override fun onErrorResponse(
                errorInfo: ProcessErrorInfo,
                callback: Callbacks.AllowedMethodsCallback,
            ) {
                callback.onError(errorInfo)
            }

            override fun getCallback() =
                findCallback(this) as Callbacks.AllowedMethodsCallback?
        }
        val nativeRequest = networkManager.getRealAllowedMethods(listener)
        bindAndExecute(nativeRequest, callback)
    }

    /**
     * Starts phone verification with the number and the optional password. Like the two methods
     * below, it goes through toPhoneFlow, so the result is Started with the server's response, or
     * Error when the call fails or returns no body.
     */
    suspend fun verifyPhone(phone: String, password: String?): PhoneFlow =
        api.startPhoneVerification(PhoneVerificationRequest(phone, password)).toPhoneFlow()

    /**
     * Takes no arguments. The server chooses the alternative delivery method, and the answer is
     * mapped exactly as in verifyPhone.
     */
    suspend fun changeVerificationMethod(): PhoneFlow =
        api.getAlternativePhoneVerification().toPhoneFlow()

    /**
     * Takes no arguments. The answer is mapped as in verifyPhone, so a successful resend returns a
     * new Started state.
     */
    suspend fun resendCode(): PhoneFlow =
        api.resendPhoneVerificationCode().toPhoneFlow()

    /**
     * An accepted code ends the flow (Idle).
     */
    suspend fun verifyCode(code: String): PhoneFlow =
        when (val response = api.checkPhoneVerificationCode(CodeVerificationRequest(code))) {
            is ApiResult.Success -> PhoneFlow.Idle
            is ApiResult.Error -> toPhoneFlowError(response.apiError)
        }

    /**
     * A session in the response starts (or restarts) the flow; a response without one is an
     * unknown error.
     */
    private fun ApiResult<PhoneVerificationResponse>.toPhoneFlow(): PhoneFlow =
        when (this) {
            is ApiResult.Success -> data?.let { PhoneFlow.Started(it) }
                ?: PhoneFlow.Error(PhoneFlow.ErrorType.UNKNOWN_ERROR)
            is ApiResult.Error -> toPhoneFlowError(apiError)
        }

    // Both flows list the same error types, so the type is carried over by name.
    private fun toPhoneFlowError(error: ApiError?): PhoneFlow.Error =
        PhoneFlow.Error(PhoneFlow.ErrorType.valueOf(toPhoneVerificationError(error).type.name))

    /**
     * Uses the same listener that createRealPhonePrefixesListener offers to other callers, so both
     * paths report prefixes and errors the same way.
     */
    public fun fetchRealPhonePrefixes(callback: Callbacks.ObjectCallback<IRealPhonePrefixes>) {
        val listener = createRealPhonePrefixesListener()
        val nativeRequest = networkManager.getRealPhonePrefixes(listener)
        bindAndExecute(nativeRequest, callback)
    }

    /**
     * Returns the server's answer to whether this context needs the password entered again.
     */
    suspend fun checkPasswordRequired(passwordContext: String): Result<Boolean> {
        val result = with(api) {
            // "phoneChanging" has its own endpoint with no context argument. Every other context
            // string is sent as it is to the general requirement endpoint.
            if(passwordContext == "phoneChanging") {
                isPhoneVerificationPasswordRequirement()
            } else {
                isPasswordRequirement(passwordContext)
            }
        }

        // nullIsError = false asks toResultMapped not to treat a missing body as an error. The
        // mapper reduces the response to a Boolean through isRequiredResponse, which reads null as
        // false.
        return result.toResultMapped(nullIsError = false) {
            isRequiredResponse(it)
        }
    }

    /**
     * Asks the server to pick a gesture for the verification photo and passes that gesture to
     * onGestureSelected.
     */
    public fun requestPhotoGesture(callback: Callbacks.PhotoGesturePickCallback) {
        val listener = object :
            OftenApiResponse<IVerificationGesturePickUp, Callbacks.PhotoGesturePickCallback>() {
            override fun onResponse(
                data: IVerificationGesturePickUp,
                callback: Callbacks.PhotoGesturePickCallback,
            ) {
                callback.onGestureSelected(data.gesture)
            }

            override fun onErrorResponse(
                errorInfo: ProcessErrorInfo,
                callback: Callbacks.PhotoGesturePickCallback,
            ) {
                // Error type 500 is reported as a cancelled pick and not as an error. Every other
                // error type goes to onError with its info.
                if (errorType == 500) {
                    callback.onGesturePickCancelled()
                } else {
                    callback.onError(errorInfo)
                }
            }

            override fun getCallback(): Callbacks.PhotoGesturePickCallback? {
                return findCallback(this) as Callbacks.PhotoGesturePickCallback?
            }

        }
        val nativeRequest = networkManager.pickupVerificationGesture(listener)
        bindAndExecute(nativeRequest, callback)
    }

    /**
     * Asks the server to send the verification link again. No response data is used.
     */
    public fun resendLink(callback: Callbacks.ApiSuccessCallback) {
        val listener = object :
            NullableApiResponse<Void, Callbacks.ApiSuccessCallback>() {
            override fun onResponse(data: Void, callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            // With a Void body, a success with or without content means the same thing, so both
            // paths call onSuccess and only a failed request reaches onError.
            override fun handleNullResponse(callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(
                errorInfo: ProcessErrorInfo,
                callback: Callbacks.ApiSuccessCallback,
            ) {
                callback.onError(errorInfo)
            }

            override fun getCallback(): Callbacks.ApiSuccessCallback? {
                return findCallback(this) as Callbacks.ApiSuccessCallback?
            }
        }
        val nativeRequest = networkManager.resendLink(listener)
        bindAndExecute(nativeRequest, callback)
    }

    /**
     * Uploads the photo file at filePath. The result the caller sees depends mainly on the error
     * type the request ends with, not on the response body.
     */
    public fun uploadVerifyPhoto(filePath: String, callback: Callbacks.VerifyPhotoUploadCallback) {
        logTrace("Upload photo with path='$filePath'")
        val listener = object :
            NullableApiResponse<VerificationUploadResponse, Callbacks.VerifyPhotoUploadCallback>() {

            override fun onResponse(
                data: VerificationUploadResponse,
                callback: Callbacks.VerifyPhotoUploadCallback,
            ) {
                // Any successful response, with or without a body, is reported as rejected. The
                // failed, pending, canceled and sent outcomes come only from error types 500 to
                // 503 in onErrorResponse.
                callback.onVerifyPhotoRejected()
            }

            override fun handleNullResponse(callback: Callbacks.VerifyPhotoUploadCallback) {
                callback.onVerifyPhotoRejected()
            }

            override fun onErrorResponse(
                errorInfo: ProcessErrorInfo,
                callback: Callbacks.VerifyPhotoUploadCallback,
            ) {
                // Takes the listener's error into a local. When it is null, the trace line shows
                // "unavailable error" instead.
                val error = error
                logTrace("PhotoUpload unresolved Error=" + (error.takeIf { it != null } ?: "unavailable error"))

                // Error type 501 maps to onVerifyPhotoPending and 503 to onVerifyPhotoSent, so
                // these outcomes arrive through the error path. Only types outside 500 to 503
                // reach onError.
                when (errorType) {
                    500 -> callback.onVerifyPhotoFailed()
                    501 -> callback.onVerifyPhotoPending()
                    502 -> callback.onVerifyPhotoCanceled()
                    503 -> callback.onVerifyPhotoSent()
                    else -> callback.onError(errorInfo)
                }
            }

            override fun getCallback(): Callbacks.VerifyPhotoUploadCallback? {
                return findCallback(this) as Callbacks.VerifyPhotoUploadCallback?
            }
        }
        val nativeRequest = networkManager.uploadVerificationPhoto(filePath, listener)
        bindAndExecute(nativeRequest, callback)
    }

    /**
     * Sends the social network's access token to the server, which checks the account; the
     * refusals the server names (invalid account, account already used, action forbidden) get
     * their own callbacks, any other error goes to onError.
     */
    fun verifySocialAccount(
        vendor: SocialVerificationVendor,
        accessToken: String?,
        password: String?,
        callback: VerificationStatusCallback
    ) {
        // ControllerApiResponse is used directly here, so the listener looks up the callback on
        // each event and does not cache it.
        val listener = object : ControllerApiResponse<RetrofitResponseApi6>() {
            override fun handleResponse(responseData: RetrofitResponseApi6?) {
                // A successful call with no body still counts as success: onSuccess receives a
                // null message.
                findCallback<VerificationStatusCallback>(this)?.onSuccess(responseData?.message)
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors are handled through the lock and retry path, as in OftenApiResponse.
                if (isErrorResolvable) return
                // If no VerificationStatusCallback is bound to this listener, the error is dropped
                // without being reported.
                val statusCallback = findCallback<VerificationStatusCallback>(this) ?: return
                when (errorType) {
                    ApiError.INVALID_SOCIAL_ACCOUNT -> statusCallback.onAccountInvalid()
                    ApiError.SOCIAL_ACCOUNT_ALREADY_IN_USE -> statusCallback.onAccountAlreadyInUse()
                    ApiError.ACTION_FORBIDDEN -> statusCallback.onVerificationForbidden()
                    else -> statusCallback.onError(error)
                }
            }
        }
        // AuthVendor.valueOf throws IllegalArgumentException for a vendor name it does not
        // contain, before any request is built or sent.
        val request = VerificationBySocialAccessTokenRequest().also {
            // The vendors share their names with the auth vendors, whose string is the provider.
            it.provider = AuthVendor.valueOf(vendor.name).stringRepresentation
            it.accessToken = accessToken
            it.password = password
        }
        // Api6 gives a raw call here instead of a request from networkManager. It is wrapped in
        // RetrofitCall with a RetrofitCallback around the listener, so bindAndExecute receives the
        // same kind of request as the other methods.
        bindAndExecute(RetrofitCall(api.verificationBySocialAccessToken(request), RetrofitCallback(listener)), callback)
    }
}
