package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IStreamUserProfileFull
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.network.api.data.stream.IStreamViewers
import ru.lorrevio.client.v3.domain.controller.StreamController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Viewers of one stream, loaded page by page through [StreamController]; [viewersPage] always
 * holds every viewer loaded so far and whether the server has more.
 */
class StreamViewersViewModel @Inject constructor(
    private val streamController: StreamController,
    private val accountGateway: AccountGateway,
) : BaseViewModel() {

    class ViewersPage(val viewers: List<IStreamUserProfileFull>, val hasMore: Boolean)

    private val loadingStateData = MutableLiveData<LoadingState>()
    private val viewersPageData = MutableLiveData<ViewersPage>()
    private val loaded = ArrayList<IStreamUserProfileFull>()
    private var streamId = 0
    private var nextPage = FIRST_PAGE
    private var loading = false
    private var generation = 0

    val loadingState: LiveData<LoadingState> get() = loadingStateData
    val viewersPage: LiveData<ViewersPage> get() = viewersPageData

    /** The signed-in user, who is among the viewers and has no profile to open. */
    val currentProfileId: Long get() = accountGateway.userId

    /** Starts loading the first page; a second call for the same stream does nothing. */
    fun setStreamId(streamId: Int) {
        if (this.streamId == streamId && viewersPageData.value != null) return
        this.streamId = streamId
        retry()
    }

    fun retry() {
        generation++
        loading = false
        loaded.clear()
        nextPage = FIRST_PAGE
        loadingStateData.value = LoadingState.LOADING
        loadPage()
    }

    fun loadMore() {
        if (viewersPageData.value?.hasMore == true) loadPage()
    }

    private fun loadPage() {
        if (loading) return
        loading = true
        val request = generation
        streamController.getStreamViewers(streamId, nextPage, PAGE_SIZE, object : ViewersCallback {
            override fun onViewersLoaded(viewers: IStreamViewers) {
                if (request != generation) return
                loading = false
                loaded.addAll(viewers.viewers)
                nextPage++
                viewersPageData.value = ViewersPage(ArrayList(loaded), loaded.size < viewers.total)
                loadingStateData.value = LoadingState.SUCCESS
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                if (request != generation) return
                loading = false
                // A failed first page shows the error page; a failed next page keeps the list.
                if (loaded.isEmpty()) loadingStateData.value = LoadingState.ERROR
            }
        })
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }
}
