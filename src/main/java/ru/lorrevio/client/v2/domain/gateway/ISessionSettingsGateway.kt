/*
 * Declares the contract for per-session and per-install values: comet and socket URLs, locale and
 * user-agent strings, A/B test groups, push token state, promo timings, tooltip counters and gift
 * selections. Values are exposed through getter/setter pairs or var properties. clear and
 * resetSession are declared as separate operations that act on the whole group. Push token state
 * has two setters, one for the token and one for its registration, and is read back as a single
 * PushTokenModel.
 */
package ru.lorrevio.client.v2.domain.gateway

import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.gcm.PushTokenModel
import ru.lorrevio.client.model.SearchNavigation

/**
 * Интерфейс для настроек сессии
 */
interface ISessionSettingsGateway {

    /**
     * URL сокета
     */
    fun getSocketUrl(): String
    fun setSocketUrl(url: String)

    fun setCometHttpUrl(url: String)
    fun setCometWsUrl(url: String)

    fun getDeviceLocale(): String
    fun setDeviceLocale(value: String)
    fun getCountryCode(): String

    /**
     * The "on"/"off" state of event notifications; "undefined" until first stored.
     */
    fun getUserLocale(): String
    fun setUserLocale(value: String)

    /**
     * The "on"/"off" state of message notifications; "undefined" until first stored.
     */
    fun getUserAgent(): String
    fun setUserAgent(info: String)

    fun getLastPushTime(): Long
    fun setLastPushTime(value: Long)

    val pageIndex: Int
    fun setPageIndex(pageIndex: Int)

    var isOnboardingShown: Boolean

    /**
     * The return type is non-null, so a group name that was never stored must still yield some
     * String from the implementation.
     */
    fun getAbTestGroup(groupName: String): String
    /**
     * Has the same signature as putAbTestGroup below. The two differ only in whether the test runs
     * before authorization.
     */
    fun setAbTestGroup(groupName: String, groupValue: String)
    /**
     * Stores a group of a test that runs before authorization.
     */
    fun putAbTestGroup(groupName: String, groupValue: String)

    // Session
    fun resetSession()
    val isOkTokenRegistered: Boolean

    val pushTokenModel: PushTokenModel
    fun setPushToken(model: PushTokenModel)
    /**
     * A separate write from setPushToken, although both take a PushTokenModel. Only the single
     * pushTokenModel property reads the state back.
     */
    fun setPushTokenRegistration(model: PushTokenModel)

    var ednaInfo: EdnaInfo?
    var ednaUserExpireTime: Long

    /**
     * Nullable and read-only here, so callers must handle the case where it is absent.
     */
    val installLinkId: String?

    fun isVipTrialPromoAvailable(): Boolean
    fun setVipTrialPromoAvailable(isAvailable: Boolean)
    var lastVipTrialPromoShowTime: Long

    fun setHoroscopeAvailability(isAvailable: Boolean?)

    fun clear()

    fun setPasswordSendDialogNeed(need: Boolean)

    fun getAutoDeleteContactInDays(): Int
    fun setAutoDeleteContactInDays(value: Int)

    var geoRelocationDistanceKm: Int

    fun getSearchNavigation(): SearchNavigation?
    fun setSearchNavigation(navigation: SearchNavigation)

    /**
     * Map from gift category to the gift selected in it.
     */
    var selectedGifts: Map<Int, Int>

    var isReminderProcessed: Boolean

    var x3FeaturedPhotosPromoEnd: Long
    var x3FeaturedPhotoPromoted: Boolean
    var featuredId: Long

    var lastEncounterLikeTime: Long
    var nextShowPhotoUploadBeggarTime: Long
    var isOnlyFromVerifiedNoticeShown: Boolean

    var vipContactsLimit: Int

    var timesCallTooltipShowed: Int
    var callTooltipActionClicked: Boolean

    val lastMethodForAnalytics: String?
    fun setLastMethodForAnalytics(name: String)

    val callSessionInfo: String?
    fun setCallSessionInfo(info: String)
}
