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
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.RegistrationFormInfo
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant
import ru.lorrevio.client.v3.mvp.settings.model.EndpointMode

/**
 * Интерфейс для настроек приложения
 */
interface IAppSettingsGateway {

    /**
     * True once the user rated the app.
     */
    val isFirstRun: Boolean

    /**
     * True once developer mode was turned on.
     */
    val isFirstRunDone: Boolean

    /**
     * Turns developer mode on.
     */
    fun resetSettings()

    /**
     * Checks a single flag against the stored feature list.
     */
    fun isFeatureEnabled(feature: Feature): Boolean

    /**
     * Whether sign-in by fingerprint is on.
     */
    val isDebugMode: Boolean
    fun setDebugMode(enabled: Boolean)

    /**
     * The www value the endpoint repository starts from; visitCount is the same setting.
     */
    var sessionCount: Int
    var visitCount: Int

    /**
     * How many times rating the app was put off.
     */
    var performanceLevel: Int

    /**
     * The app version the rating was last asked in.
     */
    var updateCount: Int

    /**
     * When the rating was last asked.
     */
    var lastLocationTime: Long

    /**
     * The number of users found for a new registration.
     */
    var networkRetries: Int

    /**
     * Stores the promo code info as JSON; promoCode reads it back.
     */
    fun setDeviceInfo(deviceInfo: String)

    val promoCode: IPromoCode?

    var authMethod: AuthMethod?

    /**
     * Set when the account needs its first verification.
     */
    var isOnboardingDone: Boolean

    val previousVersion: String
    fun setVersion(version: String)

    /**
     * Developer overrides of the feature list, in the same form as the server string.
     */
    val deviceInstallDate: String
    fun setFeaturesRaw(featuresRaw: String)

    /**
     * Идентификатор устройства
     */
    var deviceId: String

    /**
     * Raw stored state of mobile VIP activation.
     */
    var vipActivationState: IMobileVipActivationState

    /**
     * The app version the fingerprint dialog was last shown in.
     */
    val versionCode: Int
    fun setVersionCode(versionCode: Int)

    /**
     * When the server features were last fetched; 0 until the first fetch.
     */
    var sessionStartTime: Long

    var registrationForm: RegistrationFormInfo?

    /**
     * Фича-флаги
     */
    val featureList: IFeatureList
    fun setFeatureList(featuresAll: IFeatureList)

    val startScreen: ScreenType?
    fun setScreenType(screenType: ScreenType?)

    fun setLastScreen(screen: ScreenType)

    /**
     * Идентификатор приложения
     */
    var appInstallId: String

    var mediationType: SourceType

    /**
     * Ads forced on; isDeveloperModeEnabled reads it back.
     */
    fun setAdsEnabled(adsEnabled: Boolean)
    val isDeveloperModeEnabled: Boolean

    var endpointMode: EndpointMode

    fun getTestCases(): List<BaseOrderPaymentProvider.TestCase>
    fun setTestCases(testCases: List<BaseOrderPaymentProvider.TestCase>)

    /**
     * Each developer setting maps to one chosen variant.
     */
    fun getDeveloperSettingVariant(setting: DeveloperSetting): DeveloperSettingVariant
    fun setDeveloperSetting(setting: DeveloperSetting, variant: DeveloperSettingVariant)

    var lastLocation: Location?

    /**
     * When the start screen was last loaded from the network.
     */
    fun getInstallTimestamp(): Long
    fun setInstallTimestamp(timestamp: Long)

    fun getLastRedirectionUri(): Uri?
    fun setLastRedirectionUri(lastRedirectionUri: Uri)

    /**
     * Install time kept as a formatted string; an empty value means it has not been saved yet, and
     * ApplicationInitCommand fills it once.
     */
    var installTime: String

    /**
     * When the counters were last updated.
     */
    var lastUpdateTime: Long

    /**
     * Several reset levels exist; callers pick the one matching how much state must be dropped.
     */
    fun clearCache()
    fun clearAuthState()
    fun resetFeatureFlags()

}
