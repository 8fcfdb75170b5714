/*
 * Maps the session-settings domain gateway onto two local stores: AB test groups go to the AB test
 * source, and every other value goes to the session settings source. Nearly every member is a
 * one-line pass-through with no caching, conversion or default. Push-token handling is the
 * exception. setPushToken stamps the caller's model with the build version code, API language and
 * OS release, stores those three values, then calls setPushTokenRegistration to store the enabled
 * flag and the token. The pushTokenModel getter reads the same five stored fields back into a
 * model, and clear wipes both sources.
 */
package ru.lorrevio.client.v2.data.gateway

import android.os.Build

import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.BuildConfig
import ru.lorrevio.client.core_module.contacts.ContactListPagingInfo
import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.gcm.PushTokenModel
import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.util.LocaleUtils
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.data.source.local.account.IAbTestLocalSource
import ru.lorrevio.client.v2.data.source.local.account.ISessionSettingsLocalSource
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v3.ui.content.model.PhotoCropTooltipState

@Singleton
class SessionSettingsGateway @Inject constructor(
        private val sessionSettingsLocalSource: ISessionSettingsLocalSource,
        private val abTestLocalSource: IAbTestLocalSource
) : ISessionSettingsGateway {

    private companion object {
        /**
         * Tag for the log lines written by the push-token methods.
         */
        val logTag = SessionSettingsGateway::class.java.simpleName
    }

    override fun setDeviceLocale(value: String) {
        sessionSettingsLocalSource.setDeviceLocale(value)
    }

    override fun getDeviceLocale(): String {
        return sessionSettingsLocalSource.getDeviceLocale()
    }

    override fun setUserAgent(info: String) {
        sessionSettingsLocalSource.setUserAgent(info)
    }

    override fun getUserAgent(): String {
        return sessionSettingsLocalSource.userAgent
    }

    /**
     * The country code is read-only through this gateway, because no setter is exposed here.
     */
    override fun getCountryCode(): String {
        return sessionSettingsLocalSource.getCountryCode()
    }

    override fun setUserLocale(value: String) {
        sessionSettingsLocalSource.setLocale(value)
    }

    override fun getUserLocale(): String {
        return sessionSettingsLocalSource.locale
    }

    override fun setCometHttpUrl(url: String) {
        sessionSettingsLocalSource.setCometHttpUrl(url)
    }

    override fun setCometWsUrl(url: String) {
        sessionSettingsLocalSource.setCometWsUrl(url)
    }

    override fun setAutoDeleteContactInDays(value: Int) {
        sessionSettingsLocalSource.autoDeleteContactInDays = value
    }

    override fun getAutoDeleteContactInDays(): Int {
        return sessionSettingsLocalSource.autoDeleteContactInDays
    }

    /**
     * setAbTestGroup and putAbTestGroup forward identical arguments to differently named source
     * methods, so any difference in behaviour is decided by the AB test source.
     */
    override fun setAbTestGroup(groupName: String, groupValue: String) {
        abTestLocalSource.setAbTestGroup(groupName, groupValue)
    }

    override fun getAbTestGroup(groupName: String): String {
        return abTestLocalSource.getAbTestGroup(groupName)
    }

    override fun putAbTestGroup(groupName: String, groupValue: String) {
        abTestLocalSource.putAbTestGroup(groupName, groupValue)
    }

    /**
     * The result is rebuilt on every read: the object from PushTokenModel.getInstance() has five
     * fields overwritten with the stored values each time.
     */
    override val pushTokenModel: PushTokenModel
        get() {
            val tokenModel = PushTokenModel.getInstance()

            // Inside with, unqualified names resolve to the source's properties. So the right-hand
            // token is the stored token, and isRegistered takes the stored isPushEnabled value.
            with(sessionSettingsLocalSource) {
                tokenModel.isRegistered = isPushEnabled
                tokenModel.clientVersion = appVersionCode
                tokenModel.locale = language
                tokenModel.osRelease = osVersion
                tokenModel.token = token
            }
            return tokenModel
        }

    /**
     * The caller's model is changed in place before anything is stored. Its isRegistered and token
     * are not touched, and setPushTokenRegistration persists them as the caller supplied them.
     */
    override fun setPushToken(model: PushTokenModel) {
        LogHelper.logInfo(logTag, "Save additional push token settings...")
        // version code of this build
        val appVersion = BuildConfig.VERSION_CODE
        LogHelper.logVerbose(logTag, "App version: $appVersion")

        val locale: String = LocaleUtils.apiLanguage
        LogHelper.logVerbose(logTag, "App language: $locale")

        // The OS version string reported by the platform for this device.
        val osVersion: String = Build.VERSION.RELEASE
        LogHelper.logVerbose(logTag, "OS version: $osVersion")

        model.clientVersion = appVersion
        // Reads the API language a second time instead of reusing the locale logged above, so
        // the logged and stored values could differ if the language changes between the calls.
        model.locale = LocaleUtils.apiLanguage
        model.osRelease = osVersion

        // Values are stored from the model's freshly set fields, so storage matches what the model
        // now carries.
        sessionSettingsLocalSource.setAppVersionCode(model.clientVersion)
        sessionSettingsLocalSource.setLanguage(model.locale)
        sessionSettingsLocalSource.setOsVersion(model.osRelease)
        // Called last, so the enabled flag and token are saved after the version, language and OS
        // values.
        setPushTokenRegistration(model)
    }

    /**
     * Also callable on its own, to update only the enabled flag and the token without restamping
     * version, language or OS.
     */
    override fun setPushTokenRegistration(model: PushTokenModel) {
        LogHelper.logInfo(logTag, "Save general gcm settings...")

        // Stored as isPushEnabled, which the pushTokenModel getter maps back to isRegistered. For
        // example, a model saved with isRegistered true reads back with isRegistered true.
        sessionSettingsLocalSource.isPushEnabled = model.isRegistered
        sessionSettingsLocalSource.setToken(model.token)
    }

    override fun setLastPushTime(value: Long) {
        sessionSettingsLocalSource.lastNotificationTime = value
    }

    override fun getLastPushTime(): Long {
        return sessionSettingsLocalSource.lastNotificationTime
    }

    /**
     * Marks the OK token as registered.
     */
    override fun resetSession() {
        // Delegates only to resetSessionCounters. Which values that resets is decided by the
        // session settings source.
        sessionSettingsLocalSource.resetSessionCounters()
    }

    /**
     * Read-only here, because this gateway offers no way to change it.
     */
    override val isOkTokenRegistered: Boolean
        get() = sessionSettingsLocalSource.isOkTokenRegistered

    override fun isVipTrialPromoAvailable(): Boolean {
        return sessionSettingsLocalSource.isVipTrialPromoAvailable
    }

    override fun setVipTrialPromoAvailable(isAvailable: Boolean) {
        sessionSettingsLocalSource.isVipTrialPromoAvailable = isAvailable
    }

    /**
     * Null removes the stored availability.
     */
    override fun setHoroscopeAvailability(isAvailable: Boolean?) {
        sessionSettingsLocalSource.setHoroscopeAvailability(isAvailable)
    }

    /**
     * Not an override, so it and the other members without override can be reached only through
     * the concrete class type, not through ISessionSettingsGateway.
     */
    fun resetSearchFilters() {
        sessionSettingsLocalSource.resetSearchFilters()
    }

    override var isOnboardingShown: Boolean
        get() = sessionSettingsLocalSource.isOnboardingShown
        set(value) {
            sessionSettingsLocalSource.isOnboardingShown = value
        }

    /**
     * Backed by the source's last home page, which setPageIndex writes, so a value set there is
     * what this getter returns.
     */
    override val pageIndex: Int
        get() {
            return sessionSettingsLocalSource.getLastHomePage()
        }

    override fun setPageIndex(pageIndex: Int) {
        sessionSettingsLocalSource.setLastHomePage(pageIndex)
    }

    fun getContactPagingInfo(filter: ContactFilter): ContactListPagingInfo? {
        return sessionSettingsLocalSource.getContactPagingInfo(filter)
    }

    /**
     * A null info is passed straight through, and the source decides whether that clears the entry
     * for the filter.
     */
    fun saveContactPagingInfo(filter: ContactFilter, info : ContactListPagingInfo?) {
        sessionSettingsLocalSource.saveContactPagingInfo(filter, info);
    }

    /**
     * Read-only here, because the gateway exposes no setter for this state.
     */
    fun getPhotoCropTooltipState(): PhotoCropTooltipState {
        return sessionSettingsLocalSource.photoCropTooltipState
    }

    fun setGalleryTooltipShown() {
        sessionSettingsLocalSource.setGalleryTooltipShown()
    }

    fun setCameraTooltipShown() {
        sessionSettingsLocalSource.setCameraTooltipShown()
    }

    /**
     * This var and the var properties that follow are direct pass-throughs: the getter and setter
     * hit the same source property with the same type.
     */
    override var isReminderProcessed: Boolean
        get() = sessionSettingsLocalSource.isReminderProcessed
        set(value) {
            sessionSettingsLocalSource.isReminderProcessed = value
        }

    override var ednaUserExpireTime: Long
        get() = sessionSettingsLocalSource.ednaUserExpireTime
        set(value) {
            sessionSettingsLocalSource.ednaUserExpireTime = value
        }

    override val installLinkId: String?
        get() = sessionSettingsLocalSource.installLinkId

    override var x3FeaturedPhotosPromoEnd: Long
        get() = sessionSettingsLocalSource.x3FeaturedPhotosPromoEnd
        set(value) {
            sessionSettingsLocalSource.x3FeaturedPhotosPromoEnd = value
        }

    override var x3FeaturedPhotoPromoted: Boolean
        get() = sessionSettingsLocalSource.x3FeaturedPhotoPromoted
        set(value) {
            sessionSettingsLocalSource.x3FeaturedPhotoPromoted = value
        }

    override var featuredId: Long
        get() = sessionSettingsLocalSource.featuredId
        set(value) {
            sessionSettingsLocalSource.featuredId = value
        }

    override var lastVipTrialPromoShowTime: Long
        get() = sessionSettingsLocalSource.lastVipTrialPromoShowTime
        set(value) {
            sessionSettingsLocalSource.lastVipTrialPromoShowTime = value
        }

    override var lastEncounterLikeTime: Long
        get() = sessionSettingsLocalSource.lastEncounterLikeTime
        set(value) {
            sessionSettingsLocalSource.lastEncounterLikeTime = value
        }

    override var nextShowPhotoUploadBeggarTime: Long
        get() = sessionSettingsLocalSource.nextShowPhotoUploadBeggarTime
        set(value) {
            sessionSettingsLocalSource.nextShowPhotoUploadBeggarTime = value
        }

    override var isOnlyFromVerifiedNoticeShown: Boolean
        get() = sessionSettingsLocalSource.isOnlyFromVerifiedNoticeShown
        set(value) {
            sessionSettingsLocalSource.isOnlyFromVerifiedNoticeShown = value
        }

    override var vipContactsLimit: Int
        get() = sessionSettingsLocalSource.vipContactsLimit
        set(value) {
            sessionSettingsLocalSource.vipContactsLimit = value
        }

    override var timesCallTooltipShowed: Int
        get() = sessionSettingsLocalSource.timesCallTooltipShowed
        set(value) {
            sessionSettingsLocalSource.timesCallTooltipShowed = value
        }

    override var callTooltipActionClicked: Boolean
        get() = sessionSettingsLocalSource.callTooltipActionClicked
        set(value) {
            sessionSettingsLocalSource.callTooltipActionClicked = value
        }

    override var geoRelocationDistanceKm: Int
        get() = sessionSettingsLocalSource.geoRelocationDistanceKm
        set(value) {
            sessionSettingsLocalSource.geoRelocationDistanceKm = value
        }

    /**
     * The gift selected per gift category.
     */
    override var selectedGifts: Map<Int, Int>
        get() = sessionSettingsLocalSource.selectedGifts
        set(value) {
            sessionSettingsLocalSource.selectedGifts = value
        }

    /**
     * The pending auth method reported to analytics.
     */
    override val lastMethodForAnalytics: String?
        get() = sessionSettingsLocalSource.lastMethodForAnalytics

    /**
     * Takes a non-null name although the property is nullable, so a null cannot be written through
     * this gateway.
     */
    override fun setLastMethodForAnalytics(name: String) {
        sessionSettingsLocalSource.setLastMethodForAnalytics(name)
    }

    /**
     * The calls SDK session, stored as JSON.
     */
    override val callSessionInfo: String?
        get() = sessionSettingsLocalSource.callSessionInfo

    /**
     * Non-null input only, so callSessionInfo cannot be reset to null from here.
     */
    override fun setCallSessionInfo(info: String) {
        sessionSettingsLocalSource.setCallSessionInfo(info)
    }

    override fun setPasswordSendDialogNeed(need: Boolean) {
        sessionSettingsLocalSource.setPasswordSendDialogNeed(need)
    }

    /**
     * Not an override and nullable both ways, so null can be stored through the concrete class.
     */
    var adId: String?
        get() = sessionSettingsLocalSource.adId
        set(value) {
            sessionSettingsLocalSource.adId = value
        }

    override fun setSocketUrl(url : String) {
        sessionSettingsLocalSource.setSocketUrl(url);
    }

    /**
     * Reads the socket URL that setSocketUrl writes. It is separate from the comet HTTP and web
     * socket URLs, which only have setters here.
     */
    override fun getSocketUrl() : String {
        return sessionSettingsLocalSource.socketUrl
    }

    override fun getSearchNavigation(): SearchNavigation? {
        return sessionSettingsLocalSource.searchNavigation
    }

    /**
     * Accepts only non-null navigation, although getSearchNavigation can return null.
     */
    override fun setSearchNavigation(navigation: SearchNavigation) {
        sessionSettingsLocalSource.setSearchNavigation(navigation)
    }

    /**
     * Exposed as ednaInfo but stored as the source's lastEdnaUser. It is nullable in both
     * directions, so assigning null is allowed.
     */
    override var ednaInfo: EdnaInfo?
        get() = sessionSettingsLocalSource.lastEdnaUser
        set(ednaInfo) {
            sessionSettingsLocalSource.lastEdnaUser = ednaInfo
        }

    override fun clear() {
        // The session settings are cleared first, then the AB test groups, so one call wipes
        // everything this gateway owns.
        sessionSettingsLocalSource.clear()
        abTestLocalSource.clear()
    }
}
