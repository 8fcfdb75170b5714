/*
 * Builds two ordered lists of SettingValue entries, one for the profile categories and one for the
 * security categories, by fetching each setting's current state concurrently and filling in
 * defaults when a fetch fails. The per-setting methods wrap callback-based controller calls in
 * suspendCancellableCoroutine, or GraphQL and Retrofit calls in toResult, so that each returns a
 * Result instead of invoking a callback. The two aggregate methods start those calls with async
 * inside supervisorScope, await them, and then append entries in a fixed order after a run of
 * null-valued entries for the category group. Local flags and device checks decide which optional
 * profile entries appear.
 */
package ru.lorrevio.client.repository_module.settings

import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.core_module.settings.SettingValue
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.graphql.settings.DndSetting
import ru.lorrevio.client.model.api.graphql.settings.EmailSetting
import ru.lorrevio.client.model.api.graphql.settings.IMyEmailVerified
import ru.lorrevio.client.model.api.graphql.settings.IMySettings
import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.api.data.IMainPhotoChangingMode
import ru.lorrevio.client.v2.network.api.data.IMyIncognito
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v3.domain.controller.GdprController
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor

/**
 * Keeps no mutable state of its own, so every call fetches the values again from the injected
 * gateways, controllers and APIs.
 */
@Singleton
class SettingsRepository @Inject constructor(
    private val appSettingsGateway: AppSettingsGateway,
    private val settingsController: SettingsController,
    private val accountGateway: AccountGateway,
    private val accountRepository: AccountRepository,
    private val settingsQlController: SettingsQlController,
    private val gdprController: GdprController,
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
    private val photoVerificationStateInteractor: PhotoVerificationStateInteractor,
    private val ednaRepository: EdnaRepository,
    private val graphQl: GraphQl,
    private val api6: Api6
) {

    /**
     * Four requests (email, password requirement, main photo mode and GDPR consent) run
     * concurrently, and each failure becomes null or false, so one failed request does not drop
     * the whole list. The photo verification request starts only after those four have been
     * awaited.
     */
    suspend fun getProfileSettingValues(): List<SettingValue<*>> = supervisorScope {
        val emailDeferred = async {
            graphQl.getMyEmailVerified().toResult().getDataOrNull()
        }

        val passwordRequiredForEmailChangeDeferred = async {
            val response = api6.emailChangePasswordRequirement().toResult().getDataOrNull()

            // A failed or empty response counts as no password being required.
            response?.isRequired == true
        }

        val isMainPhotoAutoModeDeferred = async {
            isMainPhotoAutoMode().getDataOrNull() ?: false
        }

        val gdprConsentGivenDeferred = async {
            hasGdprConsent().getDataOrNull() ?: false
        }

        val emailVerified = emailDeferred.await()

        val passwordRequiredForEmailChange = passwordRequiredForEmailChangeDeferred.await()

        val isMainPhotoAutoMode = isMainPhotoAutoModeDeferred.await()

        val isGdprConsentGiven = gdprConsentGivenDeferred.await()

        // The DEVELOPER_MODE entry depends on the gateway's isFirstRunDone flag.
        val isDeveloperModeEnabled = appSettingsGateway.isFirstRunDone
        val isBiometricAvailable = biometricSettingsInteractor.isBiometricAvailable()

        // Passes forceUpdate = true on every call. Its result is awaited only after the email
        // entry has been built.
        val photoVerificationState = async {
            photoVerificationStateInteractor.getPhotoVerification(forceUpdate = true)
        }

        // Every category from profileCategories() goes in first with a null value. Concrete
        // entries then follow in this order: EMAIL, PHOTO_VERIFICATION, MAIN_PHOTO, the
        // conditional BIOMETRIC, SUPPORT and PERSONAL_DATA, then DATE_BOOK, with DEVELOPER_MODE
        // last.
        val result = SettingCategory.profileCategories().map {
            SettingValue<Any>(category = it, value = null)
        }.toMutableList()

        // When the email query gives no data, a default EmailSetting is used and the fetched
        // password requirement is discarded.
        val emailSetting = if (emailVerified != null) {
            EmailSetting(
                email = emailVerified.email,
                isVerified = emailVerified.emailVerified,
                passwordRequiredToChange = passwordRequiredForEmailChange
            )
        } else {
            EmailSetting()
        }

        result.add(SettingValue(SettingCategory.EMAIL, emailSetting))

        val verificationValue = photoVerificationState.await()

        result.add(SettingValue(SettingCategory.PHOTO_VERIFICATION, verificationValue))

        result.add(SettingValue(SettingCategory.MAIN_PHOTO, isMainPhotoAutoMode))

        // The interactor decides whether the BIOMETRIC entry appears, but its value comes from
        // this class's isBiometricAvailable, which reads isDebugMode. So available biometrics with
        // debug mode off give an entry whose value is false.
        if (isBiometricAvailable) {
            result.add(SettingValue(SettingCategory.BIOMETRIC, this@SettingsRepository.isBiometricAvailable()))
        }
        if (ednaRepository.isAvailable()) {
            // The value is whether the balance counter is positive: a counter of 3 gives true, and
            // 0 gives false.
            result.add(SettingValue(SettingCategory.SUPPORT, accountGateway.getBalanceCounter() > 0))
        }
        // PERSONAL_DATA carries no value. It appears only when a consent date came back; a failed
        // status request hides it.
        if (isGdprConsentGiven) {
            result.add(SettingValue(SettingCategory.PERSONAL_DATA))
        }
        result.add(SettingValue(SettingCategory.DATE_BOOK))

        if (isDeveloperModeEnabled) {
            result.add(SettingValue(SettingCategory.DEVELOPER_MODE))
        }

        return@supervisorScope result
    }

    /**
     * Six security requests run concurrently, each with its own fallback: visibility ALL,
     * incognito off, DND mode ALWAYS, and age, online and visits not hidden.
     */
    suspend fun getSecuritySettingValues(): List<SettingValue<*>> = supervisorScope {
        val searchVisibilityDeferred = async {
            getSearchVisibility().getDataOrNull() ?: SearchVisibility.ALL
        }

        val isIncognitoDeferred = async {
            isIncognitoOn().getDataOrNull() ?: false
        }

        val dndSettingsDeferred = async {
            getDndSettings().getDataOrNull() ?: DndSetting(
                mode = DndMode.ALWAYS
            )
        }

        val hideAgeDeferred = async {
            isAgeHidden().getDataOrNull() ?: false
        }

        val hideOnlineDeferred = async {
            isOnlineHidden().getDataOrNull() ?: false
        }

        val hideVisitsDeferred = async {
            isVisitsHidden().getDataOrNull() ?: false
        }

        // Awaiting one after another does not serialize the requests, because all six have already
        // been started. The wait lasts as long as the slowest one.
        val searchVisibility = searchVisibilityDeferred.await()

        val incognitoOn = isIncognitoDeferred.await()

        val dndSetting = dndSettingsDeferred.await()

        val ageHidden = hideAgeDeferred.await()

        val onlineHidden = hideOnlineDeferred.await()

        val visitsHidden = hideVisitsDeferred.await()

        // Follows the same layout as the profile list: null-valued category entries first, then
        // the six fetched values in a fixed order from HIDE_PROFILE to HIDE_VISITS.
        val result = SettingCategory.securityCategories().map {
            SettingValue<Any>(category = it, value = null)
        }.toMutableList()

        result.add(SettingValue(SettingCategory.HIDE_PROFILE, searchVisibility))

        result.add(SettingValue(SettingCategory.HIDE_PHOTO, incognitoOn))

        result.add(SettingValue(SettingCategory.CALLS, dndSetting))

        result.add(SettingValue(SettingCategory.HIDE_AGE, ageHidden))

        result.add(SettingValue(SettingCategory.HIDE_ONLINE, onlineHidden))

        result.add(SettingValue(SettingCategory.HIDE_VISITS, visitsHidden))

        return@supervisorScope result
    }

    /**
     * Suspends until the controller calls back exactly once. On error, the string form of the
     * ProcessErrorInfo is wrapped in an Exception inside a Failure.
     */
    suspend fun getSearchVisibility(): Result<SearchVisibility> = suspendCancellableCoroutine { continuation ->
        settingsController.getSearchVisibilitySettings(object : Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?> {
            override fun onObjectLoaded(data: ISearchVisibilityStatus) {
                continuation.resume(
                    Result.Success(data = data.searchVisibility)
                )
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                continuation.resume(Result.Failure(error = Exception("Failed to get search visibility settings: $processErrorInfo")))
            }
        })
    }

    suspend fun isIncognitoOn(): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        settingsController.getIncognitoSettings(object : Callbacks.ObjectCallback<IMyIncognito?> {
            // Null data counts as incognito being off rather than a failure.
            override fun onObjectLoaded(data: IMyIncognito?) {
                continuation.resume(
                    Result.Success(data = data?.isOn ?: false)
                )
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                continuation.resume(Result.Failure(error = Exception("Failed to get incognito settings: $processErrorInfo")))
            }
        })
    }

    /**
     * An exception thrown while building the GraphQL request or its result becomes a Failure. A
     * missing response or missing dndSettings gives a Success carrying null.
     */
    suspend fun getDndSettings(): Result<DndSetting?> = try {
        // let follows the safe call without one of its own, so it runs on null too, and a missing
        // value still wraps as Success.
        settingsQlController.getSettings().toResult().getDataOrNull()?.dndSettings.let {
            Result.Success(data = it)
        }
    } catch (e: Exception) {
        Result.Failure(error = e)
    }

    // On error the hide settings fall back to the account's VIP state
    suspend fun isAgeHidden(): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        settingsController.getHideAgeSettings(object : Callbacks.ObjectCallback<Boolean?> {
            override fun onObjectLoaded(data: Boolean?) {
                // A null answer counts as not hidden, the same as false.
                continuation.resume(Result.Success(data = data == true))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                // All three hide loaders resume with Success even on error, so unlike the other
                // loaders they never return a Failure.
                continuation.resume(Result.Success(data = accountGateway.hasVip))
            }
        })
    }

    suspend fun isOnlineHidden(): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        settingsController.getHideOnlineSettings(object : Callbacks.ObjectCallback<Boolean?> {
            override fun onObjectLoaded(data: Boolean?) {
                continuation.resume(Result.Success(data = data == true))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                continuation.resume(Result.Success(data = accountGateway.hasVip))
            }
        })
    }

    /**
     * Works the same way as the age and online loaders, with the same error fallback to hasVip.
     */
    suspend fun isVisitsHidden(): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        settingsController.getHideVisitsSettings(object : Callbacks.ObjectCallback<Boolean?> {
            override fun onObjectLoaded(data: Boolean?) {
                continuation.resume(Result.Success(data = data == true))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                continuation.resume(Result.Success(data = accountGateway.hasVip))
            }
        })
    }

    /**
     * Consent counts as given only when the status callback supplies a non-null date.
     */
    suspend fun hasGdprConsent(): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        gdprController.getStatus(object : Callbacks.GdprStatusCallback {
            override fun onGdprStatusLoaded(date: Date?) {
                continuation.resume(Result.Success(data = date != null))
            }

            // An empty status counts as no consent rather than an error.
            override fun onGdprStatusEmpty() {
                continuation.resume(Result.Success(data = false))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                // getProfileSettingValues treats this Failure as no consent, which hides the
                // PERSONAL_DATA entry.
                continuation.resume(Result.Failure(error = Exception("Failed to get GDPR status: $processErrorInfo")))
            }
        })
    }

    suspend fun isMainPhotoAutoMode(): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        settingsController.getMainPhotoSettings(object : Callbacks.ObjectCallback<IMainPhotoChangingMode?> {
            override fun onObjectLoaded(data: IMainPhotoChangingMode?) {
                // True only for MainPhotoChangingMode.AUTO. Null data or any other mode gives
                // false.
                continuation.resume(Result.Success(data = data?.mode == MainPhotoChangingMode.AUTO))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                continuation.resume(Result.Failure(error = Exception("Failed to get main photo settings: $processErrorInfo")))
            }
        })
    }

    /**
     * Reads the gateway's debug-mode flag, not the biometric interactor. getProfileSettingValues
     * uses it only as the BIOMETRIC entry's value.
     */
    fun isBiometricAvailable(): Boolean = appSettingsGateway.isDebugMode

}
