/*
 * Declares the store for application-wide settings: push sender, language and country,
 * registration and onboarding progress, theme, endpoints, feature flags, rating prompts, install
 * and launch times, and the geo block. It mixes get/set pairs, write-only setters, read-only
 * getters and var properties. Only the getters that are shown as paired with a setter can be
 * round-tripped through this interface.
 */
package ru.lorrevio.client.v2.data.source.local.account

import android.net.Uri
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.promocode.IPromoCode
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.data.sale.IMobileVipActivationState
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.RegistrationFormInfo
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode

/**
 * Application settings local source
 */
interface IAppSettingsLocalSource {

    fun getPushSenderId(): String

    fun getUserCountry(): String

    fun getRegistrationFormInfo(): RegistrationFormInfo?

    /**
     * Passing null clears the stored form.
     */
    fun setRegistrationFormInfo(value: RegistrationFormInfo?)

    /**
     * Nullable, unlike getUserCountry and getCountryCode, so callers must handle an absent
     * language.
     */
    fun getAppLanguage(): String?

    fun getLastRedirectionUri(): Uri?

    fun setLastRedirectionUri(lastRedirectionUri: Uri)

    /**
     * Write-only here, because no getter for the opened screen is declared.
     */
    fun setOpenedScreen(screen: ScreenType)

    fun getNightMode(): Int

    fun setNightMode(nightMode: Int)

    fun setInstallTime(time: Long)

    /**
     * Nullable in both directions, so setAuthMethod(null) can store an absent method.
     */
    fun getAuthMethod(): AuthMethod?

    fun setAuthMethod(value: AuthMethod?)

    fun setMinVersion(version: String)

    fun setAdsEnabled(enabled: Boolean)

    /**
     * Read-only, with no setter declared.
     */
    fun isNetworkAvailable(): Boolean

    fun setMediationType(mediationType: SourceType)

    fun getMediationType(): SourceType

    fun setCrashReportingEnabled(enabled: Boolean)

    fun isFeatureEnabled(): Boolean

    fun setLastVersionCode(versionCode: Int)

    fun getSplashCount(): Int

    fun setFeatureFlags(features: String)

    fun getFeatureFlags(): String

    fun setLastSyncTime(time: Long)

    /**
     * Paired with setFirstLaunchTime.
     */
    fun getFirstLaunchTime(): Long
    fun setFirstLaunchTime(time: Long)

    fun setDeveloperModeOn()

    fun isVersionChecked(): Boolean

    fun setDeviceDetails(details: String)

    fun setMaxAttempts(www: Int)

    /**
     * Read-only, while the endpoint mode has both a setter and a getter.
     */
    fun getEndpointVersion(): Int

    fun setEndpointMode(endpointMode: EndpointMode)

    fun getEndpointMode(): EndpointMode

    /**
     * Removes the stored redirection URI.
     */
    fun resetAdvertising()

    fun getDeviceId(): String

    fun setDeviceId(deviceId: String)

    fun setEnabledFeatures(features: String)

    fun setInstallInfo(info: String)

    fun getPromoCode(): IPromoCode?

    fun clearAppSettings()

    /**
     * Var properties from here on can be read and written directly.
     */
    var likesCount: Int

    var rateLastAskedVersion: Int

    var rateLastAskedTimestampMs: Long

    var rateDone: Boolean

    var rateDelayCount: Int

    var initialVerificationNeeded: Boolean

    var foundUserCount: Int

    var billingTests: List<BaseOrderPaymentProvider.TestCase>

    var appMetricaDeviceId: String

    var mindboxUuid: String

    var installTimeUtc: String

    var mobileVipActivationState: IMobileVipActivationState

    var currAppSessionStartTime: Long

    /**
     * Nullable, so the last location may be absent.
     */
    var lastLocation: Location?

    var startScreenCacheTs: Long

    /**
     * Paired with setStartScreen, which accepts null. startScreenCacheTs is a separate timestamp
     * property.
     */
    fun getStartScreen(): ScreenType?

    fun setStartScreen(value: ScreenType?)

    fun getInstallTime(): Long

    fun isOnboardingCompleted(): Boolean

    fun resetOnboarding()

    fun isTrackingEnabled(): Boolean

    fun setTrackingEnabled(enabled: Boolean)

    /**
     * Paired with setRegistrationStep.
     */
    fun getRegistrationStep(): Int
    fun setRegistrationStep(step: Int)

    fun getBuildNumber(): Int

    fun setBuildNumber(value: Int)

    fun getSessionCount(): Int

    fun setSessionCount(value: Int)

    /**
     * Write-only, because no getter for the photo upload count is declared.
     */
    fun setPhotoUploadCount(value: Int)

    fun getLastAdRequestTime(): Long

    fun setLastAdShownTime(time: Long)

    fun getCountryCode(): String

    fun getLastUpdateTime(): Long

    fun setLastUpdateTime(time: Long)

    /** The app version on which the soft geo block was dismissed; 0 when it never was. */
    fun getGeoBlockDismissedVersion(): Int

    fun setGeoBlockDismissedVersion(version: Int)
}
