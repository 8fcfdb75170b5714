package ru.lorrevio.client.v2.data.gateway

import android.os.Build

import javax.inject.Inject
import javax.inject.Singleton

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

/**
 * Singleton gateway that forwards session settings to the local source and A/B test groups to a
 * separate source, so callers see one interface over both stores.
 */
@Singleton
class SessionSettingsGateway @Inject constructor(
        private val sessionSettingsLocalSource: ISessionSettingsLocalSource,
        private val abTestLocalSource: IAbTestLocalSource
) : ISessionSettingsGateway {

    /**
     * Holds only the log tag, computed once from the class's simple name.
     */
    private companion object {
        val logTag = SessionSettingsGateway::class.java.simpleName
    }

    /**
     * How many contacts a VIP account may start per day.
     */
    override var unreadCount: Int
        get() = sessionSettingsLocalSource.vipContactsLimit
        set(value) {
            sessionSettingsLocalSource.vipContactsLimit = value
        }

    override val socketUrl: String
        get() = sessionSettingsLocalSource.socketUrl

    override fun setSocketUrl(url: String) {
        sessionSettingsLocalSource.setSocketUrl(url)
    }

    /**
     * The comet web socket URL.
     */
    override val apiUrl: String
        get() = sessionSettingsLocalSource.uploadUrl

    override fun setApiUrl(url: String) {
        sessionSettingsLocalSource.setUploadUrl(url)
    }

    /**
     * The comet socket URL; the same setting as socketUrl.
     */
    override val webUrl: String
        get() = sessionSettingsLocalSource.socketUrl

    override fun setWebUrl(url: String) {
        sessionSettingsLocalSource.setSocketUrl(url)
    }

    override fun setCometHttpUrl(url: String) {
        sessionSettingsLocalSource.setDeviceName(url)
    }

    /**
     * When the VIP trial promo was last shown.
     */
    override var sessionTimestamp: Long
        get() = sessionSettingsLocalSource.lastVipTrialPromoShowTime
        set(value) {
            sessionSettingsLocalSource.lastVipTrialPromoShowTime = value
        }

    /**
     * Set once the call tooltip's action was clicked.
     */
    override var isPushEnabled: Boolean
        get() = sessionSettingsLocalSource.callTooltipActionClicked
        set(value) {
            sessionSettingsLocalSource.callTooltipActionClicked = value
        }

    /**
     * Set while the x3 featured photo promo banner is hidden.
     */
    override var isAnalyticsEnabled: Boolean
        get() = sessionSettingsLocalSource.x3FeaturedPhotoPromoted
        set(value) {
            sessionSettingsLocalSource.x3FeaturedPhotoPromoted = value
        }

    override val isDebugLogging: Boolean
        get() = sessionSettingsLocalSource.isLocationEnabled

    override val sessionToken: String
        get() = sessionSettingsLocalSource.installLinkId.orEmpty()

    /**
     * When the like push notice was last checked.
     */
    override var sessionExpiry: Long
        get() = sessionSettingsLocalSource.lastEncounterLikeTime
        set(value) {
            sessionSettingsLocalSource.lastEncounterLikeTime = value
        }

    /**
     * The "on"/"off" state of event notifications; "undefined" until first stored.
     */
    override val userLocale: String
        get() = sessionSettingsLocalSource.locale

    override fun setUserLocale(toString: String) {
        sessionSettingsLocalSource.setLocale(toString)
    }

    /**
     * The pending auth method reported to analytics.
     */
    override val deviceName: String
        get() = sessionSettingsLocalSource.lastMethodForAnalytics.orEmpty()

    override fun setDeviceName(name: String) {
        sessionSettingsLocalSource.setLastMethodForAnalytics(name)
    }

    override var countryCode: String
        get() = sessionSettingsLocalSource.locale
        set(value) {
            sessionSettingsLocalSource.setLocale(value)
        }

    override var deviceLocale: String
        get() = sessionSettingsLocalSource.userAgent
        set(value) {
            sessionSettingsLocalSource.setUserAgent(value)
        }

    /**
     * The "on"/"off" state of message notifications; "undefined" until first stored.
     */
    override val userAgent: String
        get() = sessionSettingsLocalSource.userAgent

    override fun setUserAgent(value: String) {
        sessionSettingsLocalSource.setUserAgent(value)
    }

    /**
     * How many times the call tooltip was shown.
     */
    override var retryCount: Int
        get() = sessionSettingsLocalSource.timesCallTooltipShowed
        set(value) {
            sessionSettingsLocalSource.timesCallTooltipShowed = value
        }

    override fun getPageIndex(): Int {
        return sessionSettingsLocalSource.getLastHomePage()
    }

    override fun setPageIndex(pageIndex: Int) {
        sessionSettingsLocalSource.setLastHomePage(pageIndex)
    }

    /**
     * Set once the super like explanation was shown.
     */
    override var isTutorialShown: Boolean
        get() = sessionSettingsLocalSource.isOnboardingShown
        set(value) {
            sessionSettingsLocalSource.isOnboardingShown = value
        }

    override fun getGroupValue(groupName: String): String {
        return abTestLocalSource.getAbTestGroup(groupName)
    }

    override fun setGroupValue(groupName: String, groupValue: String) {
        abTestLocalSource.setAbTestGroup(groupName, groupValue)
    }

    /**
     * Stores a group of a test that runs before authorization.
     */
    override fun setTestGroup(groupName: String, groupValue: String) {
        abTestLocalSource.putAbTestGroup(groupName, groupValue)
    }

    /**
     * When the support chat user was last stored.
     */
    override var lastSyncTime: Long
        get() = sessionSettingsLocalSource.ednaUserExpireTime
        set(value) {
            sessionSettingsLocalSource.ednaUserExpireTime = value
        }

    override var lastPushTime: Long
        get() = sessionSettingsLocalSource.lastNotificationTime
        set(value) {
            sessionSettingsLocalSource.lastNotificationTime = value
        }

    /**
     * Set once the reminder was processed.
     */
    override var isSessionValid: Boolean
        get() = sessionSettingsLocalSource.isPushRegistered
        set(value) {
            sessionSettingsLocalSource.isPushRegistered = value
        }

    /**
     * Marks the calls token as registered.
     */
    override fun resetSession() {
        sessionSettingsLocalSource.resetSessionCounters()
    }

    override fun clearSessionData() {
        sessionSettingsLocalSource.resetSearchFilters()
    }

    /**
     * Fills the shared instance returned by PushTokenModel.getInstance() from stored values on
     * every read, so any reference previously handed out sees the overwritten fields too.
     */
    override val pushToken: PushTokenModel
        get() {
            val tokenModel = PushTokenModel.getInstance()

            // Every field comes from the stored settings, so the result reflects the last save
            // rather than the current build, locale or OS.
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
     * Stamps the model with this build's version code, the API language code and the OS release
     * before saving, then stores the registration flag and token as well.
     */
    override fun setPushToken(model: PushTokenModel) {
        LogHelper.logInfo(logTag, "Save additional push token settings...")
        // version code of this build
        val appVersion = 824137
        LogHelper.logVerbose(logTag, "App version: $appVersion")

        val locale: String = LocaleUtils.mambaApiLangCode
        LogHelper.logVerbose(logTag, "App language: $locale")

        // Build.VERSION.RELEASE is the user-visible Android release string, which is not the SDK
        // level.
        val osVersion: String = Build.VERSION.RELEASE
        LogHelper.logVerbose(logTag, "OS version: $osVersion")

        // The model is mutated in place, so the caller's object carries these values after the
        // call.
        model.clientVersion = appVersion
        // Calls the language code a second time instead of reusing the locale logged above, so
        // the logged and stored values could differ if the language changes between the calls.
        model.locale = LocaleUtils.mambaApiLangCode
        model.osRelease = osVersion

        // Persisted from the model fields just set, keeping storage and model in step.
        sessionSettingsLocalSource.setAppVersionCode(model.clientVersion)
        sessionSettingsLocalSource.setLanguage(model.locale)
        sessionSettingsLocalSource.setOsVersion(model.osRelease)
        // Must run last so the registration flag and token are saved along with the metadata;
        // without it only the version, language and OS are stored.
        updatePushToken(model)
    }

    /**
     * Saves only the registration flag and token; the version, language and OS are left untouched,
     * so this can be called alone when just the registration changes.
     */
    override fun updatePushToken(model: PushTokenModel) {
        LogHelper.logInfo(logTag, "Save general gcm settings...")

        sessionSettingsLocalSource.isPushEnabled = model.isRegistered
        sessionSettingsLocalSource.setToken(model.token)
    }

    /**
     * Nullable in both directions; setting null is forwarded to the local source unchanged.
     */
    override var edna: EdnaInfo?
        get() = sessionSettingsLocalSource.lastEdnaUser
        set(ednaInfo) {
            sessionSettingsLocalSource.lastEdnaUser = ednaInfo
        }

    override val isVipTrialPromoAvailable: Boolean
        get() = sessionSettingsLocalSource.isVipTrialPromoAvailable

    /**
     * Null is stored as false.
     */
    override fun setVipTrialPromoAvailable(isAvailable: Boolean?) {
        sessionSettingsLocalSource.isVipTrialPromoAvailable = isAvailable ?: false
    }

    /**
     * Clears both backing stores, so A/B test groups are wiped together with session settings;
     * resetSession and clearSessionData touch only the session source.
     */
    override fun clear() {
        sessionSettingsLocalSource.clear()
        abTestLocalSource.clear()
    }

    override fun isNeedRefresh(): Boolean {
        return sessionSettingsLocalSource.isPasswordSendDialogNeed()
    }

    override fun setNeedRefresh(need: Boolean) {
        sessionSettingsLocalSource.setPasswordSendDialogNeed(need)
    }

    override var autoDeleteContactInDays: Int
        get() = sessionSettingsLocalSource.autoDeleteContactInDays
        set(value) {
            sessionSettingsLocalSource.autoDeleteContactInDays = value
        }

    override var geoRelocationDistanceKm: Int
        get() = sessionSettingsLocalSource.geoRelocationDistanceKm
        set(value) {
            sessionSettingsLocalSource.geoRelocationDistanceKm = value
        }

    override val searchNavigation: SearchNavigation?
        get() = sessionSettingsLocalSource.searchNavigation

    override fun setSearchNavigation(navigation: SearchNavigation) {
        sessionSettingsLocalSource.setSearchNavigation(navigation)
    }

    /**
     * The gift selected per category.
     */
    override var counters: Map<Int, Int>
        get() = sessionSettingsLocalSource.selectedGifts
        set(value) {
            sessionSettingsLocalSource.selectedGifts = value
        }

    /**
     * Not part of the interface; callers need the concrete class to reach it.
     */
    var adId: String?
        get() = sessionSettingsLocalSource.adId
        set(value) {
            sessionSettingsLocalSource.adId = value
        }

    /**
     * Paging info is kept per contact filter; null means nothing is stored for that filter.
     */
    fun getContactPagingInfo(filter: ContactFilter): ContactListPagingInfo? {
        return sessionSettingsLocalSource.getContactPagingInfo(filter)
    }

    /**
     * Passing null as info is allowed and is forwarded as is.
     */
    fun saveContactPagingInfo(filter: ContactFilter, info : ContactListPagingInfo?) {
        sessionSettingsLocalSource.saveContactPagingInfo(filter, info)
    }

    fun getPhotoCropTooltipState(): PhotoCropTooltipState {
        return sessionSettingsLocalSource.photoCropTooltipState
    }
}
