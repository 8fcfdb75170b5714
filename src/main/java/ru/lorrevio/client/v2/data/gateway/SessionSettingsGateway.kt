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
        return sessionSettingsLocalSource.getUserAgent()
    }

    override fun getCountryCode(): String {
        return sessionSettingsLocalSource.getCountryCode()
    }

    override fun setUserLocale(value: String) {
        sessionSettingsLocalSource.setUserLocale(value)
    }

    override fun getUserLocale(): String {
        return sessionSettingsLocalSource.getUserLocale()
    }

    override fun setDeviceName(name: String) {
        sessionSettingsLocalSource.setDeviceName(name)
    }

    override fun getDeviceName(): String {
        return sessionSettingsLocalSource.getDeviceName()
    }

    override fun setSpinnerPosition(value: Int) {
        sessionSettingsLocalSource.setSpinnerPosition(value)
    }

    override fun setApiUrl(url: String) {
        sessionSettingsLocalSource.setApiUrl(url)
    }

    override fun getApiUrl(): String {
        return sessionSettingsLocalSource.getApiUrl()
    }

    override fun setWebUrl(url: String) {
        sessionSettingsLocalSource.setWebUrl(url)
    }

    override fun getWebUrl(): String {
        return sessionSettingsLocalSource.getWebUrl()
    }

    override fun setAnalyticsEnabled(value: Boolean) {
        sessionSettingsLocalSource.setAnalyticsEnabled(value)
    }

    override fun isAnalyticsEnabled(): Boolean {
        return sessionSettingsLocalSource.isAnalyticsEnabled()
    }

    override fun setAutoLoginEnabled(value: Boolean) {
        sessionSettingsLocalSource.setAutoLoginEnabled(value)
    }

    override fun isAutoLoginEnabled(): Boolean {
        return sessionSettingsLocalSource.isAutoLoginEnabled()
    }

    override fun setDebugLogging(value: Boolean) {
        sessionSettingsLocalSource.setDebugLogging(value)
    }

    override fun isDebugLogging(): Boolean {
        return sessionSettingsLocalSource.isDebugLogging()
    }

    override fun setAutoDeleteEnabled(value: Boolean) {
        sessionSettingsLocalSource.setAutoDeleteEnabled(value)
    }

    override fun isAutoDeleteEnabled(): Boolean {
        return sessionSettingsLocalSource.isAutoDeleteEnabled()
    }

    override fun setAutoDeleteContactInDays(value: Int) {
        sessionSettingsLocalSource.setAutoDeleteContactInDays(value)
    }

    override fun getAutoDeleteContactInDays(): Int {
        return sessionSettingsLocalSource.getAutoDeleteContactInDays()
    }

    override fun setTestGroups(value: Map<Int, Int>) {
        sessionSettingsLocalSource.setTestGroups(value)
    }

    override fun getTestGroups(): Map<Int, Int> {
        return sessionSettingsLocalSource.getTestGroups()
    }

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
     * Fills the shared instance returned by PushTokenModel.getInstance() from stored values on
     * every read, so any reference previously handed out sees the overwritten fields too.
     */
    override val pushTokenModel: PushTokenModel
        get() {
            val tokenModel = PushTokenModel.getInstance()

            // Every field comes from the stored settings, so the result reflects the last save
            // rather than the current build, locale or OS.
            with(sessionSettingsLocalSource) {
                tokenModel.isRegistered = isPushEnabled()
                tokenModel.clientVersion = getAppVersionCode()
                tokenModel.language = getLanguage()
                tokenModel.osVersion = getOsVersion()
                tokenModel.token = getToken()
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

        val locale: String = LocaleUtils.getApiLanguageCode()
        LogHelper.logVerbose(logTag, "App language: $locale")

        // Build.VERSION.RELEASE is the user-visible Android release string, which is not the SDK
        // level.
        val osVersion: String = Build.VERSION.RELEASE
        LogHelper.logVerbose(logTag, "OS version: $osVersion")

        // The model is mutated in place, so the caller's object carries these values after the
        // call.
        model.clientVersion = appVersion
        // Calls getApiLanguageCode() a second time instead of reusing the locale logged above, so
        // the logged and stored values could differ if the language changes between the calls.
        model.language = LocaleUtils.getApiLanguageCode()
        model.osVersion = osVersion

        // Persisted from the model fields just set, keeping storage and model in step.
        sessionSettingsLocalSource.setAppVersionCode(model.clientVersion)
        sessionSettingsLocalSource.setLanguage(model.language)
        sessionSettingsLocalSource.setOsVersion(model.osVersion)
        // Must run last so the registration flag and token are saved along with the metadata;
        // without it only the version, language and OS are stored.
        setPushTokenRegistration(model)
    }

    /**
     * Saves only the registration flag and token; the version, language and OS are left untouched,
     * so this can be called alone when just the registration changes.
     */
    override fun setPushTokenRegistration(model: PushTokenModel) {
        LogHelper.logInfo(logTag, "Save general gcm settings...")

        sessionSettingsLocalSource.setPushEnabled(model.isRegistered)
        sessionSettingsLocalSource.setToken(model.token)
    }

    override fun setUnreadCount(value: Int) {
        sessionSettingsLocalSource.setUnreadCount(value)
    }

    override fun getUnreadCount(): Int {
        return sessionSettingsLocalSource.getUnreadCount()
    }

    override fun setLastPushTime(value: Long) {
        sessionSettingsLocalSource.setLastPushTime(value)
    }

    override fun getLastPushTime(): Long {
        return sessionSettingsLocalSource.getLastPushTime()
    }

    override fun resetSession() {
        sessionSettingsLocalSource.resetSession()
    }

    override fun isVipTrialPromoAvailable(): Boolean {
        return sessionSettingsLocalSource.isVipTrialPromoAvailable()
    }

    /**
     * Accepts null and passes it through, so the local source decides what null means.
     */
    override fun setVipTrialPromoAvailable(isAvailable: Boolean?) {
        sessionSettingsLocalSource.setVipTrialPromoAvailable(isAvailable)
    }

    override fun clearSessionData() {
        sessionSettingsLocalSource.clearSessionData()
    }

    /**
     * Not part of the interface; callers need the concrete class to reach it.
     */
    fun resetSearchFilters() {
        sessionSettingsLocalSource.resetSearchFilters()
    }

    fun clearPushSettings() {
        sessionSettingsLocalSource.clearPushSettings()
    }

    override fun setTutorialShown(value: Boolean) {
        sessionSettingsLocalSource.setTutorialShown(value)
    }

    override fun isTutorialShown(): Boolean {
        return sessionSettingsLocalSource.isTutorialShown()
    }

    override val pageIndex: Int
        get() {
            return sessionSettingsLocalSource.getPageIndex()
        }

    override fun setPageIndex(pageIndex: Int) {
        sessionSettingsLocalSource.setPageIndex(pageIndex)
    }

    override fun getPageSize(): Int {
        return sessionSettingsLocalSource.getPageSize()
    }

    override fun setPageSize(value : Int) {
        sessionSettingsLocalSource.setPageSize(value);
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
        sessionSettingsLocalSource.saveContactPagingInfo(filter, info);
    }

    fun getPhotoCropTooltipState(): PhotoCropTooltipState {
        return sessionSettingsLocalSource.getPhotoCropTooltipState();
    }

    override fun isSessionValid(): Boolean {
        return sessionSettingsLocalSource.isSessionValid();
    }

    override fun getLastSyncTime(): Long {
        return sessionSettingsLocalSource.getLastSyncTime()
    }

    override fun setLastSyncTime(value: Long) {
        sessionSettingsLocalSource.setLastSyncTime(value);
    }

    override fun getLastPingTime() : Long {
        return sessionSettingsLocalSource.getLastPingTime()
    }

    override fun getSessionTimestamp() : Long {
        return sessionSettingsLocalSource.getSessionTimestamp()
    }

    override fun setSessionTimestamp(value : Long) {
        sessionSettingsLocalSource.setSessionTimestamp(value)
    }

    override fun setSessionExpiry(value : Long) {
        sessionSettingsLocalSource.setSessionExpiry(value)
    }

    override fun getSessionExpiry() : Long {
        return sessionSettingsLocalSource.getSessionExpiry()
    }

    override fun setLastPingTime(value : Long) {
        sessionSettingsLocalSource.setLastPingTime(value)
    }

    override fun setSessionCreatedTime(time : Long) {
        sessionSettingsLocalSource.setSessionCreatedTime(time)
    }

    override fun getSessionCreatedTime() : Long {
        return sessionSettingsLocalSource.getSessionCreatedTime()
    }

    override fun setSocketUrl(url : String) {
        sessionSettingsLocalSource.setSocketUrl(url);
    }

    override fun getSocketUrl() : String {
        return sessionSettingsLocalSource.getSocketUrl();
    }

    override fun getSearchNavigation(): SearchNavigation? {
        return sessionSettingsLocalSource.getSearchNavigation()
    }

    override fun setSearchNavigation(navigation: SearchNavigation) {
        sessionSettingsLocalSource.setSearchNavigation(navigation)
    }

    /**
     * Nullable in both directions; setting null is forwarded to the local source unchanged.
     */
    override var ednaInfo: EdnaInfo?
        get() = sessionSettingsLocalSource.getEdnaInfo()
        set(ednaInfo) {
            sessionSettingsLocalSource.setEdnaInfo(ednaInfo)
        }

    override fun setNeedsRefresh(need : Boolean) {
        sessionSettingsLocalSource.setNeedsRefresh(need)
    }

    /**
     * Clears both backing stores, so A/B test groups are wiped together with session settings;
     * resetSession and clearSessionData touch only the session source.
     */
    override fun clear() {
        sessionSettingsLocalSource.clear()
        abTestLocalSource.clear()
    }
}
