/*
 * Builds the observable stream-list state from one StreamListLiveData source, splitting it into
 * loading state, raw streams and total count. It also produces a combined list state in which
 * PromoAdapter mixes promo items into the streams. Updates from the promo mapper rebuild that
 * combined state and keep the last canLoadMore value. A network reconnect reloads the list. The
 * first load starts at the end of init.
 */
package ru.lorrevio.client.v3.mvp.stream.model

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.repository_module.stream.StreamListLiveData
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.domain.interactors.StreamListPromoStateMapper
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StreamCollection
import unnamed.StreamListRepository
import unnamed.PromoAdapter
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

class StreamListViewModel(
    private val streamListLiveData: StreamListLiveData,
    private val networkConnectionInteractor: NetworkConnectionInteractor<StreamListRepository>,
    private val streamListPromoStateMapper: StreamListPromoStateMapper,
    private val streamListRepository: StreamListRepository
) : BaseViewModel() {

    /**
     * streams holds the adapter's collection with promos mixed in. canLoadMore says whether the
     * list is shorter than the server's total count.
     */
    data class StreamListState(
        val streams: StreamCollection<IStream>,
        val canLoadMore: Boolean
    )

    /**
     * This is the loading state the screen sees: LOADING before the first emission, then the state
     * of each emission.
     */
    private val loadingState = StateFlowBool<LoadingState>()
    private val actions = NoDataEventLiveData()
    private val streams = StateFlowBool<List<IStream>>()
    private val totalCount = StateFlowBool<Int>()
    private val streamListState = StateFlowBool<StreamListState>()

    /**
     * Each callback asks the mapper's promo provider again on every call. When the provider gives
     * no source type, SourceType.UNDEFINED is used.
     */
    private val paginator = PromoAdapter<IStream>(object: PromoAdapter.Callbacks {
        override fun getPromo(type: PromoType) =
            streamListPromoStateMapper.promoProvider.providePromo(type)
        override fun getSourceType() =
            streamListPromoStateMapper.promoProvider.provideSourceType() ?: SourceType.UNDEFINED
        override fun getPromoData() =
            streamListPromoStateMapper.promoProvider.providePromoItem()
    })

    /**
     * The sources and the reconnect callback are registered first, and loadDefault() is called
     * only after them.
     */
    init {
        loadingState.setCurrentValue(LoadingState.LOADING)

        loadingState.addSource(streamListLiveData) {
            loadingState.setIfChanged(it?.state)
        }

        streams.addSource(streamListLiveData) {
            streams.setIfChanged(it.streams)
        }

        totalCount.addSource(streamListLiveData) {
            totalCount.setIfChanged(it.totalCount)
        }

        networkConnectionInteractor.setReconnectCallback {
            streamListLiveData.reload()
        }

        // canLoadMore compares the adapter's item count after setItems with totalCount. For
        // example, 20 items with a total of 50 gives true, and 50 with 50 gives false.
        streamListState.addSource(streamListLiveData) {
            paginator.setItems(it.streams)

            streamListState.postUpdate(
                StreamListState(
                    paginator.getCollection(),
                    paginator.getItems().size < it.totalCount
                )
            )
        }

        // Promo updates carry no count, so the previous canLoadMore is kept. It is false if no
        // list state has been posted yet.
        streamListState.addSource(streamListPromoStateMapper.stateLiveData) {
            paginator.setPromoState(it)

            streamListState.postUpdate(
                StreamListState(
                    paginator.getCollection(),
                    streamListState.getCurrentValue()?.canLoadMore ?: false
                )
            )
        }


        streamListLiveData.loadDefault()
    }

    /**
     * The action is dispatched before the reload starts, so observers hear about it first.
     */
    fun reload() {
        actions.dispatch()
        streamListLiveData.reload()
    }

    fun stopUpdates() {
        streamListLiveData.stopUpdates()
    }

    override fun onCleared() {
        super.onCleared()

        // This disposes the network interactor that received the reconnect callback in init.
        networkConnectionInteractor.dispose()
    }

    fun getLoadingState(): StateFlowBool<LoadingState> = loadingState
    fun getActions(): NoDataEventLiveData = actions
    fun getStreams(): StateFlowBool<List<IStream>> = streams
    fun getStreamListState(): StateFlowBool<StreamListState> = streamListState
    fun getTotalCount(): StateFlowBool<Int> = totalCount

    /**
     * hasMore() asks the repository directly and is worked out separately from canLoadMore in
     * streamListState.
     */
    fun hasMore() = streamListRepository.hasMore()
}
