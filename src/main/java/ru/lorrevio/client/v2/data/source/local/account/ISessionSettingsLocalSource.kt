/*
 * Declares the session-scoped store that SessionSettingsGateway forwards to. It holds locale, user
 * agent, socket and comet URLs, push state, promo and tooltip flags, timestamps, counters and
 * contact paging info. Several values pair a nullable read property with a setter that takes only
 * non-null input. The gateway's pushTokenModel getter reads isPushEnabled, appVersionCode,
 * language, osVersion and token back together.
 */
package ru.lorrevio.client.v2.data.source.local.account

import ru.lorrevio.client.core_module.contacts.ContactListPagingInfo
import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.v3.ui.content.model.PhotoCropTooltipState

/**
 * Account session settings local source
 */
interface ISessionSettingsLocalSource {

    var lastNotificationTime: Long

    var isVipTrialPromoAvailable: Boolean

    /**
     * Null removes the stored value.
     */
    fun setHoroscopeAvailability(isAvailable: Boolean?)

    var lastVipTrialPromoShowTime: Long

    var geoRelocationDistanceKm: Int

    var vipContactsLimit: Int

    var timesCallTooltipShowed: Int

    var autoDeleteContactInDays: Int

    var nextShowPhotoUploadBeggarTime: Long

    var x3FeaturedPhotosPromoEnd: Long

    var x3FeaturedPhotoPromoted: Boolean

    var featuredId: Long

    var isOnboardingShown: Boolean

    var isOnlyFromVerifiedNoticeShown: Boolean

    var ednaUserExpireTime: Long

    val installLinkId: String?

    var lastEncounterLikeTime: Long

    val lastMethodForAnalytics: String?

    fun setLastMethodForAnalytics(name: String)

    val searchNavigation: SearchNavigation?

    fun setSearchNavigation(searchNavigation: SearchNavigation)

    fun resetSearchFilters()

    fun resetSessionCounters()

    fun setGalleryTooltipShown()

    fun setCameraTooltipShown()

    val userAgent: String

    fun setUserAgent(value: String)

    val cometHttpUrl: String

    fun setCometHttpUrl(url: String)

    /**
     * Nullable on read, but setOsVersion accepts only non-null values.
     */
    val osVersion: String?

    fun setOsVersion(value: String)

    /**
     * The comet socket and web socket URLs are stored as separate settings.
     */
    val socketUrl: String

    fun setSocketUrl(url: String)

    val cometWsUrl: String

    fun setCometWsUrl(url: String)

    /**
     * Separate from getDeviceLocale: the gateway maps setUserLocale here and setDeviceLocale to
     * the device pair.
     */
    val locale: String

    fun setLocale(value: String)

    /**
     * No setter is declared for this flag.
     */
    val isOkTokenRegistered: Boolean

    val appVersionCode: Int

    fun setAppVersionCode(appVersionCode: Int)

    fun getLastHomePage(): Int

    fun setLastHomePage(pageIndex: Int)

    fun setPasswordSendDialogNeed(need: Boolean)

    var selectedGifts: Map<Int, Int>

    /**
     * Read-only. The tooltip setters below take no arguments.
     */
    val photoCropTooltipState: PhotoCropTooltipState

    var isPushEnabled: Boolean

    var callTooltipActionClicked: Boolean

    val callSessionInfo: String?

    fun setCallSessionInfo(info: String)

    /**
     * Takes non-null input, while token can read back as null.
     */
    fun setToken(value: String)

    val token: String?

    var isReminderProcessed: Boolean

    /**
     * Nullable on read, while setLanguage requires a value.
     */
    val language: String?

    fun setLanguage(value: String)

    /**
     * Nullable in both directions. The gateway exposes it as ednaInfo.
     */
    var lastEdnaUser: EdnaInfo?

    var adId: String?

    /**
     * Save pagination info for contact list of specific type.
     */
    fun saveContactPagingInfo(filter: ContactFilter, info: ContactListPagingInfo?)

    /**
     * Returns pagination info for contact list of specific type.
     */
    fun getContactPagingInfo(filter: ContactFilter): ContactListPagingInfo?

    fun clear()

    fun getDeviceLocale(): String

    fun setDeviceLocale(value: String)

    /**
     * Read-only, with no setter declared here or in the gateway.
     */
    fun getCountryCode(): String
}
