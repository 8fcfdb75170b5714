/*
 * Drives the encounters card screen. It reads saved preferences from the repository, chooses a
 * near-me or plain load based on permission, location services and the last known position, and
 * writes results into an EncountersStore that the cards injector reads from. Repository flows are
 * wired in the constructor: each encounters emission replaces the store contents and reloads the
 * cards, and each count emission fires a one-shot event. Like and dislike results decide whether
 * more cards are fetched, which error state is set and which notices appear. The screen state
 * lives in a StateFlowBool and is posted only when it changes.
 */
package ru.lorrevio.client.v3.mvp.encounters.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.encounters.EncountersRepository.ResultType
import ru.lorrevio.client.core_module.encounters.EncountersRepository.VoteResult
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor
import ru.lorrevio.client.v3.ui.encounters.adapter.item.EncounterItem
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.Advertising.AdvertisingItems
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.ResultCallback
import unnamed.CardsDataSource
import unnamed.CardsInjector
import ru.lorrevio.client.core_module.encounters.EncountersItem
import unnamed.EncountersStore
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.FilterInteractor
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController
import ru.lorrevio.client.android.Permissions
import unnamed.Logger
import unnamed.Notice
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.android.PermissionsProvider
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.SettingChangeCallback
import unnamed.StateFlowBool

class EncountersViewModel(
    private val geoLocationController: GeoLocationController,
    private val permissionsProvider: PermissionsProvider,
    private val appSettingsGateway: AppSettingsGateway,
    private val sessionSettingsGateway: SessionSettingsGateway,
    private val accountGateway: AccountGateway,
    private val encountersRepository: EncountersRepository,
    private val advertisingInteractor: AdvertisingInteractor,
    private val cardsInjector: CardsInjector,
    private val noticeRepository: UniNoticeRepository,
    private val settingsController: SettingsController,
    private val complaintInteractor: ComplaintInteractor,
    private val registrationRepository: RegistrationRepository
) : BaseViewModel(), IEncountersViewModel {

    /**
     * Written only by onScrolled and returned by getCardsCount.
     */
    private var recipientId = 0
    /**
     * Preferences of the most recent load, null until the first one. getEncounters compares
     * against it to tell a refresh from a next page, and loadMore and disableNearMeAndRefresh
     * reuse it.
     */
    private var lastPreferences: EncountersRepository.Preferences? = null
    /**
     * Set when near-me was requested but no last location was stored, so that load ran with the
     * near-me filter removed.
     */
    private var nearMePending = false
    /**
     * Raised by onPause and read-and-cleared by isLoading.
     */
    private var refreshRequested = false
    /**
     * Stays -1 until onUserClicked runs. setFilterType sends the complaint for whatever id is
     * stored here, so a click must come before a complaint type is chosen.
     */
    private var complaintUserId = -1
    /**
     * Detaches the forever observer added in observeNearMeAdvertising. It is called before a new
     * observer is added and again in onCleared.
     */
    private var advertisingCleanup: (() -> Unit)? = null

    companion object {}

    private val encountersStore: EncountersStore = EncountersStore()
    private val likeAfterDislikeEvent = EventLiveData<Unit>()
    private val every10Like = EventLiveData<Unit>()
    /**
     * Same instance as encountersStore, exposed through getCardsInteractor. The init block also
     * hands it to the cards injector.
     */
    private val cardsDataSource: CardsDataSource = encountersStore
    /**
     * Starts at INIT. setState moves it to LOADING, IDLE, the error states or LOCATION_NEEDED.
     */
    private val stateFlow: StateFlowBool<IEncountersViewModel.State> =
        StateFlowBool(IEncountersViewModel.State.INIT)
    private val voteResult = EventLiveData<IVote>()
    private val eventSink = NoDataEventLiveData()
    private val cardItems = cardsInjector.cardItems()
    private val incognitoEnabled = EventLiveData<Boolean>()
    private val complaintCauses = complaintInteractor.complaintCauses()
    private val complaintEvents = complaintInteractor.complaintEvents()
    private val votedStatus = EventLiveData<Boolean>()
    private val cardsHolder = EncountersSearchState()
    private val featuredPhotos = FilterInteractor()
    private val toastEvents = registrationRepository.toastEvents()


    /**
     * The count sources and the encounters collector are wired before refreshAll starts the first
     * load. Each count emission posts Unit, and the emitted value itself is ignored.
     */
    init {
        val newCountFlow = encountersRepository.getNewCountFlow().asLiveData()
        likeAfterDislikeEvent.addSource(newCountFlow) {
            likeAfterDislikeEvent.postValue(Unit)
        }
        val votesCountFlow = encountersRepository.getVotesCountFlow().asLiveData()
        every10Like.addSource(votesCountFlow) {
            every10Like.postValue(Unit)
        }
        // The injector builds its card list from the store that onEncountersLoaded fills.
        cardsInjector.setCardsDataSource(encountersStore)

        // Collected in viewModelScope, so collection stops when the view model is cleared.
        encountersRepository.getEncountersFlow()
            .onEach {
                onEncountersLoaded(it)
            }
            .launchIn(viewModelScope)

        refreshAll()
    }

    override fun getSearchParams(): EncountersSearchState = cardsHolder

    override fun isEncountersEnabled(): Boolean = cardsInjector.isEnabled()

    override fun setGeoBlock(geoBlock: GeoBlock) {
        cardsInjector.setGeoBlock(geoBlock)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Acts only on a real change, so repeated reports of the same connectivity do not reload
        // the cards.
        if (cardsInjector.isConnected() != isConnected) {
            cardsInjector.setConnected(isConnected)
            cardsInjector.reload()
        }
    }

    override fun getLocationLiveData(): NoDataEventLiveData = eventSink

    override fun onCardClicked(cardItem: EncounterItem) {
        cardsInjector.click(cardItem)
    }

    override fun getCardsCount(): Int = recipientId

    private fun sendLocationEvent() {
        eventSink.tick()
    }

    override fun showError(type: CardErrorType) {
        if (cardsInjector.errorType() == type) return //Prevent double error
        cardsInjector.setErrorType(type)
        cardsInjector.reload()
    }

    override fun onUserClicked(userId: Int) {
        // Kept for setFilterType, which sends the complaint once the user picks a cause.
        complaintUserId = userId
        complaintInteractor.report(userId, ComplaintType.ENCOUNTERS)
    }

    /**
     * Duplicate states are dropped, so observers see each transition once. postValue lets
     * coroutines and callbacks call this from any thread.
     */
    private fun setState(state: IEncountersViewModel.State) {
        if (state == getState().value) {
            return
        }
        Logger.log(this, "Change state from ${getState().value} to $state")
        getState().postValue(state)
    }

    override fun getCardsInteractor(): CardsDataSource = cardsDataSource


    /**
     * Sends a location tick when the card count is 1 or a multiple of 10, e.g. 1, 10 or 20 but not
     * 9. A count of 0 also matches, because 0 % 10 == 0.
     */
    private fun refreshIfCardCountMatches() {
        if (getCardCount() == 1 || getCardCount() % 10 == 0) {
            sendLocationEvent()
        }
    }

    /**
     * At exactly 6 unvoted cards it prefetches without changing state. At 0 or below the deck is
     * empty, so it shows LOADING first. Counts 1 to 5 and above 6 do nothing. For example 7 does
     * nothing, 6 calls loadMore, and 0 sets LOADING and then calls loadMore.
     */
    private fun checkNeedLoadMore(cardsRemaining: Int) {
        Logger.log(this, "checkNeedLoadMore cardsRemaining=$cardsRemaining")
        if (cardsRemaining == 6
            || cardsRemaining <= 0
        ) {
            if (cardsRemaining <= 0) {
                setState(IEncountersViewModel.State.LOADING)
            }
            loadMore()
        }
    }

    override fun getFilterInteractor(): FilterInteractor = featuredPhotos

    /**
     * Offers the like-push notice when the like push setting is "off" and either no time was ever
     * stored (0L) or more than an hour has passed. For example, a last time 30 minutes ago is
     * skipped and 61 minutes ago is shown.
     */
    private fun checkNotificationsSettings() {
        val enablePushNotificationState = sessionSettingsGateway.getLikePushSetting()
        val shouldShow: Boolean = Calendar.getInstance().time.run {
            (time - sessionSettingsGateway.lastEncounterLikeTime) > TimeUnit.HOURS.toMillis(1)
        }
        val isNotificationDisabled = enablePushNotificationState == "off"

        if ((sessionSettingsGateway.lastEncounterLikeTime == 0L || shouldShow) && isNotificationDisabled) {

            // The timestamp is stored before the notice is requested, so this check stays quiet
            // for the next hour even if no notice id exists. The callback stamps it again.
            sessionSettingsGateway.lastEncounterLikeTime = System.currentTimeMillis()
            NoticeId.NEED_TO_ENABLE_LIKE_PUSH_NOTIFICATIONS.id?.run {
                noticeRepository.showNotice(this, null) {
                    sessionSettingsGateway.lastEncounterLikeTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onStop() {
        // Shows the UNKNOWN error card. showError ignores this if that type is already set.
        showError(CardErrorType.UNKNOWN)
    }

    override fun onRefresh() {
        cardsInjector.setFeaturePhotoVisible(true)
    }

    /**
     * A load counts as a refresh when the preferences differ from the previous ones, and always on
     * the first call while lastPreferences is null. A refresh clears the injector's cards before
     * loading. Success resets the search params and sets IDLE, and any other result goes to
     * handleLoadError.
     */
    private suspend fun getEncounters(
        preferences: EncountersRepository.Preferences,
        location: EncountersRepository.Location? = null
    ) {
        val isRefresh = lastPreferences != preferences
        Logger.log(this, "getEncounters isRefresh=$isRefresh")
        lastPreferences = preferences
        if (isRefresh) {
            cardsInjector.clear()
        }
        val result = encountersRepository.loadEncounters(preferences, isRefresh, location)
        Logger.log(this, "On encounters loaded")

        if (result == ResultType.SUCCESS) {
            getSearchParams().reset()
            setState(IEncountersViewModel.State.IDLE)

        } else {
            handleLoadError(result)
        }
    }

    override fun getNewCountFlow(): EventLiveData<Unit> = likeAfterDislikeEvent

    override fun showNotice(notice: Notice) {
        cardsInjector.addNotice(notice)
        cardsInjector.reload()
    }

    override fun hideNotice(notice: Notice) {
        cardsInjector.removeNotice(notice)
        cardsInjector.reload()
    }


    override fun getCardCount(): Int = cardsInjector.count()

    override fun getComplaintCausesLiveData(): EventLiveData<IComplaintCausesList> = complaintCauses

    override fun onLocationPermissionGranted() {
        cardsInjector.onLocationPermissionGranted()
    }

    override fun getVisibilityLiveData(): EventLiveData<Boolean> = incognitoEnabled

    override fun getLoadingLiveData(): EventLiveData<Boolean> = votedStatus

    override fun getVoteLiveData(): EventLiveData<IVote> = voteResult

    override fun getCardsCountLiveData(): EventLiveData<Unit> = every10Like

    override fun disableNearMeAndRefresh() {
        Logger.log(this, "disableNearMeAndRefresh")
        // Nothing happens before the first load has stored preferences.
        val preferences = lastPreferences ?: return
        viewModelScope.launch {
            val filtersWithoutNearMe = preferences.copy(isNearMe = false)
            setState(IEncountersViewModel.State.LOADING)
            val savePreferences = encountersRepository.savePreferences(filtersWithoutNearMe)
            // On SUCCESS it reloads with the copy that has near-me turned off. On ERROR the state
            // becomes ERROR. Any other LoadingState leaves the state at LOADING.
            when (savePreferences) {
                LoadingState.SUCCESS -> loadEncounters(filtersWithoutNearMe)
                LoadingState.ERROR -> setState(IEncountersViewModel.State.ERROR)
                else -> {
                }
            }
        }
    }

    override fun getState(): StateFlowBool<IEncountersViewModel.State> = stateFlow

    override fun loadMore() {
        Logger.log(this, "loadMore")
        // Reuses the last filters when present; otherwise it fetches the saved preferences first.
        if (lastPreferences != null) {
            loadEncounters(lastPreferences!!)
        } else {
            refreshEncounters()
        }
    }

    /**
     * Resets the injector, starts a fresh preferences load, subscribes to advertising again and
     * rechecks feature photos. This same sequence runs from init.
     */
    override fun refreshAll() {
        Logger.log(this, "refreshAll")
        setState(IEncountersViewModel.State.LOADING)
        cardsInjector.reset()
        refreshEncounters()
        observeNearMeAdvertising()
        updateFeaturePhotos()
    }


    /**
     * Near-me needs the permissions and location services. Without permissions, the near-me filter
     * is turned off and saved through disableNearMeAndRefresh. With location services off, the
     * state becomes LOCATION_NEEDED. Both branches store the preferences first, so the later calls
     * have filters to reuse.
     */
    private fun loadEncounters(preferences: EncountersRepository.Preferences) {
        Logger.log(this, "loadEncounters $preferences")

        // Null when no last location is stored. The near-me branch below then falls back to a
        // plain load.
        val userLocation = appSettingsGateway.getLastLocation()?.run {
            EncountersRepository.Location(latitude, longitude)
        }

        if (preferences.isNearMe) {
            if (!permissionsProvider.isGranted(Permissions.required())) {
                lastPreferences = preferences
                Logger.log(this, "isNearMe enabled, permissions not granted.")
                disableNearMeAndRefresh()
                return
            }
            if (!geoLocationController.isLocationEnabled()) {
                lastPreferences = preferences
                Logger.log(this, "isNearMe enabled, location disabled.")
                setState(IEncountersViewModel.State.LOCATION_NEEDED)
                return
            }
        }

        viewModelScope.launch {

            // Only near-me with a known position sends coordinates.
            if (preferences.isNearMe && userLocation != null) {
                getEncounters(preferences, userLocation)
                return@launch
            }
            var preferencesWithoutNearMe = preferences
            // Near-me without a stored position loads with isNearMe set to false and no location.
            // getEncounters then records these stripped preferences as lastPreferences.
            if (preferences.isNearMe) {
                nearMePending = true
                preferencesWithoutNearMe = preferences.copy(isNearMe = false)
            }
            getEncounters(preferencesWithoutNearMe)
        }
    }

    private fun onEncountersLoaded(encounters: List<EncountersItem>) {
        // While an error state is shown, an empty list is ignored so the error screen is not
        // replaced by an empty deck. A null state counts as not an error.
        if (encounters.isEmpty() && getState().value?.isErrorState == true) {
            return
        }
        encountersStore.setEncounters(encounters)
        cardsInjector.reload()
    }

    override fun disableIncognito() {
        // Only success updates the stored account flag, refreshes the account cards and posts
        // true. Errors are only logged.
        settingsController.disableIncognito(object : SettingChangeCallback {
            override fun onSuccess() {
                applyIncognitoMode(false)
                getVisibilityLiveData().postValue(true)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.log(this, "Error while disabling incognito")
            }
        })
    }

    private fun applyIncognitoMode(isIncognito: Boolean) {
        accountGateway.setIncognito(isIncognito)
        cardsInjector.updateAccountCards()
    }

    /**
     * Four result types map to screen states. The vote and photo errors are only logged and leave
     * the state unchanged, and SUCCESS falls into the empty else branch.
     */
    private fun handleLoadError(result: ResultType) {
        when (result) {
            ResultType.COMMON_ERROR -> {
                setState(IEncountersViewModel.State.ERROR)
            }
            ResultType.ERROR_EMPTY_RESULTS -> {
                setState(IEncountersViewModel.State.ERROR_EMPTY_RESULTS)
            }
            ResultType.ERROR_EXCEED_BY_NON_VIP -> {
                setState(IEncountersViewModel.State.ERROR_EXCEED_BY_NON_VIP)
            }
            ResultType.ERROR_LIMIT_REACHED -> {
                setState(IEncountersViewModel.State.ERROR_LIMIT_REACHED)
            }
            ResultType.ERROR_DOUBLE_VOTE -> {
                Logger.log(this, "error: double vote detected")
            }
            ResultType.ERROR_PHOTO_NOT_FOUND -> {
                Logger.log(this, "error: photo not found")
            }
            ResultType.ERROR_PHOTO -> {
                Logger.log(this, "error: incorrect photo")
            }
            ResultType.ERROR_ADVANCED_FILTERS_RESTRICTED -> {
                Logger.log(this, "error: advanced filters restricted")
            }
            else -> {
            }
        }
    }

    /**
     * A successful vote posts the vote only when it is present. The remaining unvoted count is
     * checked on every result, including errors, so an empty deck still triggers loadMore.
     */
    private fun processVoteResult(result: VoteResult) {
        Logger.log(this, "processVoteResult result=$result")
        when (result.type) {
            ResultType.SUCCESS -> {
                result.vote?.also {
                    getVoteLiveData().postValue(it)
                }
            }
            else -> handleLoadError(result.type)
        }
        checkNeedLoadMore(result.unvotedRemaining)
    }

    override fun likePhoto(photoId: Long) {
        Logger.log(this, "likePhoto")
        // The injector reacts to the like before the network call returns.
        cardsInjector.onLike()

        // Post-like steps run in order after the vote result: load-more check, push-notification
        // notice, location tick and the verified-messages notice.
        viewModelScope.launch {
            val result = encountersRepository.likePhoto(photoId)
            processVoteResult(result)

            checkNotificationsSettings()

            refreshIfCardCountMatches()

            showOnlyFromVerifiedNoticeIfNeed()

        }
    }

    private fun refreshEncounters() {
        Logger.log(this, "refreshEncounters")

        // A Success carrying null data is treated the same as a Failure.
        viewModelScope.launch {
            setState(IEncountersViewModel.State.LOADING)
            val preferences = encountersRepository.getSavedPreferences()
            when (preferences) {
                is Result.Success -> {
                    val preferencesData = preferences.data
                    if (preferencesData == null) {
                        setState(IEncountersViewModel.State.ERROR)
                        return@launch
                    }
                    Logger.log(this, "loaded current preferences: $preferencesData")
                    loadEncounters(preferencesData)
                }
                is Result.Failure -> setState(IEncountersViewModel.State.ERROR)
            }
        }
    }

    private fun showOnlyFromVerifiedNoticeIfNeed() {
        // The flag is set only inside the showNotice callback, so the settings are requested again
        // on each like until that callback runs.
        if (sessionSettingsGateway.isOnlyFromVerifiedNoticeShown) return

        settingsController.getMessengerFilterSettings(object : ResultCallback<IMessengerFilterSettings> {
            override fun onSuccess(data: IMessengerFilterSettings?) {
                data?.let { settings ->
                    if (settings.isOnlyFromVerifiedByPhoto.not()) {
                        NoticeId.MESSAGES_ONLY_FROM_VERIFIED_BY_PHOTO_ANNOUNCEMENT.id?.run {
                            noticeRepository.showNotice(this, null) {
                                sessionSettingsGateway.isOnlyFromVerifiedNoticeShown = true
                            }
                        }
                    }
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {}
        })
    }

    private fun observeNearMeAdvertising() {
        // Detaches the previous observer so repeated refreshAll calls do not stack observers on
        // the same LiveData.
        advertisingCleanup?.invoke()
        advertisingInteractor.getAdvertising(
            PlacementType.ENCOUNTERS
        ).run {
            // Inside run, removeObserver targets the advertising LiveData and this is the
            // observer. It detaches itself on the first unconsumed status and passes the items, or
            // null when the status has no data.
            val observer = object : Observer<Status<AdvertisingItems>> {
                override fun onChanged(result: Status<AdvertisingItems>) {
                    if (!result.isConsumed) {
                        removeObserver(this)
                        cardsInjector.setAdvertising(result.data?.items)
                    }
                }
            }
            // observeForever is not tied to a lifecycle, so the cleanup stored below must run, as
            // onCleared does.
            observeForever(observer)
            advertisingCleanup = { removeObserver(observer) }
        }
    }

    private fun updateFeaturePhotos() {
        viewModelScope.launch {
            // The feature-photo card is shown only when the repository reports no feature photos.
            cardsInjector.setFeaturePhotoVisible(encountersRepository.hasFeaturePhotos().not())
        }
    }

    override fun dislikePhoto(photoId: Long) {
        Logger.log(this, "dislikePhoto")
        // The injector is told about the dislike before the network call. Unlike likePhoto, only
        // the vote result is processed afterwards.
        cardsInjector.onDislike()
        viewModelScope.launch {
            val result = encountersRepository.dislikePhoto(photoId)
            processVoteResult(result)
        }
    }

    override fun onAvatarChanged(hasAvatar: Boolean) {
        // Stores the avatar flag first so the account cards rebuild with the new value.
        accountGateway.setHasAvatar(hasAvatar)
        cardsInjector.updateAccountCards()
    }

    override fun onScrolled(value: Int) {
        Logger.log(this, "Set new recipient id $value")
        recipientId = value
    }

    override fun onCardDismissed(cardItem: EncounterItem) {
        cardsInjector.dismiss(cardItem)
        cardsInjector.reload()
    }

    override fun moveLastPhotoFromVoted() {
        Logger.log(this, "moveLastPhotoFromVoted")
        viewModelScope.launch {
            // LIKED posts true and DISLIKED posts false on the LiveData returned by
            // getLoadingLiveData. Any other status posts nothing.
            val voteStatus = encountersRepository.getVoteStatus()
            when (voteStatus) {
                VoteStatus.LIKED -> {
                    votedStatus.postValue(true)
                }
                VoteStatus.DISLIKED -> {
                    votedStatus.postValue(false)
                }
                else -> {
                }
            }
        }
    }

    override fun onLocationSettingsOpened() {
        // Each of these injector notifications is followed by a reload so the card list reflects
        // the change.
        cardsInjector.onLocationSettingsOpened()
        cardsInjector.reload()
    }

    override fun onResumeScreen() {
        cardsInjector.onScreenResumed()
        cardsInjector.reload()
    }

    override fun setFilterType(type: Int) {
        Logger.log(this, "On complaint type: $type")
        // Uses complaintUserId from the last onUserClicked. If no user was clicked, it is still
        // -1.
        complaintInteractor.sendComplaint(type, complaintUserId)
    }

    override fun onPause() {
        refreshRequested = true
    }

    override fun getCardItemsLiveData(): LiveData<List<EncounterItem>> = cardItems

    override fun getToastLiveData(): NoDataEventLiveData = toastEvents

    override fun getComplaintEventsLiveData(): NoDataEventLiveData = complaintEvents

    override fun onCleared() {
        // Resets repository encounters and removes the forever advertising observer. Clearing the
        // reference keeps the cleanup from running twice.
        encountersRepository.resetEncounters()
        advertisingCleanup?.invoke()
        advertisingCleanup = null
        super.onCleared()
    }

    // Returns the pending flag and resets it
    override fun isLoading(): Boolean {
        // Inside run, this is the value captured before the reset. For example, after onPause the
        // first call returns true and the next returns false.
        return refreshRequested.run {
            refreshRequested = false
            this
        }
    }
}
