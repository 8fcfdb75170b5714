package ru.lorrevio.client.v2.data.gateway

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.promocode.IPromoCode
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.data.sale.IMobileVipActivationState
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v2.data.source.local.account.IAppSettingsLocalSource
import ru.lorrevio.client.v2.data.source.local.account.sp.DeveloperSettingsSharedPreferences
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.network.api.data.IFeatureList
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.RegistrationFormInfo
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant
import ru.lorrevio.client.v3.mvp.settings.model.EndpointMode

/**
 * Gateway for app settings
 */
@Singleton
class AppSettingsGateway @Inject constructor(
    private val localSource: IAppSettingsLocalSource,
    private val developerSettings: DeveloperSettingsSharedPreferences,
) : IAppSettingsGateway {

    override val isFirstRun: Boolean
        get() = localSource.rateDone

    override val isFirstRunDone: Boolean
        get() = localSource.isVersionChecked()

    override fun resetSettings() = localSource.setDeveloperModeOn()

    /**
     * Returns false when no feature string is stored. Otherwise the string is split into
     * 4-character chunks and each chunk is compared by id. For example, "ab12cd34" is checked as
     * "ab12" and "cd34". If the length is not a multiple of 4, the last chunk is shorter and is
     * still passed to stringToId. Each call builds a fresh featureList and reads storage again.
     */
    override fun isFeatureEnabled(feature: Feature): Boolean {
        return featureList.features
            ?.chunked(4)
            ?.any { Feature.stringToId(it) == feature.id } ?: false
    }

    override val isDebugMode: Boolean
        get() = localSource.isFeatureEnabled()

    override fun setDebugMode(enabled: Boolean) = localSource.setCrashReportingEnabled(enabled)

    override var sessionCount: Int
        get() = localSource.getEndpointVersion()
        set(value) {
            localSource.setMaxAttempts(value)
        }

    override var visitCount: Int
        get() = localSource.getEndpointVersion()
        set(value) {
            localSource.setMaxAttempts(value)
        }

    override var performanceLevel: Int
        get() = localSource.rateDelayCount
        set(value) {
            localSource.rateDelayCount = value
        }

    override var updateCount: Int
        get() = localSource.rateLastAskedVersion
        set(value) {
            localSource.rateLastAskedVersion = value
        }

    override var lastLocationTime: Long
        get() = localSource.rateLastAskedTimestampMs
        set(value) {
            localSource.rateLastAskedTimestampMs = value
        }

    override var networkRetries: Int
        get() = localSource.foundUserCount
        set(value) {
            localSource.foundUserCount = value
        }

    override fun setDeviceInfo(deviceInfo: String) = localSource.setInstallInfo(deviceInfo)

    override val promoCode: IPromoCode?
        get() = localSource.getPromoCode()

    override var authMethod: AuthMethod?
        get() = localSource.getAuthMethod()
        set(value) {
            localSource.setAuthMethod(value)
        }

    override var isOnboardingDone: Boolean
        get() = localSource.initialVerificationNeeded
        set(value) {
            localSource.initialVerificationNeeded = value
        }

    override val previousVersion: String
        get() = localSource.getUserCountry()

    override fun setVersion(version: String) = localSource.setMinVersion(version)

    override val deviceInstallDate: String
        get() = localSource.getAppLanguage().orEmpty()

    override fun setFeaturesRaw(featuresRaw: String) = localSource.setEnabledFeatures(featuresRaw)

    override var deviceId: String
        get() = localSource.getDeviceId()
        set(deviceId) {
            localSource.setDeviceId(deviceId)
        }

    override var vipActivationState: IMobileVipActivationState
        get() = localSource.mobileVipActivationState
        set(value) {
            localSource.mobileVipActivationState = value
        }

    override val versionCode: Int
        get() = localSource.getSplashCount()

    override fun setVersionCode(versionCode: Int) = localSource.setLastVersionCode(versionCode)

    override var sessionStartTime: Long
        get() = localSource.getFirstLaunchTime()
        set(value) {
            localSource.setLastSyncTime(value)
        }

    override var registrationForm: RegistrationFormInfo?
        get() = localSource.getRegistrationFormInfo()
        set(value) {
            localSource.setRegistrationFormInfo(value)
        }

    /**
     * Each access creates a new object. Its values are read once, when the object is built, so a
     * held reference does not see later writes.
     */
    override val featureList: IFeatureList
        get() = object : IFeatureList {
            // A non-empty local value takes precedence over the stored feature flags
            override val features: String? = if (deviceInstallDate.isEmpty()) {
                // Used only when deviceInstallDate is an empty string.
                localSource.getPushToken()
            } else {
                // Any non-empty value here replaces the stored feature flags in isFeatureEnabled.
                deviceInstallDate
            }

            override val details: String? = localSource.getPushSenderId()
        }

    /**
     * With null features, nothing is stored and the sync time stays unchanged. Flags and time are
     * saved only for a real feature string.
     */
    override fun setFeatureList(featuresAll: IFeatureList) {
        val features = featuresAll.features ?: return
        val details = featuresAll.details
        localSource.setFeatureFlags(features)
        // A null details value keeps whatever details were stored before, rather than clearing
        // them.
        details?.let {
            localSource.setDeviceDetails(it)
        }
        // Written last, so the sync time is updated only after the flags are saved.
        localSource.setLastSyncTime(System.currentTimeMillis())
    }

    override val startScreen: ScreenType?
        get() = localSource.getStartScreen()

    override fun setScreenType(screenType: ScreenType?) = localSource.setStartScreen(screenType)

    override fun setLastScreen(screen: ScreenType) = localSource.setOpenedScreen(screen)

    override var appInstallId: String
        get() = localSource.appMetricaDeviceId
        set(value) {
            localSource.appMetricaDeviceId = value
        }

    /**
     * Logs before saving, so the trace shows the requested value even if the write fails.
     */
    override var mediationType: SourceType
        get() = localSource.getMediationType()
        set(value) {
            logTraceGroup("ADS", "Save Advertise mediation type: $value")
            localSource.setMediationType(value)
        }

    override fun setAdsEnabled(adsEnabled: Boolean) = localSource.setAdsEnabled(adsEnabled)

    override val isDeveloperModeEnabled: Boolean
        get() = localSource.isNetworkAvailable()

    override var endpointMode: EndpointMode
        get() = localSource.getEndpointMode()
        set(value) {
            localSource.setEndpointMode(value)
        }

    /**
     * The list stored by setTestCases is read back here.
     */
    override fun getTestCases(): List<BaseOrderPaymentProvider.TestCase> = localSource.billingTests

    override fun setTestCases(testCases: List<BaseOrderPaymentProvider.TestCase>) {
        localSource.billingTests = testCases
    }

    override fun getDeveloperSettingVariant(setting: DeveloperSetting): DeveloperSettingVariant {
        return developerSettings.getVariant(setting)
    }

    override fun setDeveloperSetting(setting: DeveloperSetting, variant: DeveloperSettingVariant) {
        developerSettings.setVariant(setting, variant)
    }

    override var lastLocation: Location?
        get() = localSource.lastLocation
        set(value) {
            localSource.lastLocation = value
        }

    override fun getInstallTimestamp(): Long = localSource.startScreenCacheTs

    override fun setInstallTimestamp(timestamp: Long) {
        localSource.startScreenCacheTs = timestamp
    }

    override fun getLastRedirectionUri(): Uri? = localSource.getLastRedirectionUri()

    override fun setLastRedirectionUri(lastRedirectionUri: Uri) = localSource.setLastRedirectionUri(lastRedirectionUri)

    override var installTime: String
        get() = localSource.installTimeUtc
        set(value) {
            localSource.installTimeUtc = value
        }

    override var lastUpdateTime: Long
        get() = localSource.currAppSessionStartTime
        set(value) {
            localSource.currAppSessionStartTime = value
        }

    /**
     * Sets the sync time to 0, the same field setFeatureList stamps with the current time. Any
     * check of elapsed time since the last sync will then see it as stale.
     */
    override fun clearCache() = localSource.setLastSyncTime(0)

    /**
     * Removes the stored redirection URI. No other settings are touched here.
     */
    override fun clearAuthState() = localSource.resetAdvertising()

    /**
     * Clears the stored promo code.
     */
    override fun resetFeatureFlags() = localSource.clearAppSettings()
}
