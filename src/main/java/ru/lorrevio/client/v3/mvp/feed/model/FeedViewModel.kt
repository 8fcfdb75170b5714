/*
 * Builds the feed screen's observable state from two inputs: the photoline loading stream and the
 * feed-information subscription. The photoline stream feeds three outputs: the loading state, the
 * post list, and the photoline part of an aggregated FeedState. The feed subscription adds avatar,
 * orientation and VIP data to that same FeedState. Both inputs write to the shared feedState field
 * and then post the updated snapshot. Reconnects and explicit refreshes both retry the photoline
 * load, and clearing the view model releases the connection interactor.
 */
package ru.lorrevio.client.v3.mvp.feed.model

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IPhotolinePost
import ru.lorrevio.client.model.api.graphql.feed.IFeedInformation
import ru.lorrevio.client.repository_module.feed.PhotolineLiveData
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.CombinedLiveData
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.FeedInformationListener
import unnamed.FeedQlController
import unnamed.FeedState
import unnamed.NetworkConnectionState
import unnamed.set

class FeedViewModel(private val photolineLiveData: PhotolineLiveData,
                    private val globalScreenInteractor: GlobalScreenEventInteractor,
                    private val networkConnectionInteractor: NetworkConnectionInteractor<NetworkConnectionState>,
                    feedQlController: FeedQlController) : BaseViewModel() {

    private val loadingStateLiveData: CombinedLiveData<LoadingState> = CombinedLiveData()
    private val photolinePostsLiveData: CombinedLiveData<List<IPhotolinePost>> = CombinedLiveData()

    private val feedStateLiveData: CombinedLiveData<FeedState> = CombinedLiveData()
    /**
     * Shared accumulator. Each source replaces it through a with* copy that changes only its own
     * part, so the posted value merges the latest data from both sources.
     */
    var feedState: FeedState = FeedState()


    init {
        // Seeds LOADING so observers see a loading state before the photoline emits anything.
        loadingStateLiveData.value = LoadingState.LOADING
        loadingStateLiveData.addSource(photolineLiveData) { w ->
            loadingStateLiveData.set(w?.loadingState)
        }

        // Starts with an empty list, so observers never receive a missing post list.
        photolinePostsLiveData.value = listOf()
        photolinePostsLiveData.addSource(photolineLiveData) { w ->
            feedState = feedState.withPhotolineInfo(w.photolineInfo)
            // postValue delivers on the main thread asynchronously, so several quick updates may
            // reach observers as a single, latest snapshot.
            feedStateLiveData.postValue(feedState)
            photolinePostsLiveData.set(w.posts)
        }

        feedQlController.subscribe(object : FeedInformationListener {
            override fun onFeedInformation(information: IFeedInformation?) {
                // A null payload leaves feedState unchanged and posts nothing.
                if (information != null) {
                    feedState = feedState.withFeedInformation(information.avatar, information.orientation, information.hasVip)
                    feedStateLiveData.postValue(feedState)
                }
            }

            // Errors are ignored, and feedState keeps its last feed information.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
            }

        })

        // Retries the same load as refresh whenever the connection comes back.
        networkConnectionInteractor.setOnReconnect {
            photolineLiveData.retryLoad()
        }

        // Runs once per view model instance, when it is constructed.
        globalScreenInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.FEED)
    }

    fun getFeedStateLiveData(): CombinedLiveData<FeedState> = feedStateLiveData

    fun getLoadingStateLiveData(): CombinedLiveData<LoadingState> = loadingStateLiveData

    fun getPhotolinePostsLiveData(): CombinedLiveData<List<IPhotolinePost>> = photolinePostsLiveData

    fun refresh() {
        photolineLiveData.retryLoad()
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the reconnect callback registered in init.
        networkConnectionInteractor.release()
    }

    companion object

}
