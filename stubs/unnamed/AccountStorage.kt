// Stand-in for VK's AccountStorage (where VK's auth kit finds VK accounts for silent sign-in, a sign-in
// service; no registry serves it, the files name it unnamed.AccountStorage): only the members this
// project calls.
package unnamed

import com.vk.silentauth.SilentAuthInfo

interface AccountStorage {
    /** The network settings the storage asks other apps with. */
    var infoProvider: AuthNetworkConfig

    fun setApiVersion(apiVersion: String)

    fun setStoreType(storeType: Int)

    fun setExtendAccessTokenData(extendAccessTokenDataItems: List<ExtendAccessTokenDataItem>)

    /** The accounts found within [timeoutMs]. */
    fun getSilentAuthInfos(timeoutMs: Long): List<SilentAuthInfo>

    fun reset()

    fun isAvailable(): Boolean
}
