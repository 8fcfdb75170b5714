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

    /**
     * Push registration flag; the gateway saves it together with the token.
     */
    fun setPushEnabled(value: Boolean)

    fun getLastSyncTime() : Long

    fun setLastSyncTime(value : Long)

    fun isPushEnabled() : Boolean

    fun setToken(value : String)

    fun getToken() : String

    /**
     * Clears the stored push settings; it is exposed only on the concrete gateway, not its
     * interface.
     */
    fun clearPushSettings()

    /**
     * Version, language and OS are saved by the gateway on each push token save and read back when
     * building the push token model.
     */
    fun setAppVersionCode(value : Int)

    fun getAppVersionCode() : Int

    fun setLanguage(value : String)

    fun getLanguage(): String

    fun setOsVersion(value : String)

    fun getOsVersion() : String

    fun isSessionValid() : Boolean

    /**
     * The gateway calls this together with the A/B test source's clear().
     */
    fun clear()

    /**
     * Returns pagination info for contact list of specific type.
     */
    fun getContactPagingInfo(filter: ContactFilter): ContactListPagingInfo?

    /**
     * Save pagination info for contact list of specific type.
     */
    fun saveContactPagingInfo(filter: ContactFilter, info: ContactListPagingInfo?)

    fun setSessionCreatedTime(time: Long)

    fun getSessionCreatedTime(): Long

    /**
     * Takes a non-null value, while the getter returns null when nothing is stored.
     */
    fun setSearchNavigation(searchNavigation: SearchNavigation)

    fun getSearchNavigation(): SearchNavigation?

    fun getPageIndex(): Int

    fun setPageIndex(pageIndex: Int)

    fun resetSearchFilters()

    /**
     * resetSession, clearSessionData and clear are three separate reset levels.
     */
    fun resetSession()

    fun clearSessionData()

    /**
     * Null is accepted, while the getter always returns a non-null Boolean.
     */
    fun setVipTrialPromoAvailable(isAvailable: Boolean?)

    fun isVipTrialPromoAvailable(): Boolean

    fun setUnreadCount(value: Int)

    fun getUnreadCount(): Int

    fun setAnalyticsEnabled(value: Boolean)

    fun isAnalyticsEnabled(): Boolean

    fun setAutoLoginEnabled(value: Boolean)

    fun isAutoLoginEnabled(): Boolean

    fun setDebugLogging(value: Boolean)

    fun isDebugLogging(): Boolean

    fun setAutoDeleteEnabled(value: Boolean)

    fun isAutoDeleteEnabled(): Boolean

    fun setTutorialShown(value: Boolean)

    fun isTutorialShown(): Boolean

    fun setNeedsRefresh(need: Boolean)

    /**
     * Test groups are a map from Int to Int, kept apart from the string A/B groups in
     * IAbTestLocalSource.
     */
    fun getTestGroups(): Map<Int, Int>

    fun setTestGroups(value: Map<Int, Int>)

    fun getAutoDeleteContactInDays(): Int

    fun setAutoDeleteContactInDays(value: Int)

    fun getLastPushTime(): Long

    fun setLastPushTime(value: Long)

    fun getSessionExpiry(): Long

    fun setSessionExpiry(value: Long)

    fun getLastPingTime(): Long

    fun setLastPingTime(value: Long)

    fun getSessionTimestamp(): Long

    fun setSessionTimestamp(value: Long)

    fun getDeviceLocale(): String

    fun setDeviceLocale(value: String)

    /**
     * Read only; no setter for the country code is declared here.
     */
    fun getCountryCode(): String

    fun getUserLocale(): String

    fun setUserLocale(value: String)

    /**
     * Null is allowed both when storing and when reading.
     */
    fun setEdnaInfo(value: EdnaInfo?)

    fun getEdnaInfo(): EdnaInfo?

    fun setUserAgent(info: String)

    fun getUserAgent(): String

    fun setDeviceName(name: String)

    fun getDeviceName(): String

    fun getPhotoCropTooltipState(): PhotoCropTooltipState

    /**
     * The API, web and socket URLs are stored as three separate settings.
     */
    fun setApiUrl(url: String)

    fun getApiUrl(): String

    fun setWebUrl(url: String)

    fun getWebUrl(): String

    fun setSocketUrl(url: String)

    fun getSocketUrl(): String

    fun getPageSize(): Int

    fun setPageSize(value: Int)

    /**
     * Write only; no getter is declared here.
     */
    fun setSpinnerPosition(value: Int)
}
