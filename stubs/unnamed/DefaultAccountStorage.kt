// Stand-in for VK's DefaultAccountStorage (the silent auth account store of VK's auth kit, a sign-in
// service; no registry serves it, the files name it unnamed.DefaultAccountStorage). Sign-in is not
// rebuilt: it asks no other app and finds no account.
package unnamed

import android.content.Context
import com.vk.silentauth.SilentAuthInfo

class DefaultAccountStorage(private val context: Context) : AccountStorage {

    override var infoProvider: AuthNetworkConfig = AuthNetworkConfig()

    private var apiVersion: String? = null
    private var storeType = 0
    private var extendAccessTokenData: List<ExtendAccessTokenDataItem> = emptyList()

    override fun setApiVersion(apiVersion: String) {
        this.apiVersion = apiVersion
    }

    override fun setStoreType(storeType: Int) {
        this.storeType = storeType
    }

    override fun setExtendAccessTokenData(extendAccessTokenDataItems: List<ExtendAccessTokenDataItem>) {
        extendAccessTokenData = extendAccessTokenDataItems
    }

    override fun getSilentAuthInfos(timeoutMs: Long): List<SilentAuthInfo> = emptyList()

    override fun reset() = Unit

    override fun isAvailable(): Boolean = false

    /** What one silent auth provider answered: the users it found, or the error it failed with. */
    class ResultItem(private val users: List<SilentAuthInfo>, private val error: Throwable?) {
        fun users(): List<SilentAuthInfo> = users

        fun error(): Throwable? = error
    }
}
