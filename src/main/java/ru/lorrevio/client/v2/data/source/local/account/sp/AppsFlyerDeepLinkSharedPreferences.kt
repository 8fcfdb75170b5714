/*
 * Stores AppsFlyer deep-link attribution as one JSON string in its own preferences file and lets
 * callers observe it. saveAttribution serializes the map with Gson under a single key. The live
 * data reads that same key, uses an empty string when nothing is stored, and turns stored values
 * into AppsFlyerDeepLinkInfo through AppsFlyerDeepLinkInfoImpl.fromJson.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context

import com.google.gson.Gson

import ru.lorrevio.client.db_module.deeplink.AppsFlyerDeepLinkInfoImpl

import unnamed.AppsFlyerDeepLinkInfo
import unnamed.AppsFlyerDeepLinkStorage
import ru.lorrevio.client.core_module.utils.Scopes

class AppsFlyerDeepLinkSharedPreferences(
    context: Context,
    private val scopes: Scopes,
) : BaseSharedPreferencesSource(context, "preferences.appsflyer_deep_link"), AppsFlyerDeepLinkStorage {

    override fun saveAttribution(attribution: Map<String, String>) {
        val rawValue = Gson().toJson(attribution)
        // The key is overwritten, so each save replaces the earlier attribution rather than
        // merging with it.
        storage.putString(APPSFLYER_DEEP_LINK_ATTRIBUTION, rawValue)
    }

    override fun getAppsFlyerDeepLinkAttributionLiveData(): PreferencesFieldLiveData<String, AppsFlyerDeepLinkInfo> {
        return PreferencesFieldLiveData(
            storage = storage,
            scopes = scopes,
            prefName = APPSFLYER_DEEP_LINK_ATTRIBUTION,
            defaultValue = "",
            convertValue = { AppsFlyerDeepLinkInfoImpl.fromJson(it) }
        )
    }

    companion object {
        private const val APPSFLYER_DEEP_LINK_ATTRIBUTION = "appsflyer_deep_link_attribution"
    }

}
