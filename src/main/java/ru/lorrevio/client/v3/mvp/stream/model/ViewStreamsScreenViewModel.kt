/*
 * Backs the stream viewing screen. selectStream asks StreamController for streams, and its
 * callback sets activityState to idle or error and publishes the built StreamItem list to streams.
 * setCurrentStream stores the chosen item and may switch displayType, unless StreamListRepository
 * reports streams disabled; then an actions event fires and a notice loads instead. The nullable
 * favored flag is shared by setSearchMode, updateStreamInfo and hasStreams.
 */
package ru.lorrevio.client.v3.mvp.stream.model

import ru.lorrevio.client.model.api.IStreamInfo
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.stream.IStreamList
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.StreamController
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import unnamed.StreamItem
import unnamed.StreamListCallback
import unnamed.StreamListRepository

class ViewStreamsScreenViewModel(
    private val streamController: StreamController,
    private val streamListRepository: StreamListRepository,
    private val noticeController: NoticeController
) : BaseViewModel(), IViewStreamsScreenViewModel {
    companion object {}

    enum class ViewStreamActivityState {
        STATE_LOADING, STATE_IDLE, STATE_ERROR
    }

    /**
     * Declared before the init block, which emits into it through activityState; moving init above
     * this line would make it find the field still null.
     */
    private val stateLiveData = StateFlowBool<ViewStreamActivityState>()
    private val streamsLiveData = StateFlowBool<List<StreamItem>>()
    private val messageQueue = NoDataEventLiveData()
    private val displayTypeLiveData = StateFlowBool<IViewStreamsScreenViewModel.DisplayType>()
    private var selectedStream: StreamItem? = null
    /**
     * Three-state: null means unknown, so updateStreamInfo may fill it, while setSearchMode
     * overwrites it directly.
     */
    private var favored: Boolean? = null

    init {
        activityState.emit(ViewStreamActivityState.STATE_LOADING)
    }
    
    override val activityState: StateFlowBool<ViewStreamActivityState>
        get() = stateLiveData

    override val streams: StateFlowBool<List<StreamItem>>
        get() = streamsLiveData

    override val actions: NoDataEventLiveData
        get() = messageQueue

    override val displayType: StateFlowBool<IViewStreamsScreenViewModel.DisplayType>
        get() = displayTypeLiveData

    override val currentStream: StreamItem?
        get() = selectedStream

    /**
     * True only when favored is exactly true; false and null both give false.
     */
    override fun hasStreams(): Boolean {
        return favored == true
    }

    /**
     * Always passes 0 and 30; startFrom is carried into the callback, where it decides whether
     * ignored streams are kept and a placeholder may be added.
     */
    override fun selectStream(startFrom: Int?) {
        streamController.getStreams(0, 30, createStreamCallback(startFrom))
    }

    override fun setSearchMode(searchMode: Boolean) {
        this.favored = searchMode
    }

    /**
     * False when no stream is selected, since the null-safe access yields null.
     */
    override fun canLoadMore(): Boolean {
        return currentStream?.accessType == StreamAccessType.PRIVATE
    }

    override fun setCurrentStream(stream: StreamItem, updateDisplayType: Boolean) {
        // When streams are disabled, the selection and display type stay unchanged, and
        // NoticeCallback ignores the notice result.
        if (!streamListRepository.isStreamsEnabled()) {
            actions.postEvent()
            noticeController.loadNotice(NoticeId.STREAMS_DISABLED.id, true, NoticeCallback())
            return
        }
        selectedStream = stream
        if (updateDisplayType) {
            displayType.dispatch(
                    when(stream.accessType) {
                        StreamAccessType.PRIVATE -> IViewStreamsScreenViewModel.DisplayType.SINGLE
                        else -> IViewStreamsScreenViewModel.DisplayType.PAGER
                    }
            )
        }
    }

    override fun updateStreamInfo(info: IStreamInfo?) {
        // A null info resets favored so that the next non-null info can set it again; otherwise
        // only the first info after a reset is taken.
        if (info == null) {
            this.favored = null
            return
        }
        if (favored == null) {
            favored = info.isFavored()
        }
    }

    private fun createStreamCallback(id: Int?): StreamListCallback {
        return object : StreamListCallback {
            override fun onStreamListLoaded(streams: IStreamList) {
                // Idle is emitted before the list; on error only the state changes, so streams
                // keeps its previous value.
                this@ViewStreamsScreenViewModel.activityState.emit(ViewStreamActivityState.STATE_IDLE)
                this@ViewStreamsScreenViewModel.streams.emit(buildStreamList(streams.getStreams(), id))
            }

            override fun onError(error: ProcessErrorInfo?) {
                this@ViewStreamsScreenViewModel.activityState.emit(ViewStreamActivityState.STATE_ERROR)
            }
        }
    }

    /**
     * Every item built here is PUBLIC, so setCurrentStream on one of them picks PAGER. Example:
     * streams with ids 5 and 7 and id 9 give items 9, 5, 7; with id 7 they give 5, 7.
     */
    private fun buildStreamList(list: List<IStreamInfo>, id: Int?): List<StreamItem> {
        val filteredList = if (id == null) {
            list.filter {
                !it.isIgnored()
            }
        } else {
            list
        }
        val streams = filteredList.map {
            StreamItem(
                    accessType = StreamAccessType.PUBLIC,
                    streamId = it.id,
                    photoUrl = it.getBackgroundUrl()
            )
        }.toMutableList()
        if (id == null) {
            return streams
        }
        val added = list.findLast {
            it.id == id
        }

        // The placeholder has only the id and no photo URL, and index 0 puts the requested stream
        // first in the list.
        if (added == null) {
            streams.add(
                    0,
                    StreamItem(
                            accessType = StreamAccessType.PUBLIC,
                            streamId = id
                    )
            )
        }
        return streams
    }

}
