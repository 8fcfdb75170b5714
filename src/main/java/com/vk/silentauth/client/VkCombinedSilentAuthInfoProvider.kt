/*
 * Presents a list of AccountStorage providers as a single AccountStorage. Setters and reset are
 * forwarded to every provider in list order, and isAvailable is true if any provider is available.
 * getSilentAuthInfos asks the providers one after another and joins their results. All providers
 * share one timeout budget.
 */
package com.vk.silentauth.client

import android.os.SystemClock
import com.vk.silentauth.SilentAuthInfo
import unnamed.AccountStorage
import unnamed.AuthNetworkConfig
import unnamed.ExtendAccessTokenDataItem

class VkCombinedSilentAuthInfoProvider(
    val providers: List<AccountStorage>
) : AccountStorage {

    override var infoProvider: AuthNetworkConfig =
        AuthNetworkConfig.Combined(providers.map { it.infoProvider })

    override fun setApiVersion(apiVersion: String) = forEachProvider { it.setApiVersion(apiVersion) }

    override fun setStoreType(storeType: Int) = forEachProvider { it.setStoreType(storeType) }

    override fun setExtendAccessTokenData(extendAccessTokenDataItems: List<ExtendAccessTokenDataItem>) =
        forEachProvider { it.setExtendAccessTokenData(extendAccessTokenDataItems) }

    override fun getSilentAuthInfos(timeoutMs: Long): List<SilentAuthInfo> {
        val startUptimeMs = SystemClock.elapsedRealtime()
        val items = mutableListOf<SilentAuthInfo>()
        for (provider in providers) {
            // Каждый следующий сервис получает не полный timeout, а только остаток бюджета.
            val remaining = maxOf(0L, timeoutMs - (SystemClock.elapsedRealtime() - startUptimeMs))
            // E.g. with timeoutMs 1000 and a first provider taking 700 ms, the second gets 300.
            // Once the budget is spent, the remaining providers are still called, with 0 rather
            // than a negative value.
            items += provider.getSilentAuthInfos(remaining)
        }
        return items
    }

    override fun reset() = forEachProvider { it.reset() }

    /**
     * An empty provider list yields false.
     */
    override fun isAvailable(): Boolean = providers.any { it.isAvailable() }

    fun forEachProvider(f: (AccountStorage) -> Unit) = providers.forEach(f)
}
