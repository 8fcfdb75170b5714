/*
 * Defines the contract between the encounters screen and its view model. The screen observes
 * LiveData streams for the screen state, the loading flag, the card list, votes, complaint causes,
 * incognito mode and payload-free notice, visibility and location events. It reports user actions,
 * connection changes and lifecycle steps back through the on* callbacks, and it reads back
 * synchronous snapshots such as the card count and the search parameters. The nested State enum
 * names the screen phases and marks which of them count as errors.
 */
package ru.lorrevio.client.v3.mvp.encounters.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v3.ui.encounters.adapter.item.EncounterItem
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.CardsInteractor
import unnamed.FilterInteractor
import unnamed.Notice

/**
 * The implementation owns every stream returned here, and the view only observes them.
 */
interface IEncountersViewModel {

    fun getState(): LiveData<State>

    fun getNavigationEvent(): LiveData<Unit>

    fun getSwipeEvent(): LiveData<Unit>

    fun getLoadingLiveData(): LiveData<Boolean>

    fun getCardItemsLiveData(): LiveData<List<EncounterItem>>

    fun getVoteLiveData(): LiveData<IVote>

    fun getCardsInteractor(): CardsInteractor

    fun getFilterInteractor(): FilterInteractor

    /**
     * Event streams without a payload, so observers react only to the fact that something fired.
     */
    fun getNoticeLiveData(): NoDataEventLiveData

    fun getVisibilityLiveData(): NoDataEventLiveData

    fun getLocationLiveData(): NoDataEventLiveData

    fun getComplaintCausesLiveData(): LiveData<IComplaintCausesList>

    fun showNotice(notice: Notice)

    fun hideNotice(notice: Notice)

    fun getIncognitoStateLiveData(): LiveData<Boolean>

    fun onCardClicked(cardItem: EncounterItem)

    fun onCardLongClicked(cardItem: EncounterItem)

    /**
     * Gets the position of the scrolled card in the list from getCardItemsLiveData.
     */
    fun onScrolled(position: Int)

    fun disableIncognito()

    fun onAvatarChanged(hasAvatar: Boolean)

    fun onPhotoClicked(photoId: Long)

    fun onUserClicked(userId: Int)

    fun onPhotoRemoved(photoId: Long)

    /**
     * A synchronous check, separate from the observed state stream.
     */
    fun isEncountersEnabled(): Boolean

    fun onConnectionChanged(isConnected: Boolean)

    fun onRefresh()

    fun onRetry()

    fun onLoadMore()

    fun onLocationPermissionGranted()

    fun onNoLocation()

    fun onLocationSettingsOpened()

    fun onResumeScreen()

    fun onPause()

    fun onStop()

    fun setFilterType(searchType: Int)

    fun getSearchParams(): EncountersSearchState

    fun setGeoBlock(geoBlock: GeoBlock)

    fun getCardsCount(): Int

    fun isLoading(): Boolean

    fun showError(errorType: CardErrorType)

    /**
     * Screen phases emitted by getState, from INIT through loading or location handling to IDLE or
     * one of the error outcomes.
     */
    enum class State {
        INIT,
        LOCATION_NEEDED,
        LOADING,
        IDLE,
        ERROR_LIMIT_REACHED,
        ERROR_EXCEED_BY_NON_VIP,
        ERROR_EMPTY_RESULTS,
        ERROR;

        // Only ERROR_LIMIT_REACHED and ERROR_EXCEED_BY_NON_VIP return true. ERROR_EMPTY_RESULTS,
        // ERROR and every other state return false, so code that branches on this flag treats them
        // as non-error states.
        val isErrorState: Boolean
            get() = when (this) {
                ERROR_LIMIT_REACHED, ERROR_EXCEED_BY_NON_VIP -> true
                else -> false
            }
    }
}
