/*
 * Routes profile and account requests between screens and the network layer. Most callback-style
 * methods build a response listener, pass the request made by MambaNetworkCallsManager together
 * with the caller's callback to bindAndExecute, and the listener later fetches that callback
 * through findCallback, keyed by the listener itself, to report a result or an error. The suspend
 * methods call Api6 directly and convert the response with toStatus or toResult. isUserVip and
 * updateProfileBalance copy the VIP flag and account balance into IAccountGateway, the only shared
 * state written here.
 */
package ru.lorrevio.client.v3.domain.controller

import android.annotation.SuppressLint
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.profile.PlaceInSearchNetworkSource
import ru.lorrevio.client.core_module.profile.edit.IChangeBirthdayAllowed
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.model.api.IProfile
import ru.lorrevio.client.model.api.ProfileStatusType
import ru.lorrevio.client.model.api.v5.Profile
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.AnketaCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.VipPresentCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.WinkCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IAskForPhoto
import ru.lorrevio.client.v2.network.api.data.IIncognitoStatus
import ru.lorrevio.client.v2.network.api.data.IPlaceInSearch
import ru.lorrevio.client.v2.network.api.data.IThisIsMeInfo
import ru.lorrevio.client.v2.network.api.data.IVipPresent
import ru.lorrevio.client.v2.network.api.data.holder.IProfileHolder
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ConfirmRequest
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

/**
 * A DI singleton, so every findCallback lookup goes through one instance. Listeners are built
 * fresh for each call, so each request has its own cached callback.
 */
@Singleton
class ProfileController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val accountGateway: IAccountGateway,
    private val api6: Api6
) : BaseController(),
    PlaceInSearchNetworkSource {

    companion object {
        /**
         * Log tag used by the controller and by every anonymous and inner listener below.
         */
        private val TAG = ProfileController::class.java.simpleName
    }

    /**
     * Wraps mailstat and secret in a ConfirmRequest with a null userId, as restoreProfile also
     * does. toStatus turns the Api6 response into a Status for the suspend caller, so no listener
     * or callback lookup is involved.
     */
    suspend fun activateVipFromEmail(mailstat: String, secret: String): Status<IApiData> {
        val response =
            api6.activateVipFromEmail(
                ConfirmRequest(
                    userId = null,
                    mailstat = mailstat,
                    secret = secret
                )
            )
        return response.toStatus()
    }

    /**
     * Same request shape as activateVipFromEmail, except the caller's userId is filled in. The
     * result also comes back through toStatus.
     */
    suspend fun confirmChangeEmail(userId: Long, mailstat: String, secret: String): Status<IApiData> {
        val response =
            api6.confirmChangeEmail(
                ConfirmRequest(
                    userId = userId,
                    mailstat = mailstat,
                    secret = secret
                )
            )
        return response.toStatus()
    }

    /**
     * Same pattern as confirmChangeEmail, with userId, mailstat and secret sent to the
     * profile-confirmation call of Api6.
     */
    suspend fun confirmProfile(userId: Long, mailstat: String, secret: String): Status<IApiData> {
        val response =
            api6.confirmProfile(
                ConfirmRequest(
                    userId = userId,
                    mailstat = mailstat,
                    secret = secret
                )
            )
        return response.toStatus()
    }

    /**
     * Listener for getSelfProfile. It unwraps the profile from an IProfileHolder and reports it to
     * an ObjectCallback<IProfile>.
     */
    private fun createGetSelfProfileListener(): ControllerApiResponse<IProfileHolder> {
        return object : ControllerApiResponse<IProfileHolder>() {
            /**
             * Kotlin lazy runs the lookup once, on first access, and caches the result, including
             * a null. If the callback is not yet findable at that moment, this listener never
             * reports anything.
             */
            private val lazyCallback: Lazy<ObjectCallback<IProfile>?> = lazy {
                findObjectCallback(this@ProfileController, this)
            }

            private fun findObjectCallback(controller: ProfileController, o: ApiResponseCallback<*>): ObjectCallback<IProfile>? {
                // The safe cast yields null when the bound callback has another type, so such a
                // callback is skipped rather than causing a crash.
                return controller.findCallback(o) as? ObjectCallback<IProfile>
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Errors flagged as resolvable are not forwarded, so the callback hears only about
                // errors the base handling reports as unresolvable.
                if (!this.isErrorResolvable) {
                    val callback = this.callback
                    callback?.onError(processErrorInfo)
                }
            }

            private val callback: ObjectCallback<IProfile>?
                get() = lazyCallback.value

            override fun handleResponse(responseData: IProfileHolder?) {
                val callback = this.callback
                if (callback != null) {
                    // Both a null holder and a holder whose profile is null count as a load
                    // failure. The failure is logged and reported as onError(null), so callers
                    // must accept a null error info.
                    if (responseData != null && responseData.profile != null) {
                        callback.onObjectLoaded(responseData.profile)
                    } else {
                        LogHelper.logLoadFailure(TAG, "Profile")
                        callback.onError(null)
                    }
                }
            }
        }
    }

    /**
     * Listener for getIncognitoStatus. It passes the IIncognitoStatus data through unchanged.
     */
    private fun createIncognitoStatusListener(): ApiResponseCallback<IIncognitoStatus> {
        return object : ControllerApiResponse<IIncognitoStatus>() {
            private val lazyCallback: Lazy<ObjectCallback<IIncognitoStatus>?> = lazy {
                findObjectCallback(this@ProfileController, this)
            }

            private fun findObjectCallback(controller: ProfileController, o: ApiResponseCallback<*>): ObjectCallback<IIncognitoStatus>? {
                return controller.findCallback(o) as? ObjectCallback<IIncognitoStatus>
            }

            public override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!this.isErrorResolvable) {
                    val callback = this.callback
                    callback?.onError(processErrorInfo)
                }
            }

            private val callback: ObjectCallback<IIncognitoStatus>?
                get() = lazyCallback.value

            public override fun handleResponse(responseData: IIncognitoStatus?) {
                val callback = this.callback
                // A null response is dropped without calling the callback, so the caller gets
                // neither a result nor an error in that case.
                if (callback != null && responseData != null) {
                    callback.onObjectLoaded(responseData)
                }
            }
        }
    }

    /**
     * Listener for the deprecated getAskForPhoto.
     */
    private fun createNeedAskForPhotoListener(): ControllerApiResponse<IAskForPhoto> {
        return object : ControllerApiResponse<IAskForPhoto>() {
            private val lazyCallback: Lazy<ObjectCallback<IAskForPhoto>?> = lazy {
                findObjectCallback(this@ProfileController, this)
            }

            private fun findObjectCallback(controller: ProfileController, o: ApiResponseCallback<*>): ObjectCallback<IAskForPhoto>? {
                return controller.findCallback(o) as? ObjectCallback<IAskForPhoto>
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!this.isErrorResolvable) {
                    val callback = this.callback
                    callback?.onError(processErrorInfo)
                }
            }

            private val callback: ObjectCallback<IAskForPhoto>?
                get() = lazyCallback.value

            override fun handleResponse(responseData: IAskForPhoto?) {
                val callback = this.callback
                if (callback != null) {
                    // Unlike the incognito listener, a null response here is reported as
                    // onError(null) rather than ignored.
                    if (responseData != null) {
                        callback.onObjectLoaded(responseData)
                    } else {
                        callback.onError(null)
                    }
                }
            }
        }
    }

    /**
     * Every caller in this class passes true, so a null IApiData still counts as success.
     */
    private fun createCommonPostListener(shouldAcceptNullData: Boolean): ApiResponseCallback<IApiData> {
        return CommonPostListener(shouldAcceptNullData)
    }

    /**
     * Listener shared by getProfile and getAnketaProfile. It reports to an AnketaCallback, which
     * has distinct outcomes for empty and hidden profiles.
     */
    private fun createSelfProfileListener(): ApiResponseCallback<IProfileHolder> {
        return object : ControllerApiResponse<IProfileHolder>() {
            private val lazyCallback: Lazy<AnketaCallback?> = lazy {
                findAnketaCallback(this@ProfileController, this)
            }

            private fun findAnketaCallback(controller: ProfileController, o: ApiResponseCallback<*>): AnketaCallback? {
                return controller.findCallback(o) as? AnketaCallback
            }

            @SuppressLint("SwitchIntDef")
            public override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!this.isErrorResolvable) {
                    val callback = this.callback
                    if (callback != null) {
                        LogHelper.logDebug(TAG, "Get self profile error")
                        // errorType is read from the base listener state rather than from
                        // processErrorInfo.
                        val errorType = this.errorType
                        // Only codes 4 and 181 get their own outcomes, onAnketaEmpty and
                        // onAnketaHidden. Any other unresolvable code goes to onError with the
                        // original info. For example, code 181 calls onAnketaHidden and never
                        // onError.
                        when (errorType) {
                            4 -> {
                                LogHelper.logDebug(TAG, "Profile load error. Anketa blocked")
                                callback.onAnketaEmpty()
                            }
                            181 -> {
                                LogHelper.logDebug(TAG, "Profile load error. Anketa in ignore list")
                                callback.onAnketaHidden()
                            }
                            else -> {
                                LogHelper.logDebug(TAG, "Profile load error. Unknown error")
                                callback.onError(processErrorInfo)
                            }
                        }
                    }
                }
            }

            private val callback: AnketaCallback?
                get() = lazyCallback.value

            override fun handleResponse(responseData: IProfileHolder?) {
                val callback = this.callback
                if (callback != null) {
                    // A holder without a profile, or with a profile that is not the v5 Profile,
                    // is reported through onError with a null error info.
                    val profile = responseData?.profile as? Profile
                    if (profile != null) {
                        callback.onAnketaLoaded(profile)
                    } else {
                        LogHelper.logLoadFailure(TAG, "Profile")
                        callback.onError(null)
                    }
                }
            }
        }
    }

    /**
     * Listener for getThisIsMeCardInfo. As in the incognito listener, a null response is ignored.
     */
    private fun createThisIsMeCardInfo(): ApiResponseCallback<IThisIsMeInfo> {
        return object : ControllerApiResponse<IThisIsMeInfo>() {
            private val lazyCallback: Lazy<ObjectCallback<IThisIsMeInfo>?> = lazy {
                findObjectCallback(this@ProfileController, this)
            }

            private fun findObjectCallback(controller: ProfileController, o: ApiResponseCallback<*>): ObjectCallback<IThisIsMeInfo>? {
                return controller.findCallback(o) as? ObjectCallback<IThisIsMeInfo>
            }

            public override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!this.isErrorResolvable) {
                    val callback = this.callback
                    callback?.onError(processErrorInfo)
                }
            }

            private val callback: ObjectCallback<IThisIsMeInfo>?
                get() = lazyCallback.value

            public override fun handleResponse(responseData: IThisIsMeInfo?) {
                val callback = this.callback
                if (callback != null && responseData != null) {
                    callback.onObjectLoaded(responseData)
                }
            }
        }
    }

    /**
     * The listener here is built inline and typed on Void, because only completion matters.
     */
    fun deleteAccount(callback: ApiSuccessCallback) {
        val response = object : ControllerApiResponse<Void>() {
            private val lazyCallback: Lazy<ApiSuccessCallback?> = lazy {
                findSuccessCallback(this@ProfileController, this)
            }

            private fun findSuccessCallback(controller: ProfileController, o: ApiResponseCallback<*>): ApiSuccessCallback? {
                return controller.findCallback(o) as? ApiSuccessCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!this.isErrorResolvable) {
                    val callback = this.callback
                    callback?.onError(processErrorInfo)
                }
            }

            private val callback: ApiSuccessCallback?
                get() = lazyCallback.value

            // Any successful response calls onSuccess, since there is no data to check.
            override fun handleResponse(responseData: Void?) {
                val callback = this.callback
                callback?.onSuccess()
            }
        }
        bindAndExecute(networkManager.deleteAccount(response), callback)
    }

    /**
     * Sends the disable-incognito request through the common post listener. On success the
     * ApiCallback receives the response message, or an empty string if there is none.
     */
    fun postCommon(callback: ApiCallback) {
        val listener = createCommonPostListener(true)
        bindAndExecute(networkManager.disableIncognito(listener), callback)
    }

    /**
     * Adds anketaId to the ignore list. The result arrives through the same CommonPostListener
     * path as postCommon.
     */
    fun ignoreProfile(anketaId: Long, callback: ApiCallback) {
        bindAndExecute(networkManager.addAnketaToIgnore(anketaId, createCommonPostListener(true)), callback)
    }

    /**
     * Uses OftenApiResponse, whose onResponse gets a non-null IChangeBirthdayAllowed and the
     * callback already resolved through getCallback.
     */
    fun getChangeBirthdayAllowed(callback: Callbacks.NullSafetyObjectCallback<IChangeBirthdayAllowed>) {
        val apiCallback = object :
            OftenApiResponse<IChangeBirthdayAllowed, NullSafetyObjectCallback<IChangeBirthdayAllowed>>() {
            override fun onResponse(
                responseData: IChangeBirthdayAllowed,
                callback: NullSafetyObjectCallback<IChangeBirthdayAllowed>
            ) {
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(
                processErrorInfo: ProcessErrorInfo,
                callback: NullSafetyObjectCallback<IChangeBirthdayAllowed>
            ) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): NullSafetyObjectCallback<IChangeBirthdayAllowed>? {
                // A plain nullable cast is used here rather than as?, so a bound callback of
                // another type throws ClassCastException, while a missing one gives null.
                return findCallback(this) as NullSafetyObjectCallback<IChangeBirthdayAllowed>?
            }
        }
        bindAndExecute(networkManager.checkBirthdayChangeAllowed(apiCallback), callback)
    }

    /**
     * Requests the outgoing incognito status toward anketaId. As the listener shows, a null
     * payload produces no callback call at all.
     */
    fun getIncognitoStatus(anketaId: Long, callback: ObjectCallback<IIncognitoStatus>) {
        val listener = createIncognitoStatusListener()
        bindAndExecute(networkManager.getIncognitoOutgoingStatus(anketaId, listener), callback)
    }

    /**
     * The own-profile variant. It calls getMyProfileWithDetails with true and shares the listener
     * factory with the by-id overload below.
     */
    fun getProfileApi6(callback: Callbacks.NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>) {
        val listener = createProfileApi6Callback()
        bindAndExecute(networkManager.getMyProfileWithDetails(true, listener), callback)
    }

    /**
     * Fetches another user's v6 profile by anketaId, with the same listener type as the
     * own-profile overload.
     */
    fun getProfileApi6(anketaId: Long, callback: Callbacks.NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>) {
        bindAndExecute(networkManager.getProfileApi6(anketaId, createProfileApi6Callback()), callback)
    }

    /**
     * Fetches a profile by id but reuses the self-profile listener, so the AnketaCallback outcomes
     * for codes 4 and 181 apply to other users' profiles too.
     */
    fun getProfile(anketaId: Long, callback: AnketaCallback) {
        val listener = createSelfProfileListener()
        bindAndExecute(networkManager.getProfileById(anketaId, listener), callback)
    }

    /**
     * Delivers the profile as IProfile through an ObjectCallback. getAnketaProfile makes the same
     * network call but narrows the result to the v5 Profile.
     */
    fun getSelfProfile(callback: ObjectCallback<IProfile>) {
        bindAndExecute(networkManager.getProfile(createGetSelfProfileListener()), callback)
    }

    /**
     * Public, unlike the other listener factories. getCallback resolves through the outer
     * controller, so the returned listener only works with a request bound by this controller.
     */
    fun createProfileApi6Callback(): ControllerApiResponse<ru.lorrevio.client.model.api.v6.Profile> {
        return object : OftenApiResponse<ru.lorrevio.client.model.api.v6.Profile, NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>>() {
            override fun onResponse(responseData: ru.lorrevio.client.model.api.v6.Profile, callback: NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>) {
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>? {
                return this@ProfileController.findCallback(this) as NullSafetyObjectCallback<ru.lorrevio.client.model.api.v6.Profile>?
            }
        }
    }

    /**
     * Fetches the user's own profile and reports it via AnketaCallback. A profile that is not a v5
     * Profile becomes onError(null).
     */
    fun getAnketaProfile(callback: AnketaCallback) {
        val listener = createSelfProfileListener()
        bindAndExecute(networkManager.getProfile(listener), callback)
    }

    /**
     * Fetches the card info for the current user. A null response gives no callback.
     */
    fun getThisIsMeCardInfo(callback: ObjectCallback<IThisIsMeInfo>) {
        val listener = createThisIsMeCardInfo()
        bindAndExecute(networkManager.getThisIsMeCardInfo(listener), callback)
    }

    /**
     * Requests the own profile with the VIP status key and both flags false, then converts the
     * response to Result.
     */
    suspend fun isUserVip(): Result<Boolean> {
        val response = api6
            .getMyProfileSus(ProfileStatusType.VIP.key, false, false)
            .toResult()
        // The gateway is updated whenever data is present, before the result is built. For
        // example, data with isVip true and some balance writes online-status visibility true,
        // that balance and premium-notified true, then returns Success(true).
        response.getDataOrNull()?.also {
            accountGateway.isOnlineStatusVisible = it.isVip
            accountGateway.setBalance(it.accountBalance)
            accountGateway.setPremiumNotified(it.isVip)
        }
        // A Success that carries null data becomes a bare Failure(). A Failure is returned as it
        // is, with its own details.
        return when (response) {
            is Result.Success -> response.data?.isVip
                ?.let { Result.Success(it) } ?: Result.Failure()
            is Result.Failure -> response
        }
    }

    /**
     * The deprecation has an empty message, so callers get no replacement hint.
     */
    @Deprecated("")
    fun getAskForPhoto(callback: ObjectCallback<IAskForPhoto>) {
        val response = createNeedAskForPhotoListener()
        bindAndExecute(networkManager.needAskForPhoto(response), callback)
    }

    /**
     * Sends the incognito-mode request for anketaId. The outcome goes through CommonPostListener,
     * as in postCommon.
     */
    fun notifyAnketa(anketaId: Long, callback: ApiCallback) {
        val listener = createCommonPostListener(true)
        bindAndExecute(networkManager.requestIncognitoMode(anketaId, listener), callback)
    }

    /**
     * Same shape as activateVipFromEmail, with a null userId, for the profile-restore endpoint.
     */
    suspend fun restoreProfile(mailstat: String, secret: String): Status<IApiData> {
        val response =
            api6.restoreProfile(
                ConfirmRequest(
                    userId = null,
                    mailstat = mailstat,
                    secret = secret
                )
            )
        return response.toStatus()
    }

    /**
     * Refreshes the VIP state from the server. Success reports no data, only that the gateway
     * fields were updated.
     */
    fun updateProfileBalance(callback: ApiSuccessCallback) {
        val apiCallback = object : OftenApiResponse<ru.lorrevio.client.model.api.v6.Profile, ApiSuccessCallback>() {
            public override fun onResponse(responseData: ru.lorrevio.client.model.api.v6.Profile, callback: ApiSuccessCallback) {
                // Makes the same three gateway writes as isUserVip, in the same order, before
                // onSuccess. Any code that reads the gateway in onSuccess therefore sees fresh
                // values.
                accountGateway.isOnlineStatusVisible = responseData.isVip
                accountGateway.setBalance(responseData.accountBalance)
                accountGateway.setPremiumNotified(responseData.isVip)
                callback.onSuccess()
            }

            public override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiSuccessCallback) {
                callback.onError(processErrorInfo)
            }

            public override fun getCallback(): ApiSuccessCallback? {
                return this@ProfileController.findCallback(this) as ApiSuccessCallback?
            }
        }
        bindAndExecute(networkManager.getMyVipProfile(apiCallback), callback)
    }

    /**
     * Listener for place-in-search data. It has only a protected constructor and a lateinit
     * controller, so whoever builds it must set controller before getCallback runs.
     */
    inner class PlaceInSearchListener protected constructor() :
        OftenApiResponse<IPlaceInSearch, NullSafetyObjectCallback<IPlaceInSearch>>() {
        /**
         * Read by getCallback. An access before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var controller: ProfileController

        public override fun onResponse(
            responseData: IPlaceInSearch,
            callback: NullSafetyObjectCallback<IPlaceInSearch>
        ) {
            callback.onObjectLoaded(responseData)
        }

        public override fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: NullSafetyObjectCallback<IPlaceInSearch>
        ) {
            callback.onError(processErrorInfo)
        }

        public override fun getCallback(): NullSafetyObjectCallback<IPlaceInSearch>? {
            return controller.findCallback(this) as NullSafetyObjectCallback<IPlaceInSearch>?
        }
    }

    /**
     * VIP present listener. It builds its base with null arguments, and lazyCallback must be
     * assigned before any response or error is handled.
     */
    inner class VipPresentControllerCallback protected constructor() :
        ControllerApiResponse<IVipPresent>(null, null) {
        /**
         * Unlike the anonymous listeners, this Lazy is supplied from outside. Reading it before
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var lazyCallback: Lazy<VipPresentCallback?>

        public override fun processError(processErrorInfo: ProcessErrorInfo) {
            // Code 5653 is checked before resolvability, so it always becomes onVipPresentEmpty
            // and never onError.
            if (errorType == 5653) {
                this.vipCallback?.onVipPresentEmpty()
            } else if (!this.isErrorResolvable) {
                this.vipCallback?.onError(processErrorInfo)
            }
        }

        private val vipCallback: VipPresentCallback?
            get() = lazyCallback.value

        /**
         * responseData is passed through even when null, so VipPresentCallback must accept a null
         * IVipPresent.
         */
        public override fun handleResponse(responseData: IVipPresent?) {
            this.vipCallback?.onVipPresentLoaded(responseData)
        }
    }

    /**
     * Wink listener. It resolves WinkCallback on each call through the lateinit controller, which
     * must be set before any response arrives.
     */
    inner class WinkApiCallback protected constructor() :
        ControllerApiResponse<IApiData>(null, null) {
        lateinit var controller: ProfileController

        public override fun processError(processErrorInfo: ProcessErrorInfo) {
            val type = errorType
            // For code -5 with a callback found, onWinkError receives the listener's errorMessage
            // and handling stops. If no callback is found, nothing is reported, because the else
            // branch is skipped.
            if (type == -5) {
                val callback =
                    controller.findCallback(this) as WinkCallback?
                if (callback != null) {
                    callback.onWinkError(errorMessage)
                    return
                }
            } else if (!processErrorInfo.isErrorResolvable) {
                // For an unresolvable code 110, the callback first gets onWinkLimitReached and
                // then, below, onError as well. The callback therefore sees two calls for the same
                // failure.
                if (type == 110) {
                    val callback = controller.findCallback(this) as WinkCallback?
                    if (callback != null) {
                        callback.onWinkLimitReached()
                    }
                }
                // Reached for every unresolvable error other than -5, 110 included.
                val callback = controller.findCallback(this) as WinkCallback?
                callback?.onError(processErrorInfo)
            }
        }

        /**
         * Any successful response counts as a sent wink, whatever the payload.
         */
        public override fun handleResponse(responseData: IApiData?) {
            val callback = controller.findCallback(this) as WinkCallback?
            if (callback != null) {
                callback.onWinkSent()
            }
        }
    }

    /**
     * Generic listener for requests that report only success or failure. The flag decides whether
     * a null payload counts as success.
     */
    inner class CommonPostListener(private val shouldAcceptNullData: Boolean) :
        ControllerApiResponse<IApiData>() {
        private val lazyCallback: Lazy<ApiCallback?> = lazy {
            findApiCallback(this@ProfileController, this)
        }

        private fun findApiCallback(controller: ProfileController, listener: CommonPostListener): ApiCallback? {
            return controller.findCallback(listener) as? ApiCallback
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            if (!isErrorResolvable) {
                val callback = this.callback
                callback?.onError(processErrorInfo)
            }
        }

        private val callback: ApiCallback?
            get() = lazyCallback.value

        override fun handleResponse(responseData: IApiData?) {
            val callback = this.callback
            if (callback != null) {
                // With the flag true, a null payload calls onSuccess(""). With the flag false, a
                // null payload is logged and reported as onError(null). A non-null payload passes
                // its message on, or an empty string if that message is null.
                if (shouldAcceptNullData || responseData != null) {
                    callback.onSuccess(responseData?.message ?: "")
                } else {
                    LogHelper.logDebug(TAG, "Failed to send a post")
                    callback.onError(null)
                }
            }
        }
    }
}
