/*
 * Runs profile-editing requests and reports each result to a caller's callback. Each
 * callback-style method builds a response listener, hands it to the matching
 * MambaNetworkCallsManager call, and passes the request with the caller's callback to
 * bindAndExecute. The listener does not capture that callback; it looks it up later through
 * findCallback(this). Birthday validation is the exception: it is a suspend call on Api6 that
 * returns a Status.
 */
package ru.lorrevio.client.v3.domain.controller

import java.util.Date
import javax.inject.Inject
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.profile.edit.IAccountFields
import ru.lorrevio.client.util.formatDate
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ChangeBirthdayCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ChangeFieldCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.FormBuilderCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.FormPostCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IFormBuilder
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.BirthdateVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.DatingProfileResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

/**
 * Both dependencies are injected; in this class api6 is used only by validateBirthdayDate, and
 * every other request goes through networkManager.
 */
@Suppress("TooManyFunctions")
class ProfileEditController @Inject constructor (
    private val networkManager: MambaNetworkCallsManager,
    private val api6: Api6
) : BaseController() {

    companion object {
        private val TAG = ProfileEditController::class.java.simpleName
    }

    @SuppressWarnings("WeakerAccess")
    fun getMyDatingProfile(callback: NullSafetyObjectCallback<IAccountFields>) {
        // getCallback resolves the callback again on each call through findCallback(this), so
        // results go to whatever callback bindAndExecute registered for this request.
        val getDatingProfileCallback = object : OftenApiResponse<DatingProfileResponse, NullSafetyObjectCallback<IAccountFields>>() {
            override fun onResponse(responseData: DatingProfileResponse, callback: NullSafetyObjectCallback<IAccountFields>) {
                // The DatingProfileResponse is delivered as IAccountFields with no conversion or
                // copying.
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: NullSafetyObjectCallback<IAccountFields>) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): NullSafetyObjectCallback<IAccountFields>? {
                return findCallback(this) as NullSafetyObjectCallback<IAccountFields>?
            }
        }

        // The listener must exist before the request is built, because networkManager takes it as
        // an argument; bindAndExecute then ties the request to the caller's callback.
        bindAndExecute(networkManager.getMyDatingProfile(getDatingProfileCallback), callback)
    }



    /**
     * Loads the dictionaries only for the given types; whatever subset the caller passes is
     * forwarded unchanged.
     */
    fun getProfileFieldsDictionaries(types: List<LexicalDictionary.Type>, callback: NullSafetyObjectCallback<ProfileDictionariesResponse>) {
        val respListener = object : OftenApiResponse<ProfileDictionariesResponse, NullSafetyObjectCallback<ProfileDictionariesResponse>>() {
            override fun onResponse(responseData: ProfileDictionariesResponse, callback: NullSafetyObjectCallback<ProfileDictionariesResponse>) {
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: NullSafetyObjectCallback<ProfileDictionariesResponse>) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): NullSafetyObjectCallback<ProfileDictionariesResponse>? {
                return findCallback(this) as NullSafetyObjectCallback<ProfileDictionariesResponse>?
            }
        }
        bindAndExecute(networkManager.getProfileEditDictionaries(types, respListener), callback)
    }

    /**
     * The tag selects which settings form to load; the built form reaches
     * FormBuilderCallback.onFormBuilt via createGetFormListener.
     */
    fun getSettingsForm(tag: String, callback: FormBuilderCallback) {
        bindAndExecute(networkManager.getSettingsForm(tag, createGetFormListener()), callback)
    }

    /**
     * formBuilderJson is sent as given, with no parsing here; results and field errors are sorted
     * out by createPostFormListener.
     */
    fun saveSettingsForm(tag: String, formBuilderJson: String, callback: FormPostCallback) {
        bindAndExecute(networkManager.saveSettingsForm(tag, formBuilderJson, createPostFormListener()), callback)
    }



    /**
     * The birth date string is forwarded unchanged, unlike validateBirthdayDate, which formats a
     * Date itself.
     */
    fun changeBirthDate(birthDate: String, callback: ChangeBirthdayCallback) {
        val apiListener = object : NullableApiResponse<IApiData, ChangeBirthdayCallback>() {
            override fun onResponse(responseData: IApiData, callback: ChangeBirthdayCallback) {
               callback.onSuccess()
            }

            // A response with no body still counts as a successful change.
            override fun handleNullResponse(callback: ChangeBirthdayCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ChangeBirthdayCallback) {
                // This API error code is reported through onBirthdayChanged instead of onError
                if(errorType == 1675734) {
                    callback.onBirthdayChanged()
                } else {
                    callback.onError(processErrorInfo)
                }
            }

            override fun getCallback(): ChangeBirthdayCallback? {
                return findCallback(this) as ChangeBirthdayCallback?
            }
        }

        bindAndExecute(networkManager.changeBirthDate(birthDate, apiListener), callback)
    }


    fun changeAboutMe(value: String, callback: ChangeFieldCallback) {
        val apiListener = object : NullableApiResponse<IApiData, ChangeFieldCallback>() {
            override fun onResponse(responseData: IApiData, callback: ChangeFieldCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: ChangeFieldCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ChangeFieldCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ChangeFieldCallback? {
                return findCallback(this) as ChangeFieldCallback?
            }
        }

        bindAndExecute(networkManager.changeAboutMe(value, apiListener), callback)
    }

    /**
     * By default ignoreApiEvents is false, which leaves the listener's filters as the base class
     * sets them.
     */
    fun changeLookFor(values: List<String>, callback: ChangeFieldCallback, ignoreApiEvents: Boolean = false) {
        val apiListener = object : NullableApiResponse<IApiData, ChangeFieldCallback>() {
            override fun onResponse(responseData: IApiData, callback: ChangeFieldCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: ChangeFieldCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ChangeFieldCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ChangeFieldCallback? {
                return findCallback(this) as ChangeFieldCallback?
            }
        }
        // Both the string and int filters are replaced, and this happens before bindAndExecute
        // starts the request.
        if (ignoreApiEvents) {
            apiListener.setStringFilter(FilterAlgorithm.createAll())
            apiListener.setIntFilter(FilterAlgorithm.createAll())
        }
        bindAndExecute(networkManager.changeLookFor(values, apiListener), callback)
    }

    /**
     * from and to are forwarded without any ordering or range check.
     */
    fun changeLookForAge(from: Int, to: Int, callback: ChangeFieldCallback) {
        val apiListener = object : NullableApiResponse<IApiData, ChangeFieldCallback>() {
            override fun onResponse(responseData: IApiData, callback: ChangeFieldCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: ChangeFieldCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ChangeFieldCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ChangeFieldCallback? {
                return findCallback(this) as ChangeFieldCallback?
            }
        }

        bindAndExecute(networkManager.changeLookForAgeRange(from, to, apiListener), callback)
    }


    /**
     * The lookup result is cached. If findCallback returns nothing or something other than a
     * FormBuilderCallback on first access, getCallback stays null for this listener's lifetime.
     */
    fun createGetFormListener(): ApiResponseCallback<IFormBuilder> {
        return object : ControllerApiResponse<IFormBuilder>() {
            private val callbackLazy: FormBuilderCallback? by lazy {
                findCallback(this) as? FormBuilderCallback
            }

            /**
             * Errors flagged as resolvable are not forwarded here, so the callback hears only
             * about errors that are not resolvable.
             */
            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if(!this.isErrorResolvable) {
                    getCallback()?.onError(processErrorInfo)
                }
            }

            override fun onError(error: ApiError?) {
                // An ApiError of type 2 whose response is an IFormBuilder is delivered as a built
                // form rather than an error. Any other error, including a null one, falls through
                // to the base handling.
                if (error != null && error.type == 2) {
                    val response = error.response
                    if (response != null && response is IFormBuilder) {
                        getCallback()?.onFormBuilt(response.formBuilder)
                    } else {
                        super.onError(error)
                    }
                } else {
                    super.onError(error)
                }
            }

             fun getCallback(): FormBuilderCallback? {
                return callbackLazy
            }

            /**
             * A null payload is reported as onError(null), so callers must accept a null
             * ProcessErrorInfo.
             */
            override fun handleResponse(responseData: IFormBuilder?) {
                if (responseData != null) {
                    getCallback()?.onFormBuilt(responseData.formBuilder)
                } else {
                    getCallback()?.onError(null)
                }
            }
        }
    }

    /**
     * Mirrors createGetFormListener, but routes form problems to onFormPostErrors and a clean save
     * to onSuccess with the response message.
     */
    fun createPostFormListener(): ApiResponseCallback<IFormBuilder> {
        return object : ControllerApiResponse<IFormBuilder>() {
            private val callbackLazy: FormPostCallback? by lazy {
                findCallback(this) as? FormPostCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if(!this.isErrorResolvable) {
                    getCallback()?.onError(processErrorInfo)
                }
            }

            /**
             * A type-2 ApiError carrying an IFormBuilder means the server returned the form with
             * validation errors, so it goes to onFormPostErrors instead of the generic error path.
             */
            override fun onError(error: ApiError?) {
                if (error != null && error.type == 2) {
                    val response = error.response
                    val responseWithForm = if (response != null && response is IFormBuilder) {
                        response
                    } else {
                        null
                    }

                    if (responseWithForm != null) {
                        getCallback()?.onFormPostErrors(responseWithForm.formBuilder)
                    } else {
                        super.onError(error)
                    }
                } else {
                    super.onError(error)
                }
            }

            fun getCallback(): FormPostCallback? {
                return callbackLazy
            }

            override fun handleResponse(responseData: IFormBuilder?) {
                if (responseData != null) {
                    // A missing formBuilder counts as not in an error state. A response whose
                    // formBuilder is null therefore ends in onSuccess with responseData.message.
                    if (responseData.formBuilder?.isInErrorState?: false) {
                        getCallback()?.onFormPostErrors(responseData.formBuilder)
                    } else {
                        getCallback()?.onSuccess(responseData.message)
                    }
                } else {
                    getCallback()?.onError(null)
                }
            }
        }
    }



    /**
     * Returns success with a null payload or a bare error, and only logs the date. Unlike the
     * other methods, it has no callback and must be called from a coroutine.
     */
    suspend fun validateBirthdayDate(date: Date): Status<LoadingState> {
        // The date is sent as year-month-day digits in the "yyyy-MM-dd" pattern, formatted by the
        // formatDate extension.
        val request = BirthdateVerificationRequest(birthDate = date.formatDate("yyyy-MM-dd"))

        // The ApiResult is matched only on its type and never bound, so any response body or error
        // details are dropped.
        return when(api6.validateBirthDate(request)) {
            is ApiResult.Success -> {
                logTraceGroup("REGISTRATION", "Birthday date '$date' validated")

                Status.createSuccess(null)
            }

            is ApiResult.Error -> {
                logDebugGroup("REGISTRATION", "Error with date: $date")

                // The caller learns only that validation failed, not why; the cause appears only
                // in the debug log.
                Status.createError()
            }
        }
    }
}
