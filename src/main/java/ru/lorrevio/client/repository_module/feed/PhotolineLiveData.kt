/*
 * Merges a photoline id stream, a loading flag, live push events and the repository's post stream
 * into one observable PhotolineState. Push events are not applied to the state directly. Each
 * event is passed to the repository on the IO scope, and the state changes only when the
 * repository's post stream emits. Every emitted state pairs the current posts with the latest
 * loading state and the account's user id.
 */
package ru.lorrevio.client.repository_module.feed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData

import java.util.LinkedList

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IPhotolineModifyEvent
import ru.lorrevio.client.model.api.IPhotolinePost
import ru.lorrevio.client.model.api.IPhotolineRemoveEvent
import ru.lorrevio.client.v2.network.api.data.IPhotolineId

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.repository_module.comet.CometLiveDataProvider
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.Logger
import unnamed.PhotolineRepository
import unnamed.PhotolineState
import ru.lorrevio.client.core_module.utils.Scopes

class PhotolineLiveData(
    private val cometLiveDataProvider: CometLiveDataProvider,
    private val photolineRepository: PhotolineRepository,
    private val accountGateway: AccountGateway,
    private val scopes: Scopes,
    photolineIdLiveData: PhotolineIdLiveData
) : MediatorLiveData<PhotolineState>() {

    /**
     * Set only from a SUCCESS status with non-null data; any other status keeps the previous
     * value.
     */
    private var photolineId: IPhotolineId? = null

    /**
     * Stays null until the first load finishes, and postPhotolinePosts reads null as LOADING.
     */
    private val loadingState = MediatorLiveData<LoadingState>()

    init {
        addSource(photolineIdLiveData) { status -> status?.let { applyPhotolineIdStatus(it) } }
        // Ignores the emitted value and re-emits the posts already held in this state, or an empty
        // list if there are none, so only the loading flag changes.
        addSource(loadingState) { postPhotolinePosts(value?.posts ?: emptyList()) }
        addSource(cometLiveDataProvider.getPhotolineContent(photolineIdLiveData)) {
            // Checks run in this order, so an event matching several types takes the first branch;
            // events of other types are ignored.
            when (it) {
                is IPhotolineModifyEvent -> onPhotolinePostModified(it)
                is IPhotolineRemoveEvent -> onPhotolinePostRemoved(it)
                is IPhotolinePost -> onPhotolinePostReceived(it)
            }
        }

        // Подписка на список постов фотолинии из репозитория: посты разворачиваются и публикуются
        addSource(photolineRepository.observePosts().asLiveData()) {
            postPhotolinePosts(preparePosts(it))
        }
    }

    override fun onActive() {
        super.onActive()
        // Runs on each inactive-to-active transition, so a returning observer triggers a fresh
        // load.
        loadPhotoline()
    }

    /**
     * Запрашивает фотолинию у репозитория и обновляет состояние загрузки
     */
    fun loadPhotoline() {
        scopes.ioScope.launch {
            val state = when (photolineRepository.loadPhotoline(100)) {
                is Result.Success -> LoadingState.SUCCESS
                is Result.Error -> LoadingState.ERROR
            }
            // The coroutine runs off the main thread, so postValue is used; the loadingState
            // source in init then re-emits the posts with the new state.
            loadingState.postValue(state)
        }
    }

    private fun applyPhotolineIdStatus(newPhotolineIdStatus: Status<IPhotolineId>) {
        val status = newPhotolineIdStatus.state
        when (status) {
            LoadingState.SUCCESS -> newPhotolineIdStatus.data?.apply {
                photolineId = this
            }
            else -> Unit
        }
    }

    private fun onPhotolinePostModified(modifyEvent: IPhotolineModifyEvent) {
        Logger.debug(this, "Photoline post modified: $modifyEvent")
        // Events without a post id or an original message are dropped without touching the
        // repository.
        val postId = modifyEvent.getPostId() ?: return
        val text = modifyEvent.getMessage()?.getOrig() ?: return
        scopes.ioScope.launch { photolineRepository.updatePostMessage(postId, text) }
    }

    private fun onPhotolinePostReceived(photolinePost: IPhotolinePost?) {
        Logger.debug(this, "Photoline post received: $photolinePost")
        if (photolinePost == null) return
        scopes.ioScope.launch { photolineRepository.addPost(photolinePost) }
    }

    private fun onPhotolinePostRemoved(removeEvent: IPhotolineRemoveEvent) {
        Logger.debug(this, "Photoline post removed: $removeEvent")
        val postId = removeEvent.getPostId() ?: return
        scopes.ioScope.launch { photolineRepository.removePost(postId) }
    }

    /**
     * Публикует посты вместе с текущим состоянием загрузки. Если состояние ещё неизвестно,
     * используется [LoadingState.LOADING]
     */
    private fun postPhotolinePosts(posts: List<IPhotolinePost>) {
        val loading = loadingState.value ?: LoadingState.LOADING
        // Because postValue is used, several calls before the main thread runs keep only the last
        // state.
        postValue(PhotolineState(loading, posts, accountGateway.userId))
    }

    /**
     * Разворачивает список постов фотолинии: каждый пост повторяется столько раз,
     * сколько указано в его номере
     *
     * @param posts список постов
     * @return развернутый список постов
     */
    private fun preparePosts(posts: List<IPhotolinePost>): LinkedList<IPhotolinePost> {
        val result = LinkedList<IPhotolinePost>()
        for (post in posts) {
            // A number of 3 adds three references to the same post, and zero or negative adds
            // none. The clamp stops take from throwing on a negative count.
            result.addAll(generateSequence { post }.take(post.getNumber().coerceAtLeast(0)))
        }
        return result
    }

    /**
     * Функция перезагрузки фотолинии, если она по какой-то причине завершилась неудачей
     */
    fun retryLoad() {
        // Null (no load finished yet), LOADING and SUCCESS all return here, so a retry starts only
        // after a load reported ERROR.
        if (loadingState.value != LoadingState.ERROR) return
        loadPhotoline()
    }

    companion object
}
