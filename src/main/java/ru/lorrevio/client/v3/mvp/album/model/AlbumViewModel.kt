/*
 * Keeps a paged photo album for one anketaId and exposes the load state, the photo list and the
 * total count as observable values. Every load goes through loadPhotos, where an AtomicBoolean
 * lets only one request run at a time. Calls made while a request is running are dropped, not
 * queued. Each reply sets the state to idle or error and stores the total. It then either replaces
 * the list (refresh) or appends a page and advances offset (load more). setAnketaId must write the
 * arguments before init reads them.
 */
package ru.lorrevio.client.v3.mvp.album.model

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleInt
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import unnamed.ResultCallback
import unnamed.StateFlowBool

class AlbumViewModel(
    private val noticeController: NoticeController,
    private val photoAlbumController: PhotoAlbumController
) : BaseViewModel(),
    IAlbumViewModel {

    /**
     * anketaId is a Bundle extension backed by BundleInt with default -1. It is only reachable
     * inside with(AnketaIdHolder).
     */
    object AnketaIdHolder {
        var Bundle.anketaId by BundleInt(default = -1)
    }

    companion object {
        /**
         * Необходимо вызвать до init.
         */
        fun setAnketaId(arguments: Bundle?, anketaId: Int) {
            with(AnketaIdHolder) {
                arguments?.anketaId = anketaId
            }
        }
    }

    private val stateData = StateFlowBool<AlbumState>()
    private val photosData = StateFlowBool<ArrayList<IOmniAlbumPhoto>>()
    private val totalPhotosData = StateFlowBool<Int>()

    private val loading = AtomicBoolean(false)
    private val noticeListener = NoticeListener()

    /**
     * -1 means no id was supplied. It is still passed to the controller as a Long.
     */
    private var anketaId: Int = -1
    /**
     * Counts items requested by load-more, not items received. Two pages of 21 give 42, even if
     * the last page held fewer photos.
     */
    private var offset = 0

    override fun getTotalPhotosData(): StateFlowBool<Int> {
        return totalPhotosData
    }

    override fun getPhotosData(): StateFlowBool<ArrayList<IOmniAlbumPhoto>> {
        return photosData
    }

    override fun getAnketaId(): Int {
        return anketaId
    }

    override fun getStateData(): StateFlowBool<AlbumState> {
        return stateData
    }

    override fun getTotalPhotos(): Int {
        return totalPhotosData.getValue() ?: 0
    }

    override fun init(arguments: Bundle?) {
        anketaId = arguments?.let { with(AnketaIdHolder) { it.anketaId } } ?: -1

        stateData.setValue(AlbumState.STATE_LOADING)
        loadMore()
    }

    override fun loadMore() {
        Logger.debug(this, "Start loading data")
        loadPhotos(offset, 21, LoadType.LOAD_MORE)
    }

    override fun refresh() {
        // Reloads everything paged so far in one request. After two pages this is offset 0 with
        // limit 42, and offset itself stays unchanged.
        loadPhotos(0, offset, LoadType.REFRESH)
    }

    override fun refreshAdded(size: Int) {
        // Widens the reload to cover newly added photos. For example, 30 shown plus 2 added
        // requests 32 from offset 0.
        loadPhotos(0, (photosData.getValue()?.size ?: 0) + size, LoadType.REFRESH)
    }

    override fun hasNewPhotos(): Boolean {
        val curr = photosData.getValue()?.size
        // With no total known this is -1, which never equals a list size or null, so the method
        // returns true.
        val total = totalPhotosData.getValue() ?: -1

        return curr != total
    }

    override fun subscribeRejectedNotice() {
        noticeController.loadNotice(
            noticeId = NoticeId.PHOTO_REJECTED.id,
            needToShow = true,
            callback = noticeListener
        )
    }

    override fun subscribeModerationNotice() {
        noticeController.loadNotice(
            noticeId = NoticeId.PHOTO_ON_MODERATION.id,
            needToShow = true,
            callback = noticeListener
        )
    }

    override fun subscribePendingNotice() {
        noticeController.loadNotice(
            noticeId = NoticeId.PHOTO_ON_PENDING.id,
            needToShow = true,
            callback = noticeListener
        )
    }

    private fun loadPhotos(offset: Int, limit: Int, loadType: LoadType) {
        // Returns at once if a request is already running. The flag is cleared in every callback
        // path below.
        if (!loading.compareAndSet(false, true)) return

        photoAlbumController.getOmniAlbums(anketaId.toLong(), offset, limit, object : Callbacks.OmniAlbumCallback {
            override fun onOmniAlbumEmpty() {
                // An empty album is handled like a null reply: the state goes idle and nothing
                // else changes.
                onOmniAlbumLoaded(null)
            }

            override fun onOmniAlbumLoaded(data: IOmniAlbumList?) {
                loading.set(false)
                stateData.setValue(AlbumState.STATE_IDLE)

                if (data == null) return

                totalPhotosData.setValue(data.totalPhotos)

                // Null photos count as an empty page.
                val received = data.photos?.toMutableList() ?: emptyList()
                val curr = photosData.getValue() ?: ArrayList()

                when (loadType) {
                    // Replaces the whole list and leaves offset as it was.
                    LoadType.REFRESH -> photosData.setValue(ArrayList(received))
                    LoadType.LOAD_FIRST_TIME -> {
                        this@AlbumViewModel.offset += limit
                        curr.addAll(0, received)
                        photosData.setValue(curr)
                    }
                    LoadType.LOAD_MORE -> {
                        // Offset grows by the requested limit, so the next loadMore starts after
                        // this page.
                        this@AlbumViewModel.offset += limit
                        curr.addAll(received)
                        photosData.setValue(curr)
                    }
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loading.set(false)
                // List and offset stay unchanged, so the next loadMore asks for the same page
                // again.
                stateData.setValue(AlbumState.STATE_ERROR)
            }
        })
    }

    /**
     * Notice results are only logged on error. Successful notices need no handling here.
     */
    private class NoticeListener : ResultCallback<INotice> {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            Logger.debug(this, "Error notice shown")
        }

        override fun onSuccess(notice: INotice) {
        }
    }

    enum class AlbumState {
        STATE_LOADING,
        STATE_IDLE,
        STATE_ERROR
    }

    private enum class LoadType {
        LOAD_MORE,
        REFRESH,
        LOAD_FIRST_TIME
    }
}
