/*
 * Merges the repository's stored stream list with the status of the most recent load into one
 * StreamListState value. List emissions from the database and status changes both go through
 * publishState, which pairs the list being shown with the latest status state and its number.
 * loadStreams attaches each load's status LiveData to statusLiveData until that load leaves
 * LOADING. Comet stream events and repository cache events start new loads, so the list refreshes
 * without a UI call.
 */
package ru.lorrevio.client.repository_module.stream

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.model.api.IStreamsStatusEvent
import ru.lorrevio.client.model.api.StreamStatus
import ru.lorrevio.client.repository_module.comet.CometLiveDataProvider
import unnamed.Logger
import unnamed.StateFlowBool
import unnamed.StreamListRepository
import unnamed.StreamListState

class StreamListLiveData(
    private val cometLiveDataProvider: CometLiveDataProvider,
    private val streamListRepository: StreamListRepository
) : MediatorLiveData<StreamListState>() {

    companion object {
        const val DEFAULT_PAGE_SIZE = 60
        const val LOAD_MORE_BATCH_SIZE = 30
    }

    private val statusLiveData = MediatorLiveData<Status<Int>>()

    private val refreshTrigger = StateFlowBool<Any>()

    private val streamEvents = cometLiveDataProvider.provideGlobal()

    init {
        // Ignores any event that is not a stream status event, and does nothing until a first
        // state has been published.
        val onStreamEvent = Observer<Any> {
            if (it !is IStreamsStatusEvent) return@Observer
            val currentState = value ?: return@Observer
            if (it.streamStatus.status == StreamStatus.DELETED &&
                currentState.streams.any { stream -> stream.id == it.streamId }
            ) {
                // Reloads with the current size so the page keeps its length, e.g. 45 shown
                // streams means a request for 45.
                loadStreams(currentState.streams.size)
            }
            // Checked apart from the deletion case, so a publish event only causes a load while
            // the shown list is empty.
            if (currentState.streams.isEmpty() && it.streamStatus.status == StreamStatus.PUBLISHED) {
                loadStreams(DEFAULT_PAGE_SIZE)
            }
        }
        // Without this source the list changes only through explicit loads and cache events.
        if (streamListRepository.isStreamsEnabled()) {
            addSource(streamEvents, onStreamEvent)
        }
        addSource(streamListRepository.getStreams()) { publishState(it) }
        addSource(streamListRepository.cache) { reload() }
        // republishes the shown list with each new loading status
        addSource(statusLiveData) { value?.let { current -> publishState(current.streams) } }
        refreshTrigger.value = true
    }

    fun loadDefault() {
        loadStreams(value?.streams?.size ?: DEFAULT_PAGE_SIZE)
    }

    fun loadMore() {
        // With 60 streams shown this requests 90; with no state yet it requests 30.
        loadStreams((value?.streams?.size ?: 0) + LOAD_MORE_BATCH_SIZE)
    }

    fun loadStreams(count: Int = DEFAULT_PAGE_SIZE) {
        val liveData = streamListRepository.loadStreams(count)
        // Each call returns a new LiveData; its source is dropped once the status is SUCCESS or
        // ERROR, so finished loads stop feeding statusLiveData.
        statusLiveData.addSource(liveData, {
            Logger.log(this, "Current monitor status for action is $it")
            statusLiveData.value = it
            if (it.state != LoadingState.LOADING) {
                statusLiveData.removeSource(liveData)
            }
        })
    }

    private fun publishState(result: List<IStream>?) {
        // A missing status is shown as LOADING with number 0, and a null list as an empty one.
        value = StreamListState(
            statusLiveData.value?.state ?: LoadingState.LOADING,
            result ?: emptyList(),
            statusLiveData.value?.statusData ?: 0
        )
    }

    fun reload() {
        loadStreams()
    }

    /**
     * Stops following the stream events; the list then changes only by loads.
     */
    fun stopUpdates() {
        removeSource(streamEvents)
    }
}
