package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context

import com.google.gson.Gson

import ru.lorrevio.client.db_module.deeplink.AppsFlyerDeepLinkInfoImpl

import unnamed.AppsFlyerDeepLinkInfo
import unnamed.AppsFlyerDeepLinkStorage
import unnamed.BasePreferences
import ru.lorrevio.client.core_module.utils.Scopes as ScopeProvider

/**
 * Keeps the AppsFlyer deep link attribution as one JSON string in its own preferences file and
 * exposes it as live data.
 */
class AppsFlyerDeepLinkSharedPreferences(
    context: Context,
    private val scopes: ScopeProvider,
) : BasePreferences(context), AppsFlyerDeepLinkStorage {

    override val preferencesName: String
        get() = "preferences.appsflyer_deep_link"

    override fun saveAttribution(attribution: Map<String, String>) {
        val rawValue = Gson().x(attribution).toString()
        preferences.putString(APPSFLYER_DEEP_LINK_ATTRIBUTION, rawValue)
    }

    /**
     * Readers see the stored string mapped through fromJson; before anything is saved the field
     * yields the empty default, so fromJson receives an empty string.
     */
    override fun getAppsFlyerDeepLinkAttributionLiveData(): PreferencesFieldLiveData<String, AppsFlyerDeepLinkInfo> {
        return PreferencesFieldLiveData(
            sharedPreferences = preferences,
            scopeProvider = scopes,
            key = APPSFLYER_DEEP_LINK_ATTRIBUTION,
            defValue = "",
            get = { AppsFlyerDeepLinkInfoImpl.fromJson(it) }
        )
    }

    companion object {
        /**
         * Shared by the writer and the live data, so renaming it orphans values already saved.
         */
        private const val APPSFLYER_DEEP_LINK_ATTRIBUTION = "appsflyer_deep_link_attribution"
    }

}
