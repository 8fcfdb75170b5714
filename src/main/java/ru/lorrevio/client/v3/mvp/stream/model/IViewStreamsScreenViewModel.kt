/*
 * Describes what the stream-viewing screen reads from its view model: the shown stream, the
 * display mode, the stream list, the activity state and one-shot actions. It also declares the
 * calls that change the selection, the search mode and the loading of more streams.
 */
package ru.lorrevio.client.v3.mvp.stream.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.IStreamInfo
import unnamed.StreamItem
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

interface IViewStreamsScreenViewModel {
    enum class DisplayType {
        PAGER, SINGLE
    }

    /**
     * показанный на экране стрим
     */
    val currentStream: StreamItem?
    val displayType: LiveData<DisplayType>
    val streams: LiveData<List<StreamItem>>
    val activityState: LiveData<ViewStreamsScreenViewModel.ViewStreamActivityState>
    val actions: NoDataEventLiveData

    fun hasStreams(): Boolean
    /**
     * canLoadMoreStreams defaults to true when callers leave it out.
     */
    fun setCurrentStream(stream: StreamItem, canLoadMoreStreams: Boolean = true)
    fun updateStreamInfo(streamInfo: IStreamInfo?)
    fun selectStream(id: Int?)
    fun setSearchMode(enabled: Boolean)
    fun canLoadMore(): Boolean
}
