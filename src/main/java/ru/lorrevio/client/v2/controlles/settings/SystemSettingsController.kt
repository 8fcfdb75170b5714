/*
 * Loads server-side configuration (feature flags, system settings, A/B test groups, the start
 * screen) and initialises the session. Most requests follow one pattern: a network call is built
 * around an anonymous response callback and then executed. The callback writes results into the
 * session or app settings gateways before it notifies the caller's callback. Those gateways are
 * the only shared state and also serve as caches that let several methods skip the network. Only
 * the feature request re-executes itself, once, after a CSRF error, while the start screen and
 * session calls run as coroutines.
 */
package ru.lorrevio.client.v2.controlles.settings

import android.text.TextUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import ru.lorrevio.client.api.retrofit.MambaCookieManager
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.model.api.SettingType
import ru.lorrevio.client.model.api.v6.StartScreen
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IAbTestsGroup
import ru.lorrevio.client.v2.network.api.data.IAbTestsGroupList
import ru.lorrevio.client.v2.network.api.data.IFeatureList
import ru.lorrevio.client.v2.network.api.data.ISystemSettings
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.network.api.process.IApiCall
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AbTestsGroup
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.BaseController

@Singleton
class SystemSettingsController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val api6: Api6,
    private val appSettingsGateway: IAppSettingsGateway,
    private val apiFeaturesProvider: ApiFeatureProvider,
    private val promosRepo: IPromotionRepository,
    private val endpointRepository: EndpointRepository,
    private val scopes: Scopes
) : BaseController() {

    /**
     * Looks up the "s_post" cookie for the current endpoint host and returns true only when it is
     * neither null nor empty; the CSRF path in fetchFeatures uses this to decide whether a retry
     * can succeed.
     */
    fun hasCsrfToken(): Boolean {
        val csrfToken = MambaCookieManager.getInstance().getCookieValue("s_post", endpointRepository.host)
        logTrace(this, "New csrf-token found: ${!csrfToken.isNullOrEmpty()}")
        return !csrfToken.isNullOrEmpty()
    }

    /**
     * Keeps a reference to the call it answers so that it can run the call again once. The call is
     * built from this callback, so it can only be attached afterwards through setApiCall.
     */
    abstract class RepeatableCallback<ResponseDataClass> : ApiResponseCallback<ResponseDataClass>() {
        /**
         * Never reset, so after one retry every later retry() returns false for this callback
         * instance.
         */
        var retried = false
        private var apiCall: IApiCall? = null
        /**
         * Returns true only when it re-executed the stored call; it returns false when a retry
         * already happened or when no call was attached.
         */
        fun retry(): Boolean {
            var result = false
            if (!retried && apiCall != null) {
                apiCall?.execute()
                retried = true
                result = true
            }
            return result
        }

        fun setApiCall(apiCall: IApiCall?) {
            this.apiCall = apiCall
        }
    }

    /**
     * With useLocalCache, the cached list is returned synchronously without a request while less
     * than 15 minutes have passed since the session start time. For example, a session started 10
     * minutes ago gives 600000 < 900000, so the cache is used. The interval is measured from
     * session start, not from the last fetch.
     */
    fun fetchFeatures(callback: Callbacks.CheckFeaturesCallback?, useLocalCache: Boolean = true) {
        LogHelper.logVerbose(LOG_TAG, "Fetch API features... useLocalCache = $useLocalCache")
        if (useLocalCache && System.currentTimeMillis() - appSettingsGateway.sessionStartTime < UPDATE_CACHED_FEATURES_INTERVALS) {
            LogHelper.logVerbose(LOG_TAG, "It's too soon for update. Skip request.")
            callback?.onFeaturesChecked(appSettingsGateway.featureList)
            return
        }
        val featuresCallback: RepeatableCallback<IFeatureList> = object : RepeatableCallback<IFeatureList>() {
            override fun logLostNotice(notice: ApiNotice, shouldBeDelayed: Boolean) {
                dispatchNotice(notice, shouldBeDelayed)
            }

            override fun handleResponse(responseData: IFeatureList?) {
                if (responseData != null) {
                    LogHelper.logVerbose(LOG_TAG, "API features loaded: $responseData")
                    // With useLocalCache set to false the fresh list only reaches the caller and
                    // the stored list stays unchanged.
                    if (useLocalCache) {
                        appSettingsGateway.setFeatureList(responseData)
                    }
                    callback?.onFeaturesChecked(responseData)
                } else {
                    // A null body is handled as an error without an error code, so it goes to the
                    // caller as a plain error and never triggers a retry.
                    onError(null)
                }
            }

            override fun onError(error: ApiError?) {
                logDebug(this, "Can't get API features. ErrorCode: " + error?.errorCode)
                // Error code 5657 is treated as a CSRF failure. A retry is only attempted when an
                // "s_post" cookie for the current host is now present. If no token is found, the
                // callback gets the error.
                if (error != null && error.errorCode == 5657) {
                    LogHelper.logDebug(LOG_TAG, "Failed because of the CSRF")
                    val foundToken = hasCsrfToken()
                    if (foundToken) {
                        // A second 5657 on the same callback finds retried already set, so it
                        // falls through to the caller's error instead of looping.
                        if (retry()) {
                            logTrace(this, "Retry fetch features...")
                            return
                        }
                    }
                    callback?.onError(null)
                } else {
                    callback?.onError(null)
                }
            }
        }
        val call: IApiCall = networkCallsManager.getFeatures(
            apiFeaturesProvider.localFeaturesString,
            apiFeaturesProvider.detailsString,
            featuresCallback
        )
        // Must happen before execute, otherwise retry() would find no call and a CSRF failure
        // would go straight to the caller.
        featuresCallback.setApiCall(call)
        call.execute()
    }

    /**
     * Unless forceLoad is set, no request is made when country code, device locale and socket URL
     * are all non-empty. The gateway itself is then passed back as the result, so any one empty
     * value forces a network load.
     */
    fun fetchSystemSettings(forceLoad: Boolean, callback: Callbacks.FetchSystemSettingsCallback) {
        LogHelper.logVerbose(LOG_TAG, "Fetch system settings: forceLoad is $forceLoad")
        if (!forceLoad &&
            !TextUtils.isEmpty(sessionSettingsGateway.getCountryCode())
            && !TextUtils.isEmpty(sessionSettingsGateway.getDeviceLocale())
            && !TextUtils.isEmpty(sessionSettingsGateway.getSocketUrl())
        ) {
            LogHelper.logVerbose(LOG_TAG, "Settings already loaded")
            callback.onSystemSettingsFetched(sessionSettingsGateway)
            return
        }
        // The setting types listed here make up the whole request, so a value that
        // applySystemSettings reads but whose type is not listed would not be requested.
        val types: MutableList<SettingType> = ArrayList()
        types.add(SettingType.STREAMS_TV_AVAILABILITY)
        types.add(SettingType.COMET)
        types.add(SettingType.VIP_TRIAL_PROMO)
        types.add(SettingType.X3_FEATURED_PHOTO)
        types.add(SettingType.GEO_RELOCATION)
        val call = networkCallsManager.getSystemSettings(types, object : ApiResponseCallback<ISystemSettings>() {
            override fun logLostNotice(notice: ApiNotice, shouldBeDelayed: Boolean) {
                dispatchNotice(notice, shouldBeDelayed)
            }

            override fun handleResponse(responseData: ISystemSettings?) {
                applySystemSettings(responseData, callback)
            }

            override fun onError(error: ApiError?) {
                onFetchSystemSettingsError(callback)
            }
        })
        call.execute()
    }

    /**
     * Saves each returned test group under its test name. The caller's onSuccess runs on every
     * response, even a null one, and then receives null instead of the response message.
     */
    fun fetchAuthorizedAbTestGroups(authorizeTestIds: List<String>, callback: Callbacks.ApiCallback) {
        LogHelper.logVerbose(LOG_TAG, "Fetch AB Group tests for '$authorizeTestIds'...")
        val call = networkCallsManager.getAuthorizedAbTestsGroups(authorizeTestIds, object : ApiResponseCallback<IAbTestsGroupList>() {
            override fun logLostNotice(notice: ApiNotice, shouldBeDelayed: Boolean) {
                dispatchNotice(notice, shouldBeDelayed)
            }

            override fun handleResponse(responseData: IAbTestsGroupList?) {
                LogHelper.logVerbose(LOG_TAG, "On tests loaded: $responseData")
                if (responseData != null) {
                    val testGroup: List<AbTestsGroup>? = responseData.testGroup
                    if (testGroup != null) {
                        for (group in testGroup) {
                            LogHelper.logVerbose(
                                LOG_TAG, "Save test group: '" + group.testName + "'='" + group.name + "'"
                            )
                            sessionSettingsGateway.setAbTestGroup(group.testName, group.name)
                        }
                    }
                }
                callback.onSuccess(responseData?.getMessage())
            }

            override fun onError(error: ApiError?) {
                LogHelper.logDebug(LOG_TAG, "Can't get test groups.")
                callback.onError(null)
            }
        })
        call.execute()
    }

    /**
     * Reads the details string as fixed 8-character entries and returns the parsed value of the
     * first entry whose id resolves to the requested feature. It returns null when there are no
     * details or no entry matches. For example, a value part "00ff" gives 255.
     */
    fun findFeatureValue(feature: Feature): Short? {
        val details = appSettingsGateway.featureList.details ?: return null
        // Each entry is a 4-character feature id followed by a hex-encoded value
        for (detailsString in details.chunked(FEATURE_LENGTH)) {
            if (Feature.find(detailsString.substring(0, 4))?.id == feature.id) {
                return detailsString.substring(4).toShort(16)
            }
        }

        return null
    }

    /**
     * Handles a single group for the anonymous case. It is stored only when both test name and
     * group name are present, yet the caller still gets onSuccess with the group name, which may
     * be null.
     */
    fun fetchAbTestGroup(testIds: List<String>, callback: Callbacks.ApiCallback) {
        LogHelper.logVerbose(LOG_TAG, "Fetch AB Group tests for '$testIds'...")
        val call = networkCallsManager.getNonAuthorizedAbTestsGroups(testIds, object : ApiResponseCallback<IAbTestsGroup>() {
            override fun logLostNotice(notice: ApiNotice, shouldBeDelayed: Boolean) {
                dispatchNotice(notice, shouldBeDelayed)
            }

            override fun handleResponse(responseData: IAbTestsGroup?) {
                LogHelper.logVerbose(LOG_TAG, "On tests loaded: $responseData")
                if (responseData?.testName != null && responseData.name != null) {
                    LogHelper.logVerbose(
                        LOG_TAG, "Save test group: '" + responseData.testName + "'='" + responseData.name + "'"
                    )
                    sessionSettingsGateway.putAbTestGroup(responseData.testName.orEmpty(), responseData.name.orEmpty())
                }
                callback.onSuccess(responseData?.name)
            }

            override fun onError(error: ApiError?) {
                LogHelper.logDebug(LOG_TAG, "Can't get test groups.")
                callback.onError(null)
            }
        })
        call.execute()
    }

    /**
     * A stored screen is reused while less than 24 hours have passed since the stored install
     * timestamp. Each successful load overwrites that timestamp with the load time, so a screen
     * stored 23 hours ago is reused and one stored 25 hours ago is fetched again. Errors and empty
     * responses return VOTING without caching anything, so the next call tries the network again.
     */
    suspend fun getStartScreen(): ScreenType {
        LogHelper.logVerbose(LOG_TAG, "Fetch profile start screen...")
        val previousScreenType: ScreenType? = appSettingsGateway.startScreen
        val currentTimeMillis = System.currentTimeMillis()
        val cacheLifetimeMs: Long = currentTimeMillis - appSettingsGateway.getInstallTimestamp()
        if (previousScreenType != null &&
            cacheLifetimeMs < CACHE_LIFETIME_MS
        ) {
            logTraceGroup(this, TG_START_SCREEN, "using cached screen $previousScreenType, cacheLifetimeMs = $cacheLifetimeMs")
            return previousScreenType
        }
        logTraceGroup(this, TG_START_SCREEN, "load from network, cacheLifetimeMs = $cacheLifetimeMs")
        val result: ApiResult<StartScreen> = api6.getStartScreenSus()
        if (result is ApiResult.Error) {
            return ScreenType.VOTING
        }
        val startScreenData = (result as ApiResult.Success<StartScreen>).data
        if (startScreenData != null) {
            // The timestamp and the screen type are written together, so the 24-hour window always
            // starts at the load that produced the cached screen.
            appSettingsGateway.setInstallTimestamp(currentTimeMillis)
            appSettingsGateway.setScreenType(startScreenData.startScreen)
            return startScreenData.startScreen!!
        }
        return ScreenType.VOTING
    }

    /**
     * Returns immediately; the request runs in a coroutine on the main scope, and the callback is
     * invoked from that coroutine once the response is turned into a status.
     */
    fun initSession(callback: Callbacks.ApiSuccessCallback) {
        LogHelper.logVerbose(LOG_TAG, "Init session....")
        scopes.mainScope.launch {
            val response = api6.initSession()
            val status = response.toStatus(false)
            if (status.isSuccess) {
                callback.onSuccess()
            } else {
                callback.onError(null)
            }
        }
    }

    /**
     * When the stored string is empty the gateway decides. Otherwise the string is read as
     * consecutive 4-character ids, and the feature counts as enabled only if one of them maps to
     * its id. For example, a 12-character value is checked as three ids.
     */
    fun isFeatureEnabled(feature: Feature): Boolean {
        if (appSettingsGateway.getDeviceInstallDate().isEmpty()) {
            return appSettingsGateway.isFeatureEnabled(feature)
        }
        for (id in appSettingsGateway.getDeviceInstallDate().toList().chunked(4)) {
            if (Feature.stringToId(id.joinToString("")) == feature.id) {
                return true
            }
        }
        return false
    }

    /**
     * The single error path for system settings: both network failures and invalid responses end
     * here and pass no error details to the caller.
     */
    private fun onFetchSystemSettingsError(callback: Callbacks.FetchSystemSettingsCallback) {
        LogHelper.logDebug(LOG_TAG, "Error fetch system settings")
        callback.onError(null)
    }

    /**
     * A response is accepted only when both the HTTP and WebSocket comet URLs are non-empty; the
     * socket URL is stored without being checked. Every value is written to the gateway before the
     * callback runs, so the caller reads the updated settings from the gateway it receives.
     */
    private fun applySystemSettings(settings: ISystemSettings?, callback: Callbacks.FetchSystemSettingsCallback) {
        if (settings == null || TextUtils.isEmpty(settings.getCometUrls().getHttpUrl())
            || TextUtils.isEmpty(settings.getCometUrls().getWsUrl())
        ) {
            LogHelper.logDebug(LOG_TAG, "Settings are null or comet urls are empty")
            onFetchSystemSettingsError(callback)
            return
        }
        LogHelper.logVerbose(LOG_TAG, "System settings fetched")
        sessionSettingsGateway.setCometHttpUrl(settings.getCometUrls().getHttpUrl())
        sessionSettingsGateway.setCometWsUrl(settings.getCometUrls().getWsUrl())
        sessionSettingsGateway.setSocketUrl(settings.getCometUrls().getSocketUrl())
        sessionSettingsGateway.setVipTrialPromoAvailable(settings.isVipTrialPromoAvailable())
        sessionSettingsGateway.geoRelocationDistanceKm = settings.getGeoRelocation()
        promosRepo.updatePromoEndTime(settings.getFeaturedPhotoX3TimeToEnd())
        callback.onSystemSettingsFetched(sessionSettingsGateway)
    }

    companion object {
        private val LOG_TAG: String = SystemSettingsController::class.java.simpleName
        /**
         * 900000 ms is 15 minutes, the window in which fetchFeatures serves the cached list.
         */
        private const val UPDATE_CACHED_FEATURES_INTERVALS = 900000L
        /**
         * 86400000 ms is 24 hours, the lifetime of the cached start screen.
         */
        private const val CACHE_LIFETIME_MS = 86400000L
        private const val TG_START_SCREEN = "StartScreen"
        /**
         * Each feature details entry has a 4-character id followed by a 4-character hex value.
         */
        private const val FEATURE_LENGTH = 8
    }
}
