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

    /**
     * Resets application-wide settings, which are kept apart from the account and session stores.
     */
    fun clearAppSettings()

    /**
     * The last version code stored, which can be compared with the running build's code.
     */
    fun setLastVersionCode(versionCode: Int)

    fun getLastVersionCode(): Int

    fun getAdvertisingId(): String

    fun setAdvertisingId(value: String)

    fun getInstallTime(): Long

    fun setInstallTime(value: Long)

    fun getSplashVersion(): Int

    fun setSplashVersion(value: Int)

    fun getSplashCount(): Int

    fun setSplashCount(value: Int)

    fun getRetryCount(): Int

    fun setRetryCount(value: Int)

    fun getMaxAttempts(): Int

    fun setMaxAttempts(value: Int)

    /**
     * Feature flags and enabled features are two separate string settings; their format is left to
     * the implementation.
     */
    fun setFeatureFlags(features: String)

    fun getFeatureFlags(): String

    fun getEnabledFeatures(): String

    fun setEnabledFeatures(features: String)

    /**
     * Null when no start screen is set; the setter accepts null to clear it.
     */
    fun getStartScreen(): ScreenType?

    fun setStartScreen(value: ScreenType?)

    fun setOpenedScreen(screen: ScreenType)

    fun getMinVersion(): String

    fun setMinVersion(version: String)

    fun getReferrer(): String

    fun setReferrer(value: String)

    fun getDeviceId(): String

    fun setDeviceId(deviceId: String)

    fun getLastRequestTime(): Long

    fun setLastRequestTime(value: Long)

    /**
     * Payment test cases stored as a list of BaseOrderPaymentProvider.TestCase.
     */
    fun getTestCases(): List<BaseOrderPaymentProvider.TestCase>

    fun setTestCases(testCases: List<BaseOrderPaymentProvider.TestCase>)

    /**
     * Read only here; null when no promo code is stored.
     */
    fun getPromoCode(): IPromoCode?

    fun setVipActivationState(value: IMobileVipActivationState)

    fun getVipActivationState(): IMobileVipActivationState

    fun setMediationType(mediationType: SourceType)

    fun getMediationType(): SourceType

    /**
     * Null is allowed both when storing and when reading the last location.
     */
    fun setLastLocation(location: Location?)

    fun getLastLocation(): Location?

    fun setRegistrationFormInfo(value: RegistrationFormInfo?)

    fun getRegistrationFormInfo(): RegistrationFormInfo?

    fun setVersionChecked(value: Boolean)

    fun isVersionChecked(): Boolean

    fun setDeviceDetails(details: String)

    fun getDeviceDetails(): String

    /**
     * Null when no redirection URI has been stored, although the setter takes a non-null Uri.
     */
    fun getLastRedirectionUri(): Uri?

    fun setLastRedirectionUri(lastRedirectionUri: Uri)

    fun isFirstRun(): Boolean

    fun setInstallInfo(info: String)

    fun getLastAdRequestTime(): Long

    fun setLastAdRequestTime(time: Long)

    fun getLastAdShownTime(): Long

    fun setLastAdShownTime(time: Long)

    fun getEndpointVersion(): Int

    fun setEndpointVersion(value: Int)

    fun getEndpointMode(): EndpointMode

    fun setEndpointMode(endpointMode: EndpointMode)

    /**
     * Value is read and written as a plain Int.
     */
    fun getWww(): Int

    fun setWww(www: Int)

    fun isNeedUpdate(): Boolean

    fun setNeedUpdate(value: Boolean)

    fun isAdsEnabled(): Boolean

    fun setAdsEnabled(enabled: Boolean)

    fun setFirstLaunchTime(value: Long)

    /**
     * Null clears the stored authentication method.
     */
    fun setAuthMethod(value: AuthMethod?)

    fun getAuthMethod(): AuthMethod?

    fun resetAdvertising()

    fun resetOnboarding()

    fun setTrackingEnabled(enabled: Boolean)

    fun isTrackingEnabled(): Boolean
}
