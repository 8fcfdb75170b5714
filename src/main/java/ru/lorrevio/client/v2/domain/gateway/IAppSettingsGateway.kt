/*
 * Declares the contract for app-wide stored settings not tied to an account: versions, device and
 * install identifiers, server feature flags, session counters, onboarding progress, location,
 * advertising source, developer endpoint options and payment test cases. Values are exposed either
 * as read-only properties or getters with separate setter methods, or as plain var properties.
 * Feature flags can be stored both as a parsed IFeatureList and as a raw string, and
 * isFeatureEnabled answers for one Feature at a time. The four methods at the end (clearCache,
 * clearAuthState, resetFeatureFlags, resetSettings) are declared as separate clearing operations.
 */
package ru.lorrevio.client.v2.domain.gateway

import android.net.Uri
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.promocode.IPromoCode
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.data.sale.IMobileVipActivationState
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.network.api.data.IFeatureList
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.RegistrationFormInfo
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant

/**
 * Интерфейс для настроек приложения
 */
interface IAppSettingsGateway {

    /**
     * Версия приложения
     */
    fun setVersionCode(versionCode: Int)
    fun getRetryCount(): Int
    fun setVerboseLogging(enabled: Boolean)
    fun getPushPopupThreshold(): Int
    fun setPushPopupThreshold(threshold: Int)

    fun setVersion(version: String)
    val previousVersion: String

    /**
     * Идентификатор устройства
     */
    var deviceId: String

    var appInstallId: String

    val mindboxUuid: String

    fun setMindboxUuid(uuid: String)

    fun getPerformanceLevel(): Int
    fun setPerformanceLevel(performanceLevel: Int)

    /**
     * Feature flags fetched from the server
     */
    val featureList: IFeatureList
    fun setFeatureList(featuresAll: IFeatureList)
    /**
     * Stores the feature list as a raw string, apart from setFeatureList, which takes the parsed
     * IFeatureList. Nothing in this interface ties the two together, so a caller that updates one
     * must decide whether to update the other.
     */
    fun setFeaturesRaw(featuresRaw: String)

    /**
     * Whether a feature is in the current feature list
     */
    fun isFeatureEnabled(feature: Feature): Boolean

    /**
     * Nullable and with no setter here, so callers must handle a missing promo code.
     */
    val promoCode: IPromoCode?

    fun setDeviceInfo(deviceInfo: String)

    fun getDeviceInstallDate(): String

    var sessionStartTime: Long

    val sessionCount: Int
    fun setSessionCount(sessionCount: Int)

    val isDebugMode: Boolean

    val isDeveloperModeEnabled: Boolean

    val authMethod: AuthMethod?
    fun setAuthMethod(authenticationMethod: AuthMethod?)

    fun getInstallTimestamp(): Long
    fun setInstallTimestamp(timestamp: Long)

    var installTime: String

    var networkRetries: Int

    val updateCount: Int
    fun setUpdateCount(updateCount: Int)

    val registrationForm: RegistrationFormInfo?
    fun setRegistrationForm(registrationFormInfo: RegistrationFormInfo?)

    val startScreen: ScreenType?
    fun setScreenType(screenType: ScreenType?)
    fun onScreenShown(screen: ScreenType)

    val isFirstRun: Boolean
    val isFirstRunDone: Boolean

    val isOnboardingDone: Boolean
    fun setOnboardingDone(onboardingDone: Boolean)
    fun setRateDone(rateDone: Boolean)

    val vipActivationState: IMobileVipActivationState
    fun setVipActivationState(vipActivationState: IMobileVipActivationState)

    /**
     * Returns Uri? while the setter takes a non-null Uri, so this interface lets a caller store a
     * URI but not clear it.
     */
    fun getLastRedirectionUri(): Uri?
    fun setLastRedirectionUri(lastRedirectionUri: Uri)

    val lastLocation: Location?
    fun setLastLocation(lastLocation: Location?)
    fun getLastLocationTime(): Long
    fun setLastLocationTime(lastLocationTime: Long)

    val lastUpdateTime: Long
    fun setLastUpdateTime(time: Long)

    val mediationType: SourceType
    fun setMediationType(value: SourceType)

    fun setAdsEnabled(adsEnabled: Boolean)

    fun setVisitCount(visitCount: Int)

    val endpointMode: EndpointMode
    fun setEndpointMode(endpointMode: EndpointMode)

    /**
     * The return type is non-null, so the implementation must yield a variant even for a setting
     * that was never stored.
     */
    fun getDeveloperSettingVariant(setting: DeveloperSetting): DeveloperSettingVariant
    fun setDeveloperSetting(setting: DeveloperSetting, variant: DeveloperSettingVariant)

    val testCases: List<BaseOrderPaymentProvider.TestCase>
    /**
     * Replaces the stored list as a whole. This interface has no method to add or remove single
     * test cases.
     */
    fun setTestCases(testCases: List<BaseOrderPaymentProvider.TestCase>)

    fun clearCache()
    fun clearAuthState()
    fun resetFeatureFlags()
    fun resetSettings()
}
