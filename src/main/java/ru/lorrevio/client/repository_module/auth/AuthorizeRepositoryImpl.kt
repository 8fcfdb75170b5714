/*
 * Handles registration, login and logout against the server and keeps the local session in step.
 * Registration goes through a server-supplied form and login goes by password, social payload or
 * secret key. Each successful login or registration goes through saveAuthorizedUser, which copies
 * the returned mini profile and auth secret into the account and settings gateways. Most paths
 * then wait for initialization phase 6 before the caller is told. The callback entry points launch
 * their network calls on the main scope, while the suspend register reports through Result. Logout
 * clears local state through clearUserSession and then runs phase 8 on the default scope.
 */
package ru.lorrevio.client.repository_module.auth

import android.app.NotificationManager
import com.vk.api.sdk.VK
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.SystemCalls
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.auth.AuthorizationNetworkSource
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.model.api.IProfileMini
import ru.lorrevio.client.repository_module.comet.CometChannelsController
import ru.lorrevio.client.repository_module.profile.CanBlockRepository
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.util.formatLocalDate
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.login.ClearSocialSessionsController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController
import ru.lorrevio.client.v2.domain.initialization.controller.InitializationController
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.NameVerificationRequest
import ru.lorrevio.client.v2.shortcut.ShortcutManager
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.domain.controller.global.GlobalChannelHandler
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.domain.interactors.ClearDbInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.GoalValues
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import unnamed.FormCallback
import unnamed.RegistrationCallback

/**
 * Holds no mutable state of its own: everything it remembers is written into the injected gateways
 * and interactors, so repeated calls act on shared application state.
 */
@Singleton
class AuthorizeRepositoryImpl @Inject constructor(
        private val authNetworkSource: AuthorizationNetworkSource,
        private val api6: Api6,
        private val api5: Api5,
        private val canBlockRepository: CanBlockRepository,
        private val sessionSettingsGateway: ISessionSettingsGateway,
        private val analyticsManager: AnalyticsManager,
        private val appMonitoring: IAppPerformanceMonitor,
        private val accountGateway: IAccountGateway,
        private val appSettingsGateway: IAppSettingsGateway,
        private val shortcutManager: ShortcutManager,
        private val clearDbInteractor: ClearDbInteractor,
        private val notificationChannelsController: NotificationChannelsController,
        private val clearSocialSessionsController: ClearSocialSessionsController,
        private val apiNoticeHandler: ApiNoticeHandler,
        private val biometricSettingsInteractor: BiometricSettingsInteractor,
        private val notificationManager: NotificationManager,
        private val appCountersInteractor: AppCountersInteractor,
        private val globalChannelHandler: GlobalChannelHandler,
        private val cometChannelsController: CometChannelsController,
        private val systemCalls: SystemCalls,
        private val initializationController: InitializationController,
        private val registrationRepository: RegistrationRepository,
        private val verificationMethodsMapper: VerificationMethodsMapper,
        private val scopes: Scopes
) : AuthorizeRepository {
    override suspend fun getOauthVendors(): Result<List<OauthVendor>> =
            authNetworkSource.getOauthVendors()

    override suspend fun getRegistrationForm(): Result<FormBuilder> =
            api5.getRegistrationFormSus().toResultMapped { it.formBuilder }

    // Callback version of getRegistrationForm, launched on the main scope; a success with a null
    // body passes null to onSuccess rather than calling onError.
    override fun loadForm(callback: FormCallback) {
        scopes.mainScope.launch {
            when (val result = api5.getRegistrationFormSus()) {
                is ApiResult.Success -> callback.onSuccess(result.data?.formBuilder)
                is ApiResult.Error -> callback.onError(result.apiError)
            }
        }
    }

    override fun register(form: FormBuilder, callback: RegistrationCallback) {
        scopes.mainScope.launch {
            // The advertising id is merged into the form JSON under an idfa key; when the id is
            // null or the form is not a JSON object, the form is sent unchanged.
            val formData = form.jsonString.addIdfaToForm(systemCalls.getAdvertisingId())
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), formData)
            // The install link id may be null and is passed through as is.
            when (val response = api5.registerSus(body, sessionSettingsGateway.installLinkId)) {
                is ApiResult.Error -> callback.onError(response.apiError)
                is ApiResult.Success -> {
                    val data = response.data
                    val returnedForm = data?.formBuilder
                    val authSecret = data?.authSecret
                    // Order matters: a returned form means the server rejected fields, and it is
                    // checked before authorization, so a response carrying both a form and a
                    // secret is treated as form errors. A response that is authorized but has no
                    // secret falls through to onError(null).
                    when {
                        returnedForm != null -> callback.onFormErrors(returnedForm)
                        data != null && data.isAuthorized() && authSecret != null -> {
                            // Only the email field's value can become the stored user name, and
                            // only if it contains '@'; isNew true makes saveAuthorizedUser track a
                            // registration and request the password-send dialog.
                            saveAuthorizedUser(form.getFieldByFormField("email")?.stringValue, null, miniProfile = data.miniProfile, authSecret = authSecret, isNew = true)
                            // Suspends until phase 6 reports completion, so onRegistered fires
                            // only after initialization; if the phase never completes, the
                            // callback never fires.
                            doAfterAuthInitialization()
                            callback.onRegistered(data)
                        }
                        else -> callback.onError(null)
                    }
                }
            }
        }
    }

    // Password login records AuthMethod.Email and keeps the credentials so the login can become
    // the stored user name when it looks like an email; the password itself is not written
    // anywhere in this class.
    override fun doLogin(login: String, password: String, callback: Callbacks.LoginCallback, resolveErrors: Boolean) {
        authNetworkSource.loginWithPassword(login = login,
                password = password,
                callback = wrapLoginCallback(AuthMethod.Email, true, callback,
                        UserCredentials(login = login, password = password)),
                resolveErrors = resolveErrors)
    }

    override fun loginWithSocialPayload(
        payload: SocialAuthResult.Payload,
        callback: Callbacks.LoginCallback
    ) {
        // Google ID tokens carry no vendor, so the method is fixed to GOOGLE, while the other
        // payloads report their own vendor. Both when expressions must stay exhaustive, so a new
        // payload type needs a branch here and below.
        val authMethod = when (payload) {
            is SocialAuthResult.Payload.Code -> AuthMethod.Social(payload.vendor)
            is SocialAuthResult.Payload.GoogleIdToken -> AuthMethod.Social(AuthVendor.GOOGLE)
            is SocialAuthResult.Payload.Token -> AuthMethod.Social(payload.vendor)
            is SocialAuthResult.Payload.PKCE -> AuthMethod.Social(payload.vendor)
        }
        val loginCallback = wrapLoginCallback(authMethod, true, callback)

        // Each branch sends the install link id, with null turned into an empty string by orEmpty.
        when (payload) {
            is SocialAuthResult.Payload.Code -> {
                authNetworkSource.loginWithOauthCode(
                    vendor = payload.vendor,
                    code = payload.code,
                    state = payload.state,
                    appId = payload.appId,
                    installLink = sessionSettingsGateway.installLinkId.orEmpty(),
                    callback = loginCallback
                )
            }

            is SocialAuthResult.Payload.GoogleIdToken -> {
                authNetworkSource.loginWithIdToken(
                    idToken = payload.idToken,
                    installLink = sessionSettingsGateway.installLinkId.orEmpty(),
                    callback = loginCallback
                )
            }

            is SocialAuthResult.Payload.Token -> {
                authNetworkSource.loginWithOauthToken(
                    vendor = payload.vendor,
                    authToken = LoginOauthRequest.AccessToken().apply {
                        access_token = payload.token
                        expires_in = payload.tokenExpiresIn
                        user_id = payload.tokenUserId
                    },
                    appId = payload.appId,
                    installLink = sessionSettingsGateway.installLinkId.orEmpty(),
                    callback = loginCallback
                )
            }

            is SocialAuthResult.Payload.PKCE -> {
                authNetworkSource.loginWithPkceCode(
                    vendor = payload.vendor,
                    appId = payload.appId,
                    code = payload.code,
                    codeVerifier = payload.codeVerifier,
                    state = payload.state,
                    deviceId = payload.deviceId,
                    installLink = sessionSettingsGateway.installLinkId.orEmpty(),
                    callback = loginCallback
                )
            }
        }
    }

    // Records no auth method, so whatever method is already stored stays in place, but phase 6
    // still runs before the caller is notified.
    override fun loginWithSecretUid(secretKey: String, uid: String, callback: Callbacks.LoginCallback) {
        authNetworkSource.loginWithSecretUid(secretKey, uid, wrapLoginCallback(null,
                true, callback))
    }

    // shouldInitialize is false here, so phase 6 is skipped and the caller's onAuthorize runs
    // directly inside the network source's callback.
    override fun loginWithSecretKey(secretKey: String, callback: Callbacks.LoginCallback, resolveErrors: Boolean) {
        authNetworkSource.loginWithSecretKey(secretKey, wrapLoginCallback(null,
            false, callback), resolveErrors)
    }

    // Returns the raw API result without mapping it.
    override suspend fun checkUsername(username: String): ApiResult<IApiData> =
            api6.validateUsername(NameVerificationRequest(username))

    // Fetches the default form, fills in name, email, gender and birth, submits it, then stores
    // the user and decides whether verification is needed. Every network or data failure collapses
    // into a bare Result.Failure with no error detail.
    suspend override fun register(userName: String, userEmail: String, userGender: Gender, userBirth: LocalDate, goal : GoalValues): Result<AuthorizeRepository.RegistrationResult> {
        val defaultForm = api5.getRegistrationFormSus()

        when (defaultForm) {
            is ApiResult.Error -> return Result.Failure()
            is ApiResult.Success -> {
                // A success without a form builder also counts as failure.
                val formBuilder = defaultForm.data?.formBuilder ?: return Result.Failure()

                val parsedForm = fillFormFields(userName, userEmail, userGender, userBirth, formBuilder)

                val formData = parsedForm.jsonString.addIdfaToForm(systemCalls.getAdvertisingId())

                val body = RequestBody.create("application/json".toMediaTypeOrNull(), formData)

                val registrationResponse = api5.registerSus(body, sessionSettingsGateway.installLinkId)

                when (registrationResponse) {
                    is ApiResult.Error -> return Result.Failure()
                    is ApiResult.Success -> {
                        if (registrationResponse.data == null) return Result.Failure()
                        return when {
                            // Field errors come back as a new form and take priority over
                            // authorization, just as in the callback register.
                            registrationResponse.data?.formBuilder != null -> {
                                Result.Success(AuthorizeRepository.RegistrationResult.FormInvalid(registrationResponse.data?.formBuilder!!))
                            }
                            registrationResponse.data?.isAuthorized() == true -> {
                                if (registrationResponse.data?.authSecret != null) {
                                    // userEmail is passed directly and is saved as the user name
                                    // only if it contains '@'.
                                    saveAuthorizedUser(userEmail, null, miniProfile = registrationResponse.data?.miniProfile!!, authSecret = registrationResponse.data?.authSecret!!, isNew = true)
                                } else {
                                    logException(IllegalStateException("AuthSecret is null"))
                                    return Result.Failure()
                                }

                                // stays true unless some allowed verification method has a non-zero status
                                var verificationNeeded = true
                                // A failed call leaves verificationNeeded true. Example: methods
                                // with statuses 0 and 2 give false, while all zeros or an empty
                                // list give true.
                                val verification = api6.realAllowedMethods()

                                if (verification is ApiResult.Success) {
                                    verification.data?.let {
                                        verificationMethodsMapper.mapVerificationMethods(it).forEach { item -> if(item.status != 0) verificationNeeded = false }
                                    }
                                }

                                // Gender and goal are saved only after the user has been stored.
                                registrationRepository.setGenderAndGoal(userGender, goal)
                                // Example: female, age 28, RELATIONSHIP gives round(1208257 × 1 ×
                                // 1 × 0.8) = 966606.
                                appSettingsGateway.networkRetries = calculateMatchScore(userGender, userBirth, goal)
                                appSettingsGateway.setOnboardingDone(verificationNeeded)

                                // Phase 6 finishes before the result returns, so callers see
                                // Finish or VerificationNeeded only after post-login
                                // initialization.
                                doAfterAuthInitialization()
                                if (verificationNeeded) {
                                    return Result.Success(AuthorizeRepository.RegistrationResult.VerificationNeeded)
                                } else {
                                    return Result.Success(AuthorizeRepository.RegistrationResult.Finish)
                                }
                            }
                            else -> {
                                Result.Failure()
                            }
                        }
                    }
                }
            }
        }
    }

    // Local session data is cleared only in the success branch; on a server error nothing local is
    // touched.
    override fun logOut(callback: Callbacks.LogOutCallback?) {
        authNetworkSource.logout(object : Callbacks.ApiCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                callback?.onLogOutCompleted(null)
            }

            override fun onSuccess(message: String) {
                // Runs synchronously inside onSuccess, before phase 8 is launched on the default
                // scope, so that phase starts against an already cleared session.
                clearUserSession()

                // The caller is notified on the main dispatcher only after phase 8 has completed.
                scopes.defaultScope.launch {
                    doAfterLogoutInitialization()

                    withContext(scopes.mainDispatcher) {
                        callback?.onLogOutFailed(message)
                    }
                }
            }
        })
    }

    // Runs the same local wipe without contacting the server and without running phase 8.
    override fun clearSession() = clearUserSession()

    // Every step is local and none is awaited: shortcuts, badge, notifications and their
    // non-default channels, session and account data, the block cache and the Room database go
    // first. Then the onboarding flag is reset to false, and social sessions, notices and global
    // channels are dropped before logout is tracked.
    private fun clearUserSession() {
        shortcutManager.clearShortcuts()
        appCountersInteractor.clearBadge()
        notificationManager.cancelAll()
        notificationChannelsController.clearNonDefaultChannels()
        sessionSettingsGateway.clear()
        accountGateway.clearUserData()
        canBlockRepository.clearCache()
        clearDbInteractor.clearRoomDb()
        appSettingsGateway.setOnboardingDone(false)

        // clear vk logged-session state
        if (VK.isLoggedIn()) VK.logout()

        clearSocialSessionsController.clearSessions()
        apiNoticeHandler.hideAll()
        globalChannelHandler.unsubscribeFromGlobalChannels()

        analyticsManager.trackLogout()

        if (!MambaUtils.isDebuggable(MambaApplication.getContext())) {
            appMonitoring.setUserId2(accountGateway.userId)
        }
    }

    // Copies the profile into the account gateway and then stamps the session start. It also
    // clears the app settings cache, marks the biometric prompt pending and fires analytics. isNew
    // selects registration tracking and whether the password-send dialog is needed; trackLogin
    // fires in both cases.
    private fun saveAuthorizedUser(
        userEmail: String?,
        userCredentials: UserCredentials?,
        miniProfile: IProfileMini,
        authSecret: String,
        isNew: Boolean
    ) {
        val oldUserAvatar = miniProfile.squarePhotoUrl

        accountGateway.displayName = miniProfile.name
        accountGateway.setAvatar(miniProfile.squarePhotoUrl)
        accountGateway.setNewMessagesCount(miniProfile.unreadMessages)
        accountGateway.setUserId(miniProfile.id)
        accountGateway.isOnlineStatusVisible = miniProfile.isVip
        accountGateway.setBalance(miniProfile.accountBalance)
        accountGateway.setHasVip(miniProfile.isVip)
        accountGateway.setGender(miniProfile.gender)
        accountGateway.setAuthSecret(authSecret)

        // Only an email-like value becomes the stored user name; otherwise the previous user name
        // is left in place.
        val oldUserName = resolveLoginEmail(userEmail, userCredentials)
        if (!oldUserName.isNullOrEmpty()) {
            accountGateway.setUserName(oldUserName)
        }

        biometricSettingsInteractor.markPromptPending()

        // Stored in whole seconds: for example, 12345678 ms becomes 12345.
        appSettingsGateway.sessionStartTime = System.currentTimeMillis() / 1000
        appSettingsGateway.clearCache()

        // send user id to the performance monitor
        if (!MambaUtils.isDebuggable(MambaApplication.getContext())) {
            appMonitoring.setUserId2(accountGateway.userId)
        }

        if (isNew) {
            analyticsManager.trackRegistration()
            sessionSettingsGateway.setPasswordSendDialogNeed(true)
        } else {
            sessionSettingsGateway.setPasswordSendDialogNeed(false)
        }

        analyticsManager.trackLogin()
    }

    // An explicit email wins over the credentials login. Example: userEmail null with login "a@b"
    // returns "a@b", while login "alice" returns null.
    private fun resolveLoginEmail(userEmail: String?, userCredentials: UserCredentials?): String? {
        userEmail?.takeIf { it.isEmail() }?.let { return it }

        userCredentials?.login?.takeIf { it.isEmail() }?.let { return it }

        return null
    }

    // Only checks for a non-empty string containing '@', so "a@" passes.
    private fun String.isEmail(): Boolean = isNotEmpty() && contains("@")

    // Adapts the caller's callback. On authorize it records the auth method if one was given,
    // saves the user, then optionally runs phase 6 on the default scope and switches to the main
    // dispatcher before notifying. The other three events pass straight through.
    private fun wrapLoginCallback(
            authMethod: AuthMethod?,
            shouldInitialize: Boolean,
            callback: Callbacks.LoginCallback,
            userCredentials: UserCredentials? = null
    ) = object : Callbacks.LoginCallback {
        override fun onAuthorize(loginResponse: ILogin) {
            authMethod?.let { appSettingsGateway.setAuthMethod(it) }

            // The non-null assertions throw on a response without a mini profile or auth secret,
            // before the caller is notified.
            saveAuthorizedUser(
                userEmail = null,
                userCredentials = userCredentials,
                miniProfile = loginResponse.miniProfile!!,
                authSecret = loginResponse.authSecret!!,
                isNew = loginResponse.isNew
            )

            if (shouldInitialize) {
                scopes.defaultScope.launch {
                    doAfterAuthInitialization()

                    withContext(scopes.mainDispatcher) {
                        callback.onAuthorize(loginResponse)
                    }
                }
            } else {
                callback.onAuthorize(loginResponse)
            }
        }
        override fun onCredentialsIncorrect(message: String?) {
            // A null message reaches the caller as an empty string.
            callback.onCredentialsIncorrect(message.orEmpty())
        }
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onError(processErrorInfo)
        }
        override fun onRegistrationNotFinished(vendor: AuthVendor?) {
            callback.onRegistrationNotFinished(vendor)
        }
    }

    // Mutates the passed form in place and returns the same instance; fields missing from the form
    // are silently skipped. Gender is written with toString and birth as yyyy-MM-dd, for example
    // 1990-03-07.
    private fun fillFormFields(userName: String, userEmail: String, userGender: Gender, userBirth: LocalDate, formBuilder: FormBuilder): FormBuilder {

        formBuilder.getFieldByFormField("name")?.apply {
            stringValue = userName
        }

        formBuilder.getFieldByFormField("email")?.apply {
            stringValue = userEmail
        }

        formBuilder.getFieldByFormField("gender")?.apply {
            stringValue = userGender.toString()
        }

        formBuilder.getFieldByFormField("birth")?.apply {
            stringValue = userBirth.formatLocalDate("yyyy-MM-dd")
        }

        return formBuilder
    }

    // runs initialization phase 6, started after a successful login
    private suspend fun doAfterAuthInitialization(){
        // Bridges the controller callback into a coroutine; resuming a continuation twice throws
        // IllegalStateException, so onComplete must arrive exactly once.
        suspendCoroutine {
            initializationController.startPhaseWithCallback(6, object :
                    IInitializationController.Callback {
                override fun onComplete() {
                    it.resume(Unit)
                }
            })
        }
    }

    // runs initialization phase 8, started after logout
    private suspend fun doAfterLogoutInitialization(){
        // Same bridge as doAfterAuthInitialization, with the same single-completion rule.
        suspendCoroutine {
            initializationController.startPhaseWithCallback(8, object :
                    IInitializationController.Callback {
                override fun onComplete() {
                    it.resume(Unit)
                }
            })
        }
    }

    // Returns the receiver unchanged when idfa is null or the string is not a JSON object;
    // otherwise it adds or overwrites the idfa key. Example: {"name":"x"} with id "abc" becomes
    // {"name":"x","idfa":"abc"}.
    private fun String.addIdfaToForm(idfa: String?): String {
        if (idfa == null) {
            return this
        }
        return try {
            val json = JSONObject(this)
            json.put("idfa", idfa)
            json.toString()
        } catch (e: JSONException) {
            // The qualified this logs against the repository instance rather than the String
            // receiver of this extension.
            this@AuthorizeRepositoryImpl.logException(e)
            this
        }
    }

    // Only login is ever read back, by resolveLoginEmail.
    private data class UserCredentials(val login: String, val password: String)

    // Multiplies gender, goal and age factors into a fixed base and rounds the result. Age is
    // whole years from birthday to today: 25 or less gives 0.6, 26 to 32 gives 0.8, and older
    // gives 1. Example: male, 30, FLIRT gives 1208257 × 0.8 × 0.25 × 0.8, which rounds to 193321.
    private fun calculateMatchScore(gender: Gender, birthday: LocalDate, goal: GoalValues): Int {
        val genderScore = when (gender) {
            Gender.MALE, Gender.UNKNOWN -> 0.8F
            Gender.FEMALE -> 1F
        }
        val age = with(LocalDate.now()) {
            // A birthday later than today makes the years negative, which falls into the
            // 25-or-less band.
            val period = Period.between(LocalDate.of(birthday.year, birthday.month, birthday.dayOfMonth), LocalDate.of(year, month, dayOfMonth))
            period.years
        }
        val ageScore = if (age <= 25) {
            0.6F
        } else {
            if (age in 26..32) {
                0.8F
            } else {
                1F
            }
        }
        val goalScore = when (goal) {
            GoalValues.UNDECIDED -> 0.9F
            GoalValues.RELATIONSHIP -> 1F
            GoalValues.FLIRT -> 0.25F
            GoalValues.COMMUNICATION -> 0.8F
        }

        val basicAnsweredProfile = 1208257
        return (basicAnsweredProfile * genderScore * goalScore * ageScore).roundToInt()
    }
}
