package unnamed

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.model.api.IStreamListSettings
import ru.lorrevio.client.repository_module.common.CacheableRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * The list of live streams: kept in the local cache, refreshed and paged from the network. [cache]
 * fires each time the cached list was replaced.
 */
interface StreamListRepository : CacheableRepository {
    val cache: NoDataEventLiveData
    fun subscribe(callback: StreamCallback)
    suspend fun clear()
    fun isStreamsEnabled(): Boolean
    fun getStreams(): LiveData<List<IStream>>
    fun refresh(settings: IStreamListSettings, callback: Callbacks.ApiCallback)
    override suspend fun hasCache(): Boolean
    fun loadStreams(limit: Int): LiveData<Status<Int>>

    /** True while the last loaded page held fewer streams than the server's total. */
    fun hasMore(): Boolean
}
