package ru.lorrevio.client.v2.domain.gateway

import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.gcm.PushTokenModel
import ru.lorrevio.client.model.SearchNavigation

/**
 * Интерфейс для настроек сессии
 */
interface ISessionSettingsGateway {

    var unreadCount: Int

    /**
     * URL сокета
     */
    val socketUrl: String
    /**
     * Socket address is read-only here and replaced only through this setter.
     */
    fun setSocketUrl(url: String)

    val apiUrl: String
    fun setApiUrl(url: String)

    val webUrl: String
    fun setWebUrl(url: String)

    fun setCometHttpUrl(url: String)

    /**
     * Время пользовательской сессии
     */
    var sessionTimestamp: Long

    var isPushEnabled: Boolean
    var isAnalyticsEnabled: Boolean
    /**
     * True once the calls token was registered; resetSession sets it.
     */
    val isDebugLogging: Boolean

    val sessionToken: String

    var sessionExpiry: Long

    val userLocale: String
    fun setUserLocale(toString: String)
    val deviceName: String
    fun setDeviceName(name: String)
    /**
     * The "on"/"off" states of event and message notifications.
     */
    var countryCode: String
    var deviceLocale: String
    val userAgent: String
    fun setUserAgent(value: String)

    var retryCount: Int

    fun getPageIndex(): Int
    fun setPageIndex(pageIndex: Int)

    var isTutorialShown: Boolean

    /**
     * Returns the stored value of a named group, such as an A/B test group.
     */
    fun getGroupValue(groupName: String): String
    fun setGroupValue(groupName: String, groupValue: String)
    /**
     * Sets a group value in the same name-to-value form as setGroupValue.
     */
    fun setTestGroup(groupName: String, groupValue: String)

    var lastSyncTime: Long
    var lastPushTime: Long

    // Session
    var isSessionValid: Boolean
    fun resetSession()
    fun clearSessionData()

    val pushToken: PushTokenModel
    fun setPushToken(model: PushTokenModel)
    /**
     * Separate from setPushToken so callers can tell a first save from a refresh.
     */
    fun updatePushToken(model: PushTokenModel)

    var edna: EdnaInfo?

    val isVipTrialPromoAvailable: Boolean
    /**
     * Accepts null as well as true or false.
     */
    fun setVipTrialPromoAvailable(isAvailable: Boolean?)

    fun clear()

    fun isNeedRefresh(): Boolean
    fun setNeedRefresh(need: Boolean)

    var autoDeleteContactInDays: Int

    var geoRelocationDistanceKm: Int

    val searchNavigation: SearchNavigation?
    fun setSearchNavigation(navigation: SearchNavigation)

    /**
     * Map from counter key to its count.
     */
    var counters: Map<Int, Int>
}
