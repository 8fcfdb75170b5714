/*
 * Backs the stream list by fetching streams over the network, storing them through the database
 * source and exposing the stored list as LiveData. loadStreams returns a new status LiveData for
 * each call. That LiveData first holds LOADING. After the database has been replaced on the IO
 * scope it moves to SUCCESS with the total count. If the fetch fails it moves to ERROR. When
 * streams are disabled it reports SUCCESS with 0 at once and makes no request. A successful
 * refresh emits an event on the cache LiveData, and StreamListLiveData answers it with a reload.
 * Each successful load overwrites moreAvailable, which hasMore reads.
 */
package ru.lorrevio.client.repository_module.stream

import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.model.api.IStreamListSettings
import ru.lorrevio.client.v2.network.api.data.stream.IStreamList
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.StreamCallback
import unnamed.StreamListCallback
import unnamed.StreamListDbSource
import unnamed.StreamListNetworkSource
import unnamed.StreamListRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback

class StreamListRepositoryImpl(
    private val streamListDbSource: StreamListDbSource,
    private val streamListNetworkSource: StreamListNetworkSource,
    private val settingsGateway: SessionSettingsGateway,
    private val appSettingsGateway: AppSettingsGateway,
    private val scopes: Scopes
) : StreamListRepository {

    private val streamsCache = NoDataEventLiveData()

    private var moreAvailable = false

    override val cache: NoDataEventLiveData
        get() = streamsCache

    override fun subscribe(callback: StreamCallback) {
        streamListNetworkSource.subscribe(callback)
    }

    override suspend fun clear() {
        streamListDbSource.clear()
    }

    override fun isStreamsEnabled(): Boolean {
        // An explicit developer setting wins; otherwise streams are enabled only in a non-debug
        // build with session test mode on.
        return when (appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.STREAMS_ENABLED)) {
            DeveloperSettingVariant.ENABLE -> true
            DeveloperSettingVariant.DISABLE -> false
            else -> !MambaApplication.isDebug && settingsGateway.isTestMode
        }
    }

    override fun getStreams(): LiveData<List<IStream>> {
        return streamListDbSource.getAll()
    }

    override fun refresh(settings: IStreamListSettings, callback: ApiCallback) {
        streamListNetworkSource.refresh(settings, CallbackWrapper(callback, this))
    }

    /**
     * Forwards both results to the given callback; on success it also emits the cache event, after
     * the callback has run.
     */
    class CallbackWrapper(
        private val callback: ApiCallback,
        private val impl: StreamListRepositoryImpl
    ) :
        ApiCallback {

        override fun onError(error: ProcessErrorInfo?) {
            callback.onError(error)
        }

        override fun onSuccess(message: String?) {
            callback.onSuccess(message)
            impl.cache.emitEvent()
        }
    }

    override suspend fun hasCache(): Boolean {
        return streamListDbSource.count() > 0
    }

    /**
     * Always fetches from offset 0, so limit is the whole number of streams wanted, not a page
     * added to earlier ones.
     */
    override fun loadStreams(limit: Int): LiveData<Status<Int>> {
        val liveData = StateFlowBool<Status<Int>>()
        if (!isStreamsEnabled()) {
            liveData.value = Status(LoadingState.SUCCESS, 0)
        } else {
            liveData.value =
                Status(LoadingState.LOADING)
            streamListNetworkSource.fetchStreams(
                0,
                limit,
                object : StreamListCallback {
                    override fun onStreamListLoaded(streams: IStreamList) {
                        scopes.ioScope.launch {
                            // Replaces every stored row, so the database holds only this latest
                            // result and getStreams re-emits it.
                            streamListDbSource.clearAndSaveAll(streams.streams.toList())
                            // For example, 60 received of a total of 75 gives true; 75 of 75 gives
                            // false.
                            moreAvailable = streams.streams.size < streams.totalCount
                            // Moves to the main dispatcher, so observers see SUCCESS only after
                            // the database write has finished.
                            withContext(scopes.mainDispatcher) {
                                liveData.value = Status(
                                    LoadingState.SUCCESS,
                                    streams.totalCount
                                )
                            }
                        }
                    }

                    override fun onError(error: ProcessErrorInfo?) {
                        // The count stays unset here and the stored list is left as it was.
                        liveData.value = Status(LoadingState.ERROR)
                    }
                }
            )
        }
        return liveData
    }

    /**
     * Stays false until a first successful load reports fewer streams than the total.
     */
    override fun hasMore(): Boolean = moreAvailable
}
