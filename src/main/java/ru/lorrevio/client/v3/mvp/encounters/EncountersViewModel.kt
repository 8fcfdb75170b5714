/*
 * Runs the encounters card screen, where the user likes or dislikes profile photos and the app
 * reacts with loading, match dialogs, notices and VIP offers. The card injector builds the card
 * list from the cache, and an init collector copies each non-empty list into ViewStateProxy, which
 * exposes it as viewState. A load runs refreshAll, then refreshEncounters, loadEncounters,
 * getEncounters and the repository; the loaded items return through getEncountersFlow into
 * applyEncountersList, which repartitions the cache and invalidates the injector. A vote runs
 * likePhoto or dislikePhoto, then processVoteResult, which can call processMatch,
 * processResultError and checkNeedLoadMore. One-shot UI actions go out through sideEffects, and
 * onEvent routes UI input to the handlers.
 */
package ru.lorrevio.client.v3.mvp.encounters

import android.app.Application
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.R
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.android.PermissionsProvider
import ru.lorrevio.client.core_module.encounters.EncountersItem
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.model.api.v6.VotingMatch
import ru.lorrevio.client.receiver.DeviceLocationStateListener
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.SearchController
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController
import ru.lorrevio.client.v3.domain.presenter.RateTrigger
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.v3.mvp.encounters.model.cards.EncountersCache
import ru.lorrevio.client.v3.mvp.encounters.model.cards.EncountersCardsInjector
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileItem
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * Built by dependency injection. Its init block starts every collector in viewModelScope, so they
 * stop when the model is cleared, and it registers settingChangedListener with accountGateway,
 * which onCleared removes again.
 */
class EncountersViewModel @Inject constructor(
    private val geoLocationController: GeoLocationController,
    private val permissionsProvider: PermissionsProvider,
    private val appSettingsGateway: IAppSettingsGateway,
    private val accountGateway: IAccountGateway,
    internal val encountersRepository: EncountersRepository,
    private val advertisingInteractor: AdvertisingInteractor,
    private val cardsInjector: EncountersCardsInjector,
    private val settingsController: SettingsController,
    private val application: Application,
    private val complaintInteractor: ComplaintInteractor,
    private val geoRestrictionsChecker: GeoRestrictionsCheckInteractor,
    private val analyticsManager: AnalyticsManager,
    private val mobileVipRepository: MobileVipRepository,
    private val noticeRepository: UniNoticeRepository,
    internal val sessionSettingsGateway: ISessionSettingsGateway,
    private val canBlockInteractor: CanBlockInteractor,
    private val scopes: Scopes,
    private val searchController: SearchController
) : BaseViewModel() {

    /**
     * Given to cardsInjector as its provider in init and filled by applyEncountersList; its
     * votedCount decides hasCards.
     */
    internal val cardsCache = EncountersCache()
    /**
     * Set by onMoreClick; onComplaintClick and onShareClick do nothing while it is null.
     */
    private var moreClickUserId: Long? = null
    /**
     * Set by recordSuperLikeTarget; onSuccessfulSuperLike swipes and votes for this user, and
     * onSwipeRightAnimationCompleted opens the chat and then clears it.
     */
    private var superLikeUserId: Long? = null
    /**
     * SystemClock.elapsedRealtime at the super-like click, used by onSuccessfulSuperLike to keep a
     * minimum 400 ms gap.
     */
    private var superLikeTimestamp: Long? = null
    /**
     * Incremented once per match by nextMatchTitle; every fifth value picks a random title.
     */
    private var matchTitleCounter: Int = 0
    /**
     * Owner of the last matched photo; onMatchChatClick opens the chat with this user and does
     * nothing while it is null.
     */
    private var matchUserId: Long? = null
    /**
     * Set when a chat is opened; onResume then runs a forced refresh, and refreshAll resets it to
     * false.
     */
    private var refreshNeeded: Boolean = false
    /**
     * Preferences of the last load, or of a near-me load that stopped early; loadMore reuses them,
     * and getEncounters compares against them to decide whether a load is a refresh.
     */
    private var currentPreferences: EncountersRepository.Preferences? = null

    /**
     * State of the card stack
     */
    val cardStackState = LazyCardStackState()

    /**
     * Owns the raw state and the loading status; every state change in this class goes through it.
     */
    internal val viewStateProxy = ViewStateProxy()

    /**
     * Combined state for the UI: Data carries the current loading status, while Loading and Error
     * pass through unchanged.
     */
    val viewState = viewStateProxy.viewState

    /**
     * Created with no replay and no buffer. An emit with no collector is dropped, so
     * sendSideEffect waits for a subscriber first; the few methods that call emit directly do not
     * wait.
     */
    private val sideEffectFlow = MutableSharedFlow<EncountersSideEffect>()

    val sideEffects = sideEffectFlow.asSharedFlow()

    /**
     * Kept in a field so that onCleared can remove the same instance that init registers.
     */
    private val settingChangedListener = OnSettingChangedListener {
        cardsInjector.resetCardsOnSettingChange()
    }

    /**
     * The injector gets the cache as its provider and the collectors are started before refreshAll
     * launches the first load.
     */
    init {
        checkGeoSettings()
        observeDeviceLocationState()
        cardsInjector.setProvider(cardsCache)
        registerSettingsListener()

        // Empty lists are filtered out, so an empty injector emission neither wipes the cards
        // shown nor turns Loading into an empty Data state through updateCards.
        cardsInjector.cardsFlow.filter { it.isNotEmpty() }.onEach {
            viewStateProxy.updateCards(it)
        }.launchIn(viewModelScope)

        // Each repository emission repartitions the cache and then recomputes the back-button
        // state, because the voted count may have changed.
        encountersRepository.getEncountersFlow()
            .onEach {
                applyEncountersList(it)
                updateStackAvailability()
            }
            .launchIn(viewModelScope)

        // redirectIfLimit travels through refreshEncounters, loadEncounters and getEncounters into
        // processResultError, so a daily VIP limit on this first load also sends VipLimitReached.
        refreshAll(LoadParams(redirectIfLimit = true))

        // The dialog effect waits in its own coroutine until the screen collects side effects.
        if (mobileVipRepository.hasSubscriptionCode()) {
            viewModelScope.launch {
                sendSideEffect(EncountersSideEffect.OpenVipActivationDialog)
            }
        }

        // The emitted count is ignored; each emission only raises a rate trigger, and
        // getVotesCountFlow below does the same with a different trigger.
        encountersRepository.getNewCountFlow().onEach {
            sendSideEffect(EncountersSideEffect.TriggerEvent(RateTrigger.LIKE_AFTER_DISLIKE))
        }.launchIn(viewModelScope)

        encountersRepository.getVotesCountFlow().onEach {
            sendSideEffect(EncountersSideEffect.TriggerEvent(RateTrigger.LIKE))
        }.launchIn(viewModelScope)
    }

    /**
     * Called when cards run low. With stored preferences it loads the next page, which
     * getEncounters treats as LOADING_MORE unless they changed; without them it falls back to a
     * full refreshEncounters, which first fetches the saved preferences.
     */
    private fun loadMore() {
        logTrace("loadMore")
        currentPreferences?.let { preferences ->
            loadEncounters(preferences)
            return
        }
        // Fallback refresh
        refreshEncounters()
    }

    /**
     * Because the counter is incremented before mod 5, matches 1 to 4 get the gendered title and
     * match 5 gets step 0. Random.nextInt(0, 3) then returns 0, 1 or 2 to pick one of the three
     * random titles, and the cycle repeats from match 6.
     */
    @StringRes
    private fun nextMatchTitle(): Int {
        matchTitleCounter++  // увеличиваем счётчик
        val step = matchTitleCounter.mod(5)

        return when (step) {
            1,2,3,4 ->{
                if (accountGateway.gender.isMale){
                    R.string.encounters_match_title_male
                }else{
                    R.string.encounters_match_title_female
                }
            }
            else -> arrayOf(  // 0 (каждый 5-й)
                R.string.encounters_match_title_random_1,
                R.string.encounters_match_title_random_2,
                R.string.encounters_match_title_random_3
            )[Random.nextInt(0, 3)]
        }
    }

    /**
     * Suspends until the side-effect flow has at least one collector, then emits; emit itself
     * suspends until collectors take the value. Callers launch it in viewModelScope so they do not
     * block, and a waiting call ends when the scope is cancelled.
     */
    internal suspend fun sendSideEffect(effect: EncountersSideEffect) {
        // wait until somebody collects the side effects
        sideEffectFlow.subscriptionCount.first { it > 0 }
        sideEffectFlow.emit(effect)
    }

    /**
     * Hands the geo restriction resolution from checkGeoSettings to the injector, which can then
     * show a geo-block card.
     */
    fun onGeoBlock(geoBlock: GeoRestrictionsCheckInteractor.Resolution) {
        cardsInjector.setGeoBlock(geoBlock)
    }

    /**
     * Used on the super-like path instead of likePhoto: the repository's fakeVote records the
     * vote, and when no unvoted cards remain a new page is loaded. Unlike checkNeedLoadMore, it
     * has no early load at 6.
     */
    private fun markPhotoAsVoted(userId: Long) {
        viewModelScope.launch {
            val result = encountersRepository.fakeVote(userId)
            if (result.unvotedRemaining <= 0) {
                loadMore()
            }
        }
    }

    /**
     * User liked current photo.
     */
    fun likePhoto(photoId: Long) {
        // mark card shown to state
        cardsInjector.onCardShown()
        // The injector advances first, so the back-button state reflects the vote before the
        // network call; the result is handled later in processVoteResult.
        updateStackAvailability()

        prefetchPhotos()

        viewModelScope.launch {
            val result = encountersRepository.likePhoto(photoId)
            processVoteResult(result)
        }

        // Both notice checks run on every like, and each one is gated by its own session setting.
        showOnlyFromVerifiedNotice()
        checkNotificationsSettings()
    }

    /**
     * Skips entirely once the session flag says the notice was shown. Otherwise it loads the
     * messenger filter settings and, if they load and are not limited to photo-verified senders,
     * asks for the announcement notice; load errors are ignored.
     */
    fun showOnlyFromVerifiedNotice() {
        if (sessionSettingsGateway.isOnlyFromVerifiedNoticeShown) return

        settingsController.getMessengerFilterSettings(object : Callbacks.ObjectCallback<IMessengerFilterSettings?> {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
            }

            override fun onObjectLoaded(messengerFilterSettings: IMessengerFilterSettings?) {
                if (messengerFilterSettings != null) {
                    if (!messengerFilterSettings.isOnlyFromVerifiedByPhoto) {
                        // A null notice id means nothing is fetched; the completion callback is
                        // empty.
                        NoticeId.MESSAGES_ONLY_FROM_VERIFIED_BY_PHOTO_ANNOUNCEMENT.id?.also { noticeId ->
                            noticeRepository.fetchNoticeIfNoTimeout(
                                noticeId,
                                null
                            ) {
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * redirectIfLimit sends VipLimitReached on a daily-limit load result; forceRefresh makes
     * getEncounters refresh even with unchanged preferences. A null LoadParams acts like both
     * flags being false.
     */
    data class LoadParams(
        val redirectIfLimit: Boolean = false,
        val forceRefresh: Boolean = false
    )

    /**
     * Builds the location from the last stored position and checks near-me requirements before
     * starting the suspend load in viewModelScope.
     */
    private fun loadEncounters(
        preferences: EncountersRepository.Preferences,
        loadParams: LoadParams? = null
    ) {
        logTrace("loadEncounters $preferences")

        /**
         * Null when no position is stored, in which case the repository gets no location; note the
         * argument order of longitude, then latitude.
         */
        val locationData = appSettingsGateway.lastLocation?.let {
            EncountersRepository.Location(
                it.longitude,
                it.latitude
            )
        }

        // isNearMe enabled -> location permission needed
        if (preferences.isNearMe) {
            // The preferences must be stored before disableNearMeAndRefresh, which returns when
            // currentPreferences is null. Its copy with isNearMe = false then differs from the
            // stored value, so getEncounters treats it as a refresh.
            if (!permissionsProvider.hasAllPermissions(Permissions.locationPermissions)) {
                currentPreferences = preferences
                logTrace("isNearMe enabled, permissions not granted.")
                disableNearMeAndRefresh()
                return
            }
            // With GPS off nothing is loaded; the stored preferences let a later loadMore retry
            // through this same check.
            if (!geoLocationController.isGpsEnabled()) {
                currentPreferences = preferences
                logTrace("isNearMe enabled, location disabled.")
                return
            }
        }

        viewModelScope.launch {
            getEncounters(preferences, locationData, loadParams)
        }
    }

    /**
     * Only successful results update the ad source; failures give null from getDataOrNull and
     * leave the current source as it is.
     */
    private fun updateAdsSource() {
        viewModelScope.launch {
            advertisingInteractor.checkAvailabilityAndLoadAds(PlacementType.ENCOUNTERS)
                .getDataOrNull()?.also {
                    cardsInjector.setAdSourceValue(it.adsSource)
                }
        }
    }

    /**
     * The showcase is enabled only while the repository reports no feature photos.
     */
    private fun updateFeaturePhotos() {
        viewModelScope.launch {
            cardsInjector.setShowcaseEnabled(!encountersRepository.hasFeaturePhotos())
        }
    }

    fun markRefreshNeeded() {
        refreshNeeded = true
    }

    /**
     * Every change in device location state rechecks geo restrictions; switching location on also
     * emits to the checker's locationEnabledEvents.
     */
    private fun observeDeviceLocationState() {
        DeviceLocationStateListener.observeLocationState(application)
            .onEach { enabled ->
                checkGeoSettings()
                if (enabled) geoRestrictionsChecker.locationEnabledEvents.emit(Unit)
            }
            .launchIn(viewModelScope)
    }

    private fun registerSettingsListener() {
        accountGateway.addSettingsListener(settingChangedListener)
    }

    /**
     * Closing an ad offers VIP with the advertising place and caller.
     */
    fun onAdCloseClick() {
        viewModelScope.launch {
            sendSideEffect(
                EncountersSideEffect.OpenBuyVip(
                    vipOpeningPlace = VipOpeningPlace.ADVERTISING,
                    caller = SalesCaller.ADV_BLOCK
                )
            )
        }
    }

    /**
     * On back clicked from Encounters VS
     */
    fun onBackClick() {
        // hasCards is true only when the cache holds voted cards, so with none the click is
        // ignored, including its analytics.
        if (!hasCards()) {
            // nothing to go back to
            return
        }

        logInfo("CardClick: OnBack")

        // VIP users can undo: the repository's vote status picks the direction of the swipe back,
        // and UNVOTED sends nothing. Other users get the VIP offer instead.
        if (accountGateway.hasVip) {
            logInfo("User is vip. Move last, invalidate injector.")

            viewModelScope.launch {
                updateStackAvailability()

                when (encountersRepository.getVoteStatus()) {
                    VoteStatus.UNVOTED -> {
                    }

                    VoteStatus.LIKED -> sendSideEffect(EncountersSideEffect.SwipeBack(wasLike = true))

                    VoteStatus.DISLIKED -> sendSideEffect(EncountersSideEffect.SwipeBack(wasLike = false))

                }
            }
        } else {
            logInfo("User is regular. Show promo.")

            viewModelScope.launch {
                sendSideEffect(
                    EncountersSideEffect.OpenBuyVip(
                        vipOpeningPlace = VipOpeningPlace.DISLIKE_CANCEL,
                        caller = SalesCaller.ENCOUNTERS_BACK_VIP
                    )
                )
            }
        }

        // Tracked for both branches, with the VIP flag read again at this point.
        analyticsManager.trackEncounter("back", accountGateway.hasVip)
    }

    fun onBuyVipClick() {
        viewModelScope.launch {
            sendSideEffect(
                EncountersSideEffect.OpenBuyVip(
                    vipOpeningPlace = VipOpeningPlace.VOTES_LIMIT,
                    caller = SalesCaller.ENCOUNTERS_VOTELIMIT_VIP
                )
            )
        }
    }

    /**
     * Does nothing without request text. The picture is the first PictureItem among the profile
     * components, so the URL is null when there is none. It emits directly, without waiting for a
     * collector.
     */
    fun onCommunicationRequestClick(card: ProfileCardItem) {
        if (card.requestForCommunication == null) return

        viewModelScope.launch {
            val title = card.name
            val age = card.age
            val isOnline = card.online
            val isVerified = card.verified
            val picture = card.anketaComponents.filterIsInstance<ProfileItem.PictureItem>().firstOrNull()

            sideEffectFlow.emit(
                EncountersSideEffect.OpenCommunicationRequestDetails(
                    name = title,
                    age = age,
                    pictureUrl = picture?.photoWithCenter?.photoUrl,
                    isVerified = isVerified,
                    isOnline = isOnline,
                    text = card.requestForCommunication
                )
            )
        }
    }

    fun onCompatibilityClick(userId: Long, compatibilityPercent: Int) {
        viewModelScope.launch {
            sendSideEffect(
                EncountersSideEffect.OpenCompatibilityDialog(userId, compatibilityPercent)
            )
        }
    }

    /**
     * Returns the Job; it does nothing unless onMoreClick stored a user, and it checks whether
     * that user can be blocked before showing the dialog.
     */
    fun onComplaintClick(): Job = viewModelScope.launch {
        val id = moreClickUserId ?: return@launch
        val canBlock = canBlockInteractor.canBlock(id)
        sendSideEffect(
            EncountersSideEffect.ShowComplaintDialog(
                id, canBlock
            )
        )
    }

    /**
     * Emits directly, so the swipe is lost if no collector is active.
     */
    fun onComplaintSelected(): Job = viewModelScope.launch {
        // do nothing, just swipe
        sideEffectFlow.emit(EncountersSideEffect.SwipeLeft)
    }

    /**
     * Only after the server confirms does it call setIncognitoMode(false), which passes the flag
     * to accountGateway.setVipTrial; an error is only logged.
     */
    fun onDisableIncognitoClick() {
        settingsController.disableIncognito(object : Callbacks.SettingChangeCallback {

            override fun onSettingChanged() {
                viewModelScope.launch {
                    setIncognitoMode(false)
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace("Error while disabling incognito")
            }
        })
    }

    /**
     * An empty list while in Error keeps the error screen and leaves the cache untouched. An empty
     * list while in Data still partitions the cache, then shows the no-results card. Loading with
     * an empty list only repartitions. Every path that continues ends with invalidateRequest,
     * which makes the injector rebuild cards through cardsFlow.
     */
    private fun applyEncountersList(encountersList: List<EncountersItem>) {
        val errorMode = viewState.value is EncountersViewState.Error
        if (encountersList.isEmpty() && errorMode) {
            return
        }

        cardsCache.partitionItems(encountersList)

        if (encountersList.isEmpty() && viewState.value is EncountersViewState.Data) {
            cardsInjector.setErrorType(CardErrorType.NO_RESULTS)
        }

        cardsInjector.invalidateRequest()
    }

    fun onEvent(event: EncountersEvent) {
        // SuperLikeClick only records the target; the swipe and the vote follow later through
        // SuccessfulSuperLike or PendingSuperLike.
        when (event) {
            is EncountersEvent.LikeClick -> onLikeClick(event.photoId)
            is EncountersEvent.SuperLikeClick -> recordSuperLikeTarget(event.userId, event.photoId)
            is EncountersEvent.SwipeLeft -> onSwipeLeft(event.index)
            is EncountersEvent.SwipeRight -> onSwipeRight(event.index)
            is EncountersEvent.OpenChat -> onOpenChatClick(event.userId)
            is EncountersEvent.MoreClick -> onMoreClick(event.userId)
            is EncountersEvent.PhotoClick -> onPhotoClick(event.photoId, event.userId)
            EncountersEvent.BackClick -> onBackClick()
            EncountersEvent.SettingsClick -> onSettingsClick()
            EncountersEvent.SettingsUpdated -> onSettingsUpdated()
            // The returned Job is ignored here.
            EncountersEvent.ComplaintClick -> onComplaintClick()
            EncountersEvent.ShareClick -> onShareClick()
            EncountersEvent.ComplaintSelected -> onComplaintSelected()
            EncountersEvent.GuaranteedViewsClick -> onGuaranteedViewsClick()
            EncountersEvent.CardNotNowClick -> onNotNowClick()
            EncountersEvent.DisableIncognitoClick -> onDisableIncognitoClick()
            EncountersEvent.OpenSearchClick -> onOpenSearchClick()
            EncountersEvent.AdCloseClick -> onAdCloseClick()
            is EncountersEvent.CommunicationRequestClick -> onCommunicationRequestClick(event.item)
            is EncountersEvent.InlineNoticeReceived -> onInlineNoticeReceived(event.notice)
            is EncountersEvent.NoticeShown -> onNoticeShown(event.notice)
            is EncountersEvent.PromoShown -> onPromoShown(event.cardItem)
            EncountersEvent.MatchChatClick -> onMatchChatClick()
            EncountersEvent.BuyVipClick -> onBuyVipClick()
            // Called without LoadParams, so a retry never redirects on the limit and is a refresh
            // only if the saved preferences differ.
            EncountersEvent.ErrorRefreshClick -> refreshAll()
            EncountersEvent.SuccessfulSuperLike -> onSuccessfulSuperLike()
            is EncountersEvent.PendingSuperLike -> onPendingSuperLike(event.paymentUrl)
            // Ignored here.
            EncountersEvent.OnGeoBlockClick -> {}
            is EncountersEvent.CompatibilityClick -> {
                onCompatibilityClick(event.userId, event.compatibilityPercent)
            }

            is EncountersEvent.SwipeRightAnimationCompleted -> onSwipeRightAnimationCompleted()
            is EncountersEvent.TagClick -> onTagClick(event.id)
        }
    }

    fun onGuaranteedViewsClick() {
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.OpenGuaranteedViews)
        }
    }

    /**
     * Despite its name, it forwards the flag to setVipTrial.
     */
    internal fun setIncognitoMode(isIncognito: Boolean) {
        accountGateway.setVipTrial(isIncognito)
    }

    /**
     * The notice is added and the injector is invalidated so the cards are rebuilt with it.
     */
    fun onInlineNoticeReceived(noticeFormInfo: NoticeFormInfo) {
        cardsInjector.addInlineNotice(noticeFormInfo)
        cardsInjector.invalidateRequest()
    }

    /**
     * The swipe effect waits for a collector in its own coroutine, while likePhoto runs at once,
     * so the vote can start before the animation is requested.
     */
    fun onLikeClick(photoId: Long) {
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.SwipeRight())
        }
        likePhoto(photoId)
    }

    fun onMatchChatClick() {
        matchUserId?.also { onOpenChatClick(it) }
    }

    /**
     * Stores the user for the later complaint or share actions before opening the menu.
     */
    fun onMoreClick(userId: Long) {
        this.moreClickUserId = userId

        viewModelScope.launch {
            val canBlock = canBlockInteractor.canBlock(userId)
            sendSideEffect(EncountersSideEffect.OpenMoreActions(canBlock))
        }
    }

    fun onNotNowClick() {
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.SwipeLeft)
        }
    }

    /**
     * The notice stays for 2 seconds after it is shown, then it is removed and the cards are
     * rebuilt.
     */
    fun onNoticeShown(noticeFormInfo: NoticeFormInfo) {
        viewModelScope.launch {
            delay(2_000)
            cardsInjector.removeInlineNotice(noticeFormInfo)
            cardsInjector.invalidateRequest()
        }
    }

    /**
     * Opening a chat flags a refresh, so the next onResume reloads with forceRefresh.
     */
    fun onOpenChatClick(userId: Long) {
        markRefreshNeeded()
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.OpenChat(userId))
        }
    }

    fun onOpenSearchClick() {
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.OpenSearch)
        }
    }

    /**
     * Handled like a successful super-like, with the swipe and the local vote, and it also opens
     * the payment URL.
     */
    fun onPendingSuperLike(url: String) {
        onSuccessfulSuperLike()

        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.OpenUrl(url))
        }
    }

    fun onPhotoClick(photoId: Long, userId: Long) {
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.OpenPhotoViewer(photoId, userId))
        }
    }

    /**
     * A promo card is removed 1 second after it is shown.
     */
    fun onPromoShown(cardItem: CardItem) {
        viewModelScope.launch {
            delay(1_000)
            cardsInjector.removeCard(cardItem)
            cardsInjector.invalidateRequest()
        }
    }

    fun onSettingsClick() {
        viewModelScope.launch {
            sendSideEffect(EncountersSideEffect.OpenEncountersSettings)
        }
    }

    /**
     * Passes null params; new preferences still differ from currentPreferences, so getEncounters
     * treats the load as a refresh.
     */
    fun onSettingsUpdated() {
        refreshAll(null)
    }

    /**
     * Does nothing until onMoreClick has stored a user, and it emits without waiting for a
     * collector.
     */
    fun onShareClick() {
        val userId = moreClickUserId ?: return
        viewModelScope.launch {
            sideEffectFlow.emit(
                EncountersSideEffect.OpenShareScreen(
                    sharingContent = SharingContent.forProfile(userId, "")
                )
            )
        }
    }

    fun onSuccessfulSuperLike() {
        viewModelScope.launch {
            // keep at least 400 ms since the super-like click
            superLikeTimestamp
                ?.let {
                    // Example: a click at 10000 ms and success at 10150 give 400 - 150 = 250, so
                    // it waits 250 ms; success at 10500 gives -100 and no wait.
                    val delayMs = 400L - (SystemClock.elapsedRealtime() - it)

                    if (delayMs > 0L) {
                        delay(delayMs)
                    }
                }

            // Without a recorded target nothing happens. The target is not cleared here;
            // onSwipeRightAnimationCompleted later uses it to open the chat.
            superLikeUserId?.let {
                sendSideEffect(EncountersSideEffect.SwipeRight(showPostLikeAnimation = false))

                cardsInjector.onCardShown()

                markPhotoAsVoted(it)
            }
        }
    }

    /**
     * User clicked super-like.
     * After the swipe animation the chat with the user is opened.
     */
    fun recordSuperLikeTarget(userId: Long, photoId: Long?) {
        // elapsedRealtime is monotonic, so the 400 ms check is not affected by wall-clock changes.
        this.superLikeUserId = userId
        this.superLikeTimestamp = SystemClock.elapsedRealtime()
    }

    fun onSwipeLeft(index: Int) {
        // Only a photo card at the swiped index in Data state is disliked; other cards, an index
        // out of range or a non-Data state do nothing.
        val dataMode = viewState.value.asData()
        val item = dataMode?.cards?.getOrNull(index)

        if (item is PhotoCardItem) {
            dislikePhoto(item.photoId)
        }
    }

    fun onSwipeRight(index: Int) {
        // Photo cards are liked; list-info cards run their primary button event back through
        // onEvent; any other card, a missing index or a non-Data state does nothing.
        viewState.value.asData()?.cards?.getOrNull(index)?.also { cardItem: CardItem? ->
            when (cardItem) {
                is PhotoCardItem -> {
                    likePhoto(cardItem.photoId)
                    return
                }

                is ListInfoCardItem -> {
                    onEvent(cardItem.primaryButtonClickEvent)
                    return
                }

                else -> {
                    return
                }
            }
        }
    }

    override fun onCleared() {
        // Clears the repository's encounters before clearing the model, then unregisters the
        // settings listener that init added.
        encountersRepository.resetEncounters()
        super.onCleared()
        accountGateway.removeSettingsListener(settingChangedListener)
    }

    fun onResume() {
        // A forced refresh happens only after markRefreshNeeded; the geo restrictions are
        // rechecked on every resume.
        if (refreshNeeded) refreshAll(LoadParams(forceRefresh = true))
        checkGeoSettings()
    }

    fun onSwipeRightAnimationCompleted() {
        // Opens the chat only after a super-like; clearing the target makes later animation
        // completions do nothing.
        superLikeUserId?.let { userId ->
            viewModelScope.launch {
                sendSideEffect(EncountersSideEffect.OpenChat(userId))
            }
        }
        superLikeUserId = null
    }

    fun onTagClick(tagId: Long) {
        viewModelScope.launch {
            searchController.addInterestToSearchFilter(tagId)
        }
    }

    /**
     * Holds the view state and the loading status
     * and combines them into [viewState].
     */
    internal inner class ViewStateProxy {

        /**
         * Raw screen state, starting as Loading; the loading status is merged in separately.
         */
        internal val stateFlow = MutableStateFlow<EncountersViewState>(EncountersViewState.Loading)
        /**
         * Starts as REFRESHING and is switched by getEncounters around each repository call.
         */
        private val loadingStatusFlow = MutableStateFlow(LoadingStatus.REFRESHING)

        /**
         * Eager sharing keeps a current value even without collectors; only Data receives the
         * loading status.
         */
        private val viewStateOut = combine(
            stateFlow,
            loadingStatusFlow,
        ) { state, loadingStatus ->
            state.asData()?.copy(loadingStatus = loadingStatus) ?: state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, EncountersViewState.Loading)

        val viewState: StateFlow<EncountersViewState>
            get() = viewStateOut

        internal suspend fun setIndex(index: Int) {
            logTrace("Set index to $index")
            cardStackState.snapTo(index, true)
        }

        /**
         * Replaces any state, including Data, with Error.
         */
        fun showError() {
            logTrace("Error state")

            viewModelScope.launch {
                stateFlow.update {
                    EncountersViewState.Error
                }
            }
        }

        /**
         * Data is kept so the cards stay visible during a reload; Loading and Error both become
         * Loading.
         */
        fun showLoading() {
            logTrace("Loading state")
            viewModelScope.launch {
                stateFlow.update { currentState ->
                    if (currentState is EncountersViewState.Data) {
                        currentState
                    } else {
                        EncountersViewState.Loading
                    }
                }
            }
        }

        fun setLoadingStatus(new: LoadingStatus) {
            loadingStatusFlow.value = new
        }

        /**
         * Data keeps its other fields and swaps the cards; any other state becomes a new Data,
         * which is how the screen leaves Loading or Error.
         */
        fun updateCards(cards: List<CardItem>) {
            logTrace("Update cards: $cards")
            viewModelScope.launch {
                stateFlow.update {
                    it.asData()?.copy(cards = cards) ?: EncountersViewState.Data(cards = cards)
                }
            }
        }

        /**
         * Runs synchronously, unlike the launched updates above, and it changes only Data.
         */
        fun setAvailability(available: Boolean) {
            stateFlow.update {
                it.asData()?.copy(
                    backButtonEnabled = available
                ) ?: it
            }
        }
    }

    private fun dislikePhoto(photoId: Long) {
        // Uses onVoteSkipped where likePhoto uses onCardShown; the rest of the flow is the same.
        cardsInjector.onVoteSkipped()
        updateStackAvailability()

        prefetchPhotos()

        viewModelScope.launch {
            val result = encountersRepository.dislikePhoto(photoId)
            processVoteResult(result)
        }
    }

    /**
     * Success with a match opens the match effect for the photo owner; other types go to
     * processResultError without LoadParams, so votes never redirect. checkNeedLoadMore runs on
     * every outcome.
     */
    private suspend fun processVoteResult(result: EncountersRepository.VoteResult) {
        logTrace("processVoteResult result=$result")
        when (result.type) {
            EncountersRepository.ResultType.SUCCESS -> {
                result.vote?.votingMatch?.also {
                    processMatch(it, result.vote.photoOwnerId)
                }
            }

            else -> processResultError(result.type)
        }

        checkNeedLoadMore(result.unvotedRemaining)
    }

    private fun processResultError(
        type: EncountersRepository.ResultType,
        loadParams: LoadParams? = null
    ) {
        // Only EMPTY_RESULTS, EXCEED_BY_NON_VIP and LIMIT_REACHED change the cards, by setting an
        // error card type and invalidating; the rest are only logged or ignored.
        when (type) {
            EncountersRepository.ResultType.ERROR_ADVANCED_FILTERS_RESTRICTED -> {
                logTrace("error: advanced filters restricted")
            }
            EncountersRepository.ResultType.ERROR_EMPTY_RESULTS -> {
                cardsInjector.setErrorType(CardErrorType.NO_RESULTS)
                cardsInjector.invalidateRequest()
            }

            EncountersRepository.ResultType.COMMON_ERROR -> {
                logTrace("error: common error")
            }

            EncountersRepository.ResultType.ERROR_EXCEED_BY_NON_VIP -> {
                cardsInjector.setErrorType(CardErrorType.DAILY_NO_VIP_LIMIT)
                cardsInjector.invalidateRequest()
            }

            EncountersRepository.ResultType.ERROR_LIMIT_REACHED -> {
                cardsInjector.setErrorType(CardErrorType.DAILY_VIP_LIMIT)
                cardsInjector.invalidateRequest()
                // True only when the caller passed redirectIfLimit, which in this class is only
                // the first refreshAll from init.
                if (loadParams?.redirectIfLimit ?: false) {
                    viewModelScope.launch {
                        sendSideEffect(EncountersSideEffect.VipLimitReached)
                    }
                }
            }

            EncountersRepository.ResultType.ERROR_DOUBLE_VOTE -> {
                logTrace("error: double vote detected")
            }

            EncountersRepository.ResultType.ERROR_PHOTO_NOT_FOUND -> {
                logTrace("error: photo not found")
            }

            EncountersRepository.ResultType.ERROR_PHOTO -> {
                logTrace("error: incorrect photo")
            }

            else -> {
            }
        }
    }

    fun disableNearMeAndRefresh() {
        logTrace("disableNearMeAndRefresh")
        // Does nothing without stored preferences.
        val newSettings = currentPreferences ?: return
        viewModelScope.launch {
            loadEncounters(newSettings.copy(isNearMe = false))
        }
    }

    /**
     * Limits the like-notification notice to at most once an hour while getUserLocale returns
     * "off". Example: last time 10:00 and a like at 10:30 give a 30-minute gap, so it is skipped;
     * a like at 11:05 proceeds.
     */
    private fun checkNotificationsSettings() {

        val nowLastCheck = sessionSettingsGateway.lastEncounterLikeTime
        val gapMilliseconds = Calendar.getInstance().time.time - nowLastCheck
        val oneHourMilliseconds = TimeUnit.HOURS.toMillis(1)
        val isTimeToCheck = gapMilliseconds > oneHourMilliseconds

        val notificationsState = sessionSettingsGateway.getUserLocale()
        val isOffState = (notificationsState == "off")

        // Zero means no time was stored yet, so the first like while the value is "off" requests
        // the notice.
        if ((nowLastCheck == 0L || isTimeToCheck) && isOffState) {
            // The time is written before the fetch and again in its callback, so repeated likes in
            // the same hour do not refetch.
            sessionSettingsGateway.lastEncounterLikeTime = System.currentTimeMillis()
            NoticeId.NEED_TO_ENABLE_LIKE_PUSH_NOTIFICATIONS.id?.also { noticeId ->
                noticeRepository.fetchNoticeIfNoTimeout(
                    noticeId = noticeId,
                    params = null
                ) {
                    sessionSettingsGateway.lastEncounterLikeTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun checkNeedLoadMore(cardsRemaining: Int) {
        logTrace("checkNeedLoadMore cardsRemaining=$cardsRemaining")
        // Loads early at exactly 6 remaining and again at 0 or below, when it also shows loading.
        // Values 7, and 5 down to 1, do nothing.
        if (cardsRemaining == 6 || cardsRemaining <= 0) {
            if (cardsRemaining <= 0) {
                viewStateProxy.showLoading()
            }
            loadMore()
        }
    }

    internal suspend fun getEncounters(
        preferences: EncountersRepository.Preferences,
        locationData: EncountersRepository.Location? = null,
        loadParams: LoadParams? = null
    ) {
        val isNewSettings = currentPreferences != preferences
        // Elvis binds tighter than ||, so this is (forceRefresh or false) || isNewSettings; with
        // null params and the same preferences it is false, and the load is LOADING_MORE.
        val isRefresh = loadParams?.forceRefresh ?: false || isNewSettings

        logTrace("getEncounters isRefresh=$isRefresh")
        // Stored before the suspend call, so loadMore during the request reuses these preferences.
        this.currentPreferences = preferences

        if (isRefresh) {
            cardsInjector.clearPromoCache()
        }

        viewStateProxy.setLoadingStatus(if (isRefresh) LoadingStatus.REFRESHING else LoadingStatus.LOADING_MORE)

        val result = encountersRepository.loadEncounters(preferences, isRefresh, locationData)

        // Set on every outcome, so the status never stays REFRESHING or LOADING_MORE after the
        // call returns.
        viewStateProxy.setLoadingStatus(LoadingStatus.READY)


        logTrace("On encounters loaded")

        when (result) {
            // On success the cards arrive through getEncountersFlow, so nothing happens here.
            EncountersRepository.ResultType.SUCCESS -> {}
            EncountersRepository.ResultType.ERROR_EMPTY_RESULTS -> {
                cardsInjector.setErrorType(CardErrorType.NO_RESULTS)
                cardsInjector.invalidateRequest()
            }

            else -> {
                processResultError(result, loadParams)
            }
        }
    }

    /**
     * Show loading, then load the current preferences and the encounters for them
     */
    fun refreshEncounters(loadParams: LoadParams? = null) {
        logTrace("refreshEncounters")
        viewModelScope.launch {
            // Keeps Data visible; only other states switch to Loading.
            viewStateProxy.showLoading()

            when (val result = encountersRepository.getSavedPreferences()) {
                is Result.Failure -> {
                    // A banned user stays in Loading instead of the error screen.
                    if (result.error is EncountersRepository.UserBannedException) {
                        viewStateProxy.showLoading()
                    } else {
                        viewStateProxy.showError()
                    }

                    logTrace("Load preferences error: ${result.error}")
                }

                is Result.Success -> {
                    logTrace("loaded current preferences: ${result.data}")
                    // A successful result without data is treated as an error.
                    val preferences = result.data
                    if (preferences != null) {
                        loadEncounters(preferences, loadParams)
                    } else {
                        viewStateProxy.showError()
                    }
                }
            }
        }
    }

    private fun updateStackAvailability() {
        // The back button is enabled only while the cache holds voted cards.
        viewStateProxy.setAvailability(hasCards())
    }

    /**
     * Reset cards and load them again
     */
    fun refreshAll(loadParams: LoadParams? = null) {
        logTrace("refreshAll")

        // The steps after this launch their own coroutines; this call only changes the state when
        // the screen is not in Data.
        viewStateProxy.showLoading()

        cardsInjector.resetErrorStrategy()

        refreshEncounters(loadParams)
        updateAdsSource()
        updateFeaturePhotos()

        // Cleared synchronously, before the launched loads finish.
        refreshNeeded = false
    }

    private suspend fun processMatch(match: VotingMatch, photoOwnerId: Long) {
        val initiatorUrl = match.initiatorPhotoUrls?.photo
        val matcherUrl = match.matcherPhotoUrls?.photo
        // Stored before the side effect, which suspends until a collector is active, so a chat
        // click from the match dialog finds the user.
        this.matchUserId = photoOwnerId

        sendSideEffect(EncountersSideEffect.Match(initiatorUrl, matcherUrl, nextMatchTitle()))

        // reset the like animation to its start
        val lastAnimator = viewState.value.asData()
            ?.likeAnimation ?: return
        // Rewinds the like animation only when Data has one; otherwise the method returns.
        lastAnimator.snapTo(progress = 0f)
    }

    private fun checkGeoSettings() {
        viewModelScope.launch {
            val blockResult = geoRestrictionsChecker.checkCurrentRestrictions()
            logTrace(blockResult.toString())
            onGeoBlock(blockResult)
        }
    }

    fun prefetchPhotos(skipFirst: Boolean = true) {
        viewModelScope.launch {
            withContext(scopes.ioDispatcher) {
                // warm up the photos of the next cards
            }
        }
    }

    /**
     * True when the cache reports at least one voted card; onBackClick and the back button depend
     * on it.
     */
    fun hasCards() = cardsCache.votedCount() > 0
}
