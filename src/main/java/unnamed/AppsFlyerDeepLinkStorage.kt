package unnamed

import ru.lorrevio.client.v2.data.source.local.account.sp.PreferencesFieldLiveData

/**
 * Keeps the attribution of the last AppsFlyer deep link (its parameters by name) until it is
 * handled.
 */
interface AppsFlyerDeepLinkStorage {
    fun saveAttribution(attribution: Map<String, String>)
    fun getAppsFlyerDeepLinkAttributionLiveData(): PreferencesFieldLiveData<String, AppsFlyerDeepLinkInfo>
}
