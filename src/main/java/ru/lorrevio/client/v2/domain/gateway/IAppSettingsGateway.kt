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
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode

/**
 * Интерфейс для настроек приложения
 */
interface IAppSettingsGateway {

    /**
     * Версия приложения
     */
    val versionCode: Int
    /**
     * The value is read-only from outside; changes go through this setter.
     */
    fun setVersionCode(versionCode: Int)

    val version: String
    fun setVersion(version: String)

    /**
     * Идентификатор устройства
     */
    var deviceId: String

    /**
     * Идентификатор приложения
     */
    var appInstallId: String

    var launchCount: Int

    /**
     * Уровень производительности
     */
    var performanceLevel: Int

    /**
     * Фича-флаги
     */
    val featureList: IFeatureList
    /**
     * Stores an already parsed feature list, while saveFeatures takes the raw string form.
     */
    fun saveFeatureList(featureList: IFeatureList)
    fun saveFeatures(features: String)

    /**
     * Checks a single flag against the stored feature list.
     */
    fun isFeatureEnabled(feature: Feature): Boolean

    val promoCode: IPromoCode?

    /**
     * Информация об устройстве
     */
    val deviceInfo: String
    fun setDeviceInfo(info: String)

    /**
     * Время последнего запуска
     */
    var sessionStartTime: Long

    /**
     * Счетчик сессий
     */
    var sessionCount: Int

    var isDebugMode: Boolean

    var authMethod: AuthMethod?

    var installTimestamp: Long

    /**
     * Install time kept as a formatted string; an empty value means it has not been saved yet, and
     * ApplicationInitCommand fills it once.
     */
    var installTime: String

    var retryCount: Int

    var networkRetries: Int

    var registrationForm: RegistrationFormInfo?

    var startScreen: ScreenType?
    fun setLastScreen(screen: ScreenType)

    var isFirstRun: Boolean

    /**
     * Raw stored state of mobile VIP activation.
     */
    var vipActivationStateRaw: IMobileVipActivationState

    val lastRedirectionUri: Uri?
    fun setLastRedirectionUri(lastRedirectionUri: Uri)

    var lastLocation: Location?
    var lastLocationTime: Long

    val lastUpdateTime: Long
    fun setLastUpdateTime(time: Long)

    val mediationType: SourceType
    fun setMediationType(mediationType: SourceType)

    val isAdsEnabled: Boolean
    fun setAdsEnabled(enabled: Boolean)

    val isLoggingEnabled: Boolean
    fun setLoggingEnabled(enabled: Boolean)

    val isAppUpdated: Boolean

    val displayWidth: Int
    /**
     * Display width in the value passed by the caller.
     */
    fun setDisplayWidth(www: Int)

    val endpointMode: EndpointMode
    fun setEndpointMode(endpointMode: EndpointMode)

    /**
     * Each developer setting maps to one chosen variant.
     */
    fun getDeveloperSetting(setting: DeveloperSetting): DeveloperSettingVariant
    fun setDeveloperSetting(setting: DeveloperSetting, value: DeveloperSettingVariant)

    val paymentTestCases: List<BaseOrderPaymentProvider.TestCase>
    fun setPaymentTestCases(tests: List<BaseOrderPaymentProvider.TestCase>)

    /**
     * Several reset levels exist; callers pick the one matching how much state must be dropped.
     */
    fun clearCache()
    fun clearAuthState()
    fun resetSettings()
    fun clear()

}
