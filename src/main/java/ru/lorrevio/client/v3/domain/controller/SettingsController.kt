/*
 * Turns account-settings reads and writes into network calls and reports each outcome to a UI-side
 * callback. Every public method builds a one-off response listener, asks MambaNetworkCallsManager
 * for the matching request with that listener, and hands the request plus the caller's callback to
 * bindAndExecute. Most listeners look their callback up through findCallback on first use and
 * cache it in a Lazy, so a result or an error reaches the callback only if that lookup yields an
 * object of the expected type. The incognito toggles also record the new state through
 * IAccountGateway. The hide-age, hide-online and hide-visits reads all fetch the same VIP settings
 * object and pick out one flag each.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject

import ru.lorrevio.client.core_module.settings.PaymentsNetworkSource
import ru.lorrevio.client.model.api.v6.DndTime
import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IMainPhotoChangingMode
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings
import ru.lorrevio.client.v2.network.api.data.IMyIncognito
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v2.network.api.data.IVipSettings
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * The listeners come in two shapes: ControllerApiResponse subclasses override processError and
 * handleResponse with a nullable payload, while NullableApiResponse and OftenApiResponse
 * subclasses get the callback as a parameter of each handler and supply it through getCallback.
 */
class SettingsController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val accountGateway: IAccountGateway
) : BaseController(), PaymentsNetworkSource {

    /**
     * Passes the new and current password, in that order, to changePassword; a successful reply,
     * with or without a body, yields the same fixed success message, and selected server error
     * codes are kept apart from generic errors.
     */
    fun changePassword(
        newPassword: String, currentPassword: String,
        callback: Callbacks.PasswordChangeCallback
    ) {
        // NullableApiResponse adds handleNullResponse next to onResponse, so a reply without a
        // body has its own path.
        val apiListener = object : NullableApiResponse<RetrofitResponseApi6, Callbacks.PasswordChangeCallback>() {
            override fun onResponse(
                responseData: RetrofitResponseApi6,
                callback: Callbacks.PasswordChangeCallback
            ) {
                callback.onSuccess("Password successfully changed")
            }

            // An empty body still counts as success, so callers cannot tell it apart from a normal
            // reply.
            override fun handleNullResponse(callback: Callbacks.PasswordChangeCallback) {
                callback.onSuccess("Password successfully changed")
            }

            override fun onErrorResponse(
                processErrorInfo: ProcessErrorInfo,
                callback: Callbacks.PasswordChangeCallback
            ) {
                // These error codes go to the password-specific callback with the server message
                when (errorType) {
                    // For example errorType 513 calls onPasswordChanged(errorMessage), while an
                    // unlisted code such as 511 falls through to onError with the full
                    // ProcessErrorInfo.
                    82,
                    512, 513, 514, 515, 516 -> callback.onPasswordChanged(errorMessage)
                    else -> callback.onError(processErrorInfo)
                }
            }

            // Resolves the callback for this listener via findCallback; the nullable cast lets a
            // null result through.
            override fun getCallback(): Callbacks.PasswordChangeCallback? {
                return findCallback(this) as Callbacks.PasswordChangeCallback?
            }
        }
        // The listener is built into the request first, and only then does bindAndExecute receive
        // that request together with the caller's callback.
        bindAndExecute(
            networkManager.changePassword(
                newPassword,
                currentPassword,
                apiListener
            ), callback
        )
    }

    /**
     * Turns incognito off on the server and, on success, clears the VIP trial flag in the account
     * gateway.
     */
    fun disableIncognito(callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                // lazy runs findCallback once, on the first read of callback, and reuses the
                // result afterwards; as? gives null when the found object is not a
                // SettingChangeCallback, and that null silences both success and error reporting.
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    // Errors are forwarded only when isErrorResolvable is false; a resolvable
                    // error produces no callback from this listener.
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    // setVipTrial sits inside the let, so the gateway is updated only when a
                    // callback was found; with no callback the server change succeeds but the
                    // local flag stays as it was. The callback is notified before the flag is
                    // written.
                    callback?.let {
                        it.onSettingChanged()
                        accountGateway.setVipTrial(false)
                    }
                }
            }
        bindAndExecute(networkManager.disableIncognito(apiListener), callback)
    }

    /**
     * Same listener shape as disableIncognito, but a success sets the VIP trial flag to true.
     */
    fun enableIncognito(callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.let {
                        it.onSettingChanged()
                        accountGateway.setVipTrial(true)
                    }
                }
            }
        bindAndExecute(networkManager.enableIncognito(apiListener), callback)
    }

    /**
     * Reads the VIP settings and reports only whether age is hidden; a null response body yields
     * onObjectLoaded(null) rather than an error.
     */
    fun getHideAgeSettings(callback: Callbacks.ObjectCallback<Boolean?>) {
        val apiListener =
            object : ControllerApiResponse<IVipSettings>() {
                // Because of type erasure, as? here checks only that the object is an
                // ObjectCallback, not its Boolean? type argument.
                val lazyCallback: Lazy<Callbacks.ObjectCallback<Boolean?>?> =
                    lazy { findCallback(this) as? Callbacks.ObjectCallback<Boolean?> }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.ObjectCallback<Boolean?>?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IVipSettings?) {
                    callback?.onObjectLoaded(responseData?.isAgeHidden())
                }
            }
        bindAndExecute(networkManager.getVipSettings(apiListener), callback)
    }

    /**
     * Same VIP settings request as getHideAgeSettings, reduced to the last-access-time-hidden
     * flag.
     */
    fun getHideOnlineSettings(callback: Callbacks.ObjectCallback<Boolean?>) {
        val apiListener =
            object : ControllerApiResponse<IVipSettings>() {
                val lazyCallback: Lazy<Callbacks.ObjectCallback<Boolean?>?> =
                    lazy { findCallback(this) as? Callbacks.ObjectCallback<Boolean?> }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.ObjectCallback<Boolean?>?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IVipSettings?) {
                    callback?.onObjectLoaded(responseData?.isLastAccessTimeHidden())
                }
            }
        bindAndExecute(networkManager.getVipSettings(apiListener), callback)
    }

    /**
     * Same VIP settings request again, reduced to the invisible-mode flag; reading all three flags
     * takes three separate requests.
     */
    fun getHideVisitsSettings(callback: Callbacks.ObjectCallback<Boolean?>) {
        val apiListener =
            object : ControllerApiResponse<IVipSettings>() {
                val lazyCallback: Lazy<Callbacks.ObjectCallback<Boolean?>?> =
                    lazy { findCallback(this) as? Callbacks.ObjectCallback<Boolean?> }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.ObjectCallback<Boolean?>?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IVipSettings?) {
                    callback?.onObjectLoaded(responseData?.isInvisibleEnabled())
                }
            }
        bindAndExecute(networkManager.getVipSettings(apiListener), callback)
    }

    /**
     * Passes the incognito object through unchanged, null included.
     */
    fun getIncognitoSettings(callback: Callbacks.ObjectCallback<IMyIncognito?>) {
        val apiListener =
            object : ControllerApiResponse<IMyIncognito>() {
                val lazyCallback: Lazy<Callbacks.ObjectCallback<IMyIncognito?>?> =
                    lazy { findCallback(this) as? Callbacks.ObjectCallback<IMyIncognito?> }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.ObjectCallback<IMyIncognito?>?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IMyIncognito?) {
                    callback?.onObjectLoaded(responseData)
                }
            }
        bindAndExecute(networkManager.getMyIncognito(apiListener), callback)
    }

    /**
     * Passes the main-photo changing mode through unchanged; a null body reaches the callback as
     * null.
     */
    fun getMainPhotoSettings(callback: Callbacks.ObjectCallback<IMainPhotoChangingMode?>) {
        val apiListener =
            object : ControllerApiResponse<IMainPhotoChangingMode>() {
                val lazyCallback: Lazy<Callbacks.ObjectCallback<IMainPhotoChangingMode?>?> =
                    lazy { findCallback(this) as? Callbacks.ObjectCallback<IMainPhotoChangingMode?> }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.ObjectCallback<IMainPhotoChangingMode?>?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IMainPhotoChangingMode?) {
                    callback?.onObjectLoaded(responseData)
                }
            }
        bindAndExecute(networkManager.getMainPhotoChangingMode(apiListener), callback)
    }

    /**
     * Messenger filter settings are forwarded as received, null included.
     */
    fun getMessengerFilterSettings(callback: Callbacks.ObjectCallback<IMessengerFilterSettings?>) {
        val apiListener =
            object : ControllerApiResponse<IMessengerFilterSettings>() {
                val lazyCallback: Lazy<Callbacks.ObjectCallback<IMessengerFilterSettings?>?> =
                    lazy { findCallback(this) as? Callbacks.ObjectCallback<IMessengerFilterSettings?> }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.ObjectCallback<IMessengerFilterSettings?>?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IMessengerFilterSettings?) {
                    callback?.onObjectLoaded(responseData)
                }
            }
        bindAndExecute(networkManager.getMessengerFilterSettings(apiListener), callback)
    }

    /**
     * Uses OftenApiResponse, whose onResponse receives a non-null payload; every error reaches
     * onError here, without the isErrorResolvable check the ControllerApiResponse listeners apply.
     */
    fun getSearchVisibilitySettings(callback: Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?>) {
        val apiListener = object :
            OftenApiResponse<ISearchVisibilityStatus, Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?>>() {
            override fun onResponse(
                responseData: ISearchVisibilityStatus,
                callback: Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?>
            ) {
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(
                processErrorInfo: ProcessErrorInfo,
                callback: Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?>
            ) {
                callback.onError(processErrorInfo)
            }

            // Callback lookup for the two handlers above, done with a nullable cast.
            override fun getCallback(): Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?>? {
                return findCallback(this) as Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?>?
            }
        }
        bindAndExecute(networkManager.getSearchVisibility(apiListener), callback)
    }

    /**
     * Sends the call do-not-disturb mode with optional from and to times, passed to the network
     * manager as given, nulls included; a success only signals onSettingChanged.
     */
    fun setDndCallSetting(
        mode: String,
        from: DndTime?,
        to: DndTime?,
        callback: Callbacks.SettingChangeCallback
    ) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.setCallDndSetting(mode,from,to,apiListener), callback);
    }

    /**
     * Writes the age visibility flag; the network manager takes the listener first and the value
     * second, the reverse of setCallDndSetting.
     */
    fun setHideAgeSettings(isHidden: Boolean, callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.changeAgeVisibility(apiListener, isHidden), callback)
    }

    /**
     * Hiding online status maps to the last-access-time visibility request, the same flag
     * getHideOnlineSettings reads back.
     */
    fun setHideOnlineSettings(isHidden: Boolean, callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.changeLastAccessTimeVisibility(apiListener, isHidden), callback)
    }

    /**
     * Hiding visits maps to the invisible-mode request, the same flag getHideVisitsSettings reads
     * back.
     */
    fun setHideVisitsSettings(isHidden: Boolean, callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.changeInvisibleMode(apiListener, isHidden), callback)
    }

    /**
     * Sends the chosen MainPhotoChangingMode; the reply body is ignored and success is signalled
     * only through onSettingChanged.
     */
    fun setMainPhotoMode(mode: MainPhotoChangingMode, callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.changeMainPhotoMode(apiListener, mode), callback)
    }

    /**
     * Passes isVerified to setMessagesOnlyFromVerified; success and error handling follow the same
     * shape as the other setters.
     */
    fun setOnlyFromVerifiedByPhoto(isVerified: Boolean, callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(
            networkManager.setMessagesOnlyFromVerified(
                apiListener,
                isVerified
            ), callback
        )
    }

    /**
     * Sends isLiked to switchOnlyLikedMessageFilter and reports only success or failure.
     */
    fun setOnlyLiked(isLiked: Boolean, callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.switchOnlyLikedMessageFilter(apiListener, isLiked), callback)
    }

    /**
     * Sends the SearchVisibility value; it is read back through getSearchVisibilitySettings, which
     * uses a different listener type.
     */
    fun setSearchVisibilitySettings(
        visibility: SearchVisibility,
        callback: Callbacks.SettingChangeCallback
    ) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        callback?.onError(error)
                    }
                }

                val callback: Callbacks.SettingChangeCallback?
                    get() = lazyCallback.value

                override fun handleResponse(responseData: IApiData?) {
                    callback?.onSettingChanged()
                }
            }
        bindAndExecute(networkManager.setSearchVisibilityStatus(apiListener, visibility), callback)
    }

    /**
     * Same listener pattern but without the callback property: both handlers read
     * lazyCallback.value directly and share the same single cached lookup.
     */
    fun unsubscribeVip(callback: Callbacks.SettingChangeCallback) {
        val apiListener =
            object : ControllerApiResponse<IApiData>() {
                val lazyCallback: Lazy<Callbacks.SettingChangeCallback?> =
                    lazy { findCallback(this) as? Callbacks.SettingChangeCallback }

                override fun processError(error: ProcessErrorInfo) {
                    if (!isErrorResolvable) {
                        lazyCallback.value?.onError(error)
                    }
                }

                override fun handleResponse(responseData: IApiData?) {
                    lazyCallback.value?.onSettingChanged()
                }
            }

        bindAndExecute(networkManager.unsubscribeVip(apiListener), callback)
    }
}
