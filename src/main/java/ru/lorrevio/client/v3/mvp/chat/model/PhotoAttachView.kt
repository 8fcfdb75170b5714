package ru.lorrevio.client.v3.mvp.chat.model

import android.content.Intent
import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.v3.ui.chat.photo.AttachPhotoSelectionBridge

/**
 * The photo attach screen's view model as the screen sees it ([ChatPhotoAttachViewModel]): the
 * loaded album photos, their selection and the screen's actions.
 */
interface PhotoAttachView {

    /**
     * The photos loaded so far and whether more pages remain.
     */
    data class State(val photos: List<IPhoto>, val hasMore: Boolean)

    val photoSelectionBridge: AttachPhotoSelectionBridge
    val loadingState: LiveData<LoadingState>
    val listState: LiveData<State>
    val isSupportChat: Boolean

    fun onArguments(arguments: Intent?)
    fun onDeleteSelectedClicked()
    fun onLoadMore()
    fun onAddPhotoClicked()
    fun getAlbumId(): Long
    fun refresh()
}
