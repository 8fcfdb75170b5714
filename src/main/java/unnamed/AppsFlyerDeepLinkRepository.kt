package unnamed

import androidx.lifecycle.LiveData

/**
 * Keeps the deep link that AppsFlyer reported for an install or an app open until it is handled:
 * saved from the attribution's parameters, read as live data, cleared once redirected.
 */
interface AppsFlyerDeepLinkRepository {

    fun save(attribution: Map<String, String>)

    fun getAttribution(): LiveData<AppsFlyerDeepLinkInfo?>

    fun clear()
}
