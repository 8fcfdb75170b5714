/*
 * Drives the account events screen: it merges the list interactor's items, metadata and "has more"
 * flag into a single view state, and it turns user actions into refreshes, pagination, likes or
 * one-shot navigation side effects. At construction it selects the ALL group, starts the flow
 * collectors, registers the screen and reconnect callbacks, and begins observing comet account
 * events. Comet events and later resumes refresh the list without a loading indicator, while
 * pull-to-refresh and reconnects clear the cache. The fields promoTypes, metadata and canLoadMore
 * hold the latest values seen from those flows, so handlers can read them synchronously. onCleared
 * undoes the comet observation and disposes the network interactor.
 */
package ru.lorrevio.client.v3.mvp.event.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.core_module.event.AccountEventRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.model.api.ICometAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters
import ru.lorrevio.client.repository_module.event.AccountEventRepositoryImpl
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logWarning
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.event.interactor.AccountEventGroupsCountersCache
import ru.lorrevio.client.v3.mvp.event.interactor.AccountEventListInteractor
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.EventType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.TeaserCardEventsStyle
import ru.lorrevio.client.v3.ui.event.makemoreswipes.MakeMoreSwipesDialogFragment
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

class AccountEventsViewModel @Inject constructor(
    private val listInteractor: AccountEventListInteractor,
    private val appSettingsGateway: IAppSettingsGateway,
    private val globalScreenEventInteractor: GlobalScreenEventInteractor,
    private val networkConnectionInteractor: NetworkConnectionInteractor<AccountEventRepository>,
    private val mapper: AccountEventsCardsMapper,
    cometLiveDataProvider: CometChannelDataProvider,
    accountEventGroupsCountersCache: AccountEventGroupsCountersCache,
    accountGateway: IAccountGateway,
    noticeRepository: UniNoticeRepository,
) : BaseViewModel() {

    /**
     * The last four constructor parameters are plain parameters; these fields keep them for use
     * outside init, and accountGateway and noticeRepository keep their parameter names.
     */
    private val cometDataProvider: CometChannelDataProvider = cometLiveDataProvider
    private val groupsCountersCache: AccountEventGroupsCountersCache = accountEventGroupsCountersCache
    private val accountGateway: IAccountGateway = accountGateway
    private val noticeRepository: UniNoticeRepository = noticeRepository

    /**
     * The state starts as Loading and stays there until the loading-state collector or the first
     * combined content emission replaces it.
     */
    private val mutableViewState = MutableStateFlow<AccountEventsViewState>(AccountEventsViewState.Loading)
    val viewState: StateFlow<AccountEventsViewState> = mutableViewState.asStateFlow()

    /**
     * Created with no replay and no extra buffer: emit suspends until every collector has taken
     * the value, and with no collector the value is dropped, so an effect fired while the UI is
     * not collecting is lost.
     */
    private val mutableSideEffects = MutableSharedFlow<AccountEventsSideEffect>()
    val sideEffects = mutableSideEffects.asSharedFlow()

    /**
     * Promo types are cached here and reused by resolvePromoTypes; metadata is the last value
     * seen, and it stays null until the first content emission.
     */
    private var promoTypes = emptyList<PromoType>()
    private var metadata: AccountEventsMetadataVO? = null

    /**
     * The handler is not a suspending context, so it launches a new coroutine to push Error; any
     * failure in a coroutine using it logs the exception and replaces the current screen content.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        logWarning("AccountEvents", exception)
        viewModelScope.launch {
            mutableViewState.emit(AccountEventsViewState.Error)
        }
    }

    /**
     * resolvePromoTypes must run before this.metadata is overwritten, because it compares the new
     * metadata against the previous one stored in that field.
     */
    private val contentCollector = FlowCollector<Triple<List<IAccountEvent>, AccountEventsMetadataVO, Boolean>> { (items, metadata, hasMore) ->
        promoTypes = resolvePromoTypes(metadata)
        this.metadata = metadata
        mutableViewState.emit(
            mapper.map(
                items = items,
                promoVariants = promoTypes,
                metadata = metadata,
                canLoadMore = hasMore,
            )
        )
    }

    /**
     * Kept as a field so that onCleared can pass this exact instance to removeObserver.
     */
    private val cometObserver = Observer<ICometAccountEvent> { newEvent ->
        onCometEvent(newEvent)
    }

    /**
     * The first OnResume is swallowed; only later ones cause a silent refresh.
     */
    private var skipNextResume = true
    private var cometLiveData: LiveData<ICometAccountEvent>? = null
    /**
     * Mirrors the latest hasMore value so onEndReached can check it without suspending.
     */
    private var canLoadMore = false

    init {
        /**
         * ### Объединение событий, метаданных и признака пагинации
         * в контентные данные для списка.
         */
        selectGroup(AccountEventGroup.ALL)

        viewModelScope.launch(exceptionHandler) {
            // combine emits only after each of the three flows has produced at least one value,
            // then again on every change of any of them.
            combine(
                listInteractor.observeItems(),
                listInteractor.metadata,
                listInteractor.observeHasMore()
                ) { items, metadata, hasMore -> Triple(items, metadata, hasMore) }
                .collect(contentCollector)
        }

        /**
         * ### Отслеживание признака пагинации "есть еще данные на сервере".
         */
        viewModelScope.launch {
            // Collected separately from the combined flow so that canLoadMore is updated even
            // while the content collector is busy.
            listInteractor.observeHasMore().collect { hasMore -> canLoadMore = hasMore }
        }

        /**
         * ### Отслеживание статуса загрузки данных.
         */
        viewModelScope.launch {
            // Only LOADING and ERROR change the screen; any other state yields null and leaves the
            // view state for the content collector to set.
            listInteractor.observeLoadingState().collect { state ->
                val viewState = when(state) {
                    LoadingState.LOADING -> AccountEventsViewState.Loading
                    LoadingState.ERROR -> AccountEventsViewState.Error
                    else -> null
                }
                if (viewState != null) {
                    mutableViewState.emit(viewState)
                }
            }
        }

        /**
         * ### Отслеживание изменения счётчиков непрочитанных и всех событий.
         */
        viewModelScope.launch {
            // A null summary is skipped, so counters change only on a real summary.
            listInteractor.summary.collect { summary ->
                summary?.let {
                    onCountersChanged(it.unread, it.total)
                }
            }
        }

        globalScreenEventInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.EVENTS)
        // After a lost connection comes back, the list is reloaded with the cache cleared.
        networkConnectionInteractor.setReconnectCallback { refreshFully() }
        appSettingsGateway.onScreenShown(ScreenType.EVENTS)

        // observeForever is used because the view model has no lifecycle owner; the observer stays
        // attached until onCleared removes it.
        val data = cometLiveDataProvider.provideVisitors()
        data.observeForever(cometObserver)
        cometLiveData = data
    }

    /**
     * ### Первое возобновление пропускается, последующие тихо обновляют список.
     */
    private fun onResume() {
        // For example, with resumes A, B, C: A only clears the flag, while B and C each start
        // refreshSilently.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        refreshSilently()
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// API
    ///////////////////////////////////////////////////////////////////////////////////////////////

    fun onEvent(event: AccountEventsEvent) {
        when (event) {
            AccountEventsEvent.MakeMoreSwipesSheetButtonClicked -> {
                onMakeMoreSwipesClick()
            }

            AccountEventsEvent.RefreshRequested -> {
                refreshFully()
            }

            is AccountEventsEvent.EventClick -> {
                onEventItemClick(event.item)
            }

            is AccountEventsEvent.LikeClick -> {
                onLikeClick(event.photoId)
            }

            // Both buttons open the VIP showcase with the same DIRECT place.
            AccountEventsEvent.BuyVipClicked, AccountEventsEvent.ViewAllClicked -> {
                openVip(VipOpeningPlace.DIRECT)
            }

            AccountEventsEvent.OpenEncountersClicked -> {
                openEncounters()
            }

            AccountEventsEvent.FeaturePhotoClicked -> {
                openFeaturePhoto()
            }

            AccountEventsEvent.GetUpClicked -> {
                openGetUp()
            }

            AccountEventsEvent.EndReached -> {
                onEndReached()
            }

            AccountEventsEvent.OnResume -> {
                onResume()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// Priavte methods
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * ### Промо-типы запрашиваются заново только при смене признака активных фото,
     * иначе остаётся текущий список.
     */
    private fun resolvePromoTypes(newMetadata: AccountEventsMetadataVO): List<PromoType> {
        // For example, if the previous metadata had featured photos inactive and the new one has
        // them active, the types are fetched again with true; if both are active, the cached list
        // is kept. With no previous metadata, the right-hand side is null, so the comparison is
        // true whenever the new value is non-null.
        val featuredPhotosActive = newMetadata.isFeaturedPhotosActive()
        val featuredPhotosChanged = featuredPhotosActive !=
                metadata?.isFeaturedPhotosActive()

        return if (featuredPhotosChanged) {
            listInteractor.getPromoTypes(isFeaturedPhotosActive = featuredPhotosActive)
        } else {
            promoTypes
        }
    }

    /**
     * Нажатие на карточку события
     */
    private fun onEventItemClick(item: AccountEventItem.Event) {
        // HIDDEN cards send the user to the VIP showcase with a place chosen by event type;
        // HIDDEN_PHOTO and OPEN cards open the profile directly.
        when (item.style) {
            TeaserCardEventsStyle.HIDDEN -> {
                val vipOpeningPlace = when (item.eventType) {
                    EventType.LIKE -> VipOpeningPlace.DIRECT
                    EventType.VIEW -> VipOpeningPlace.VISITOR
                    EventType.FAVORITE -> VipOpeningPlace.FAVOURITE
                }
                openVip(vipOpeningPlace)
            }

            TeaserCardEventsStyle.HIDDEN_PHOTO, TeaserCardEventsStyle.OPEN -> {
                openProfile(item.id)
            }

            // A VIP user is sent to visibility settings, and anyone else goes to the showcase with
            // the VISITOR place.
            TeaserCardEventsStyle.INVISIBLE_PROFILE -> {
                if (accountGateway.hasVip) {
                    viewModelScope.launch {
                        mutableSideEffects.emit(AccountEventsSideEffect.OpenVisibilitySettings)
                    }
                } else {
                    openVip(VipOpeningPlace.VISITOR)
                }
            }
        }
    }

    /**
     * Обработчик изменений от данных комет канала.
     * Вызываем перезагрузку данных с сервера.
     */
    private fun onCometEvent(event: ICometAccountEvent) {
        // The refresh keeps the cache, the counters cache gets the raw event, and the events are
        // marked read only for VIP accounts.
        refreshSilently()
        groupsCountersCache.onCometUpdate(event)
        setEventsRead()
    }

    private fun onCountersChanged(
        unread: IAccountEventGroupsCounters,
        total: IAccountEventGroupsCounters
    ) {
        // Every non-null summary marks the current group read (for VIP accounts) before handing
        // both counter sets to the cache.
        setEventsRead()
        groupsCountersCache.onSummaryUpdate(unread, total)
    }

    /**
     * Ручной вызов запроса дополнительной загрузки пагинируемых событий.
     * Если с сервера пришли признаки, что еще остались данные.
     */
    private fun onEndReached() {
        // Loading more needs both the server flag and a data state of VIP or NON_VIP_WITH_VOTES;
        // if the current state yields no data, state is null and nothing is requested.
        val state = viewState.value.asData()?.state
        if (canLoadMore && (state == UserState.VIP || state == UserState.NON_VIP_WITH_VOTES)) {
            viewModelScope.launch(exceptionHandler) {
                listInteractor.loadMore()
            }
        }
    }

    private fun selectGroup(group: AccountEventGroup) {
        viewModelScope.launch {
            // Both calls run one after the other in one coroutine, so the counters cache is
            // switched only after the interactor's selectGroup returns.
            listInteractor.selectGroup(group)
            groupsCountersCache.selectGroup(group)
        }
    }

    /**
     * ### Перезагрузка списка событий с отображением индикатора загрузки.
     */
    private fun refreshFully() {
        // The data state is captured before launching. Without it, for example while Loading or
        // Error, no pull-to-refresh indicator is shown and the refresh starts at once.
        val data = viewState.value.asData()
        viewModelScope.launch(exceptionHandler) {
            if (data != null) {
                mutableViewState.emit(data.copy(isRefreshingWithPullToRefresh = true))
                // Небольшая пауза после показа индикатора загрузки.
                delay(100)
            }
            // clearCache is true here and false in refreshSilently; that flag is the only
            // difference in the interactor call.
            listInteractor.refresh(clearCache = true)
        }
    }

    /**
     * ### Спокойное обновление без отображения индикатора загрузки.
     * Полезно для реакции на события комет канала.
     */
    private fun refreshSilently() {
        viewModelScope.launch(exceptionHandler) {
            listInteractor.refresh(clearCache = false)
        }
    }

    private fun setEventsRead() {
        // Without VIP, events are never marked read from this class.
        if (accountGateway.hasVip) {
            viewModelScope.launch {
                listInteractor.markGroupRead()
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// Методы запуска других экранов
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private fun openEncounters() {
        viewModelScope.launch {
            mutableSideEffects.emit(AccountEventsSideEffect.OpenEncounters)
        }
    }

    private fun openFeaturePhoto() {
        viewModelScope.launch {
            mutableSideEffects.emit(AccountEventsSideEffect.OpenFeaturePhoto)
        }
    }

    private fun openGetUp() {
        viewModelScope.launch {
            mutableSideEffects.emit(AccountEventsSideEffect.OpenGetUp)
        }
    }

    private fun openProfile(profileId: Long) {
        viewModelScope.launch {
            mutableSideEffects.emit(AccountEventsSideEffect.OpenProfile(profileId))
        }
    }

    private fun openVip(vipOpeningPlace: VipOpeningPlace) {
        viewModelScope.launch {
            mutableSideEffects.emit(
                AccountEventsSideEffect.OpenVipShowcase(
                    from = vipOpeningPlace,
                )
            )
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// Делаем больше свайпов
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private fun onMakeMoreSwipesClick() {
        // Nothing happens before the first metadata arrives. For example, 10 votes made with a
        // target of 10 gives SwipesTargetMet counting down to the receipt time plus
        // limitRenewalInSeconds times 1000, so 1_000_000 plus 60 seconds gives 1_060_000. With 4
        // made of 10, it gives MoreSwipesNeeded(4, 10).
        metadata?.run {
            val screenType = if (numberOfVotesMade >= numberOfVotesTarget) {
                MakeMoreSwipesDialogFragment.ScreenType.SwipesTargetMet(
                    startCountDownUntil = limitRenewalTimeReceivedInMs +
                            limitRenewalInSeconds * 1000L
                )
            } else {
                MakeMoreSwipesDialogFragment.ScreenType.MoreSwipesNeeded(numberOfVotesMade, numberOfVotesTarget)
            }

            viewModelScope.launch {
                mutableSideEffects.emit(AccountEventsSideEffect.OpenMakeMoreSwipesBottomSheet(screenType))
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// Голосуем за фотографии
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private fun onLikeClick(photoId: Long) {
        // The empty handler swallows any failure from likePhoto, so a failed like is neither
        // logged nor shown as Error. Only the two limit results lead to a notice, and every other
        // result ends the coroutine.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            when (val result = listInteractor.likePhoto(photoId = photoId)) {
                is AccountEventRepositoryImpl.LikeResult.NonVipLimitReached -> {
                    showNotice(NoticeId.RATING_VOTING_LIMIT_EXCEEDED, result.limit)
                }

                is AccountEventRepositoryImpl.LikeResult.VipLimitReached -> {
                    showNotice(NoticeId.RATING_VOTING_VIP_LIMIT_EXCEEDED, result.limit)
                }

                else -> return@launch
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// Уведомление о лимите голосований
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private fun showNotice(noticeId: NoticeId, limit: Int?) {
        // A notice is fetched only when the NoticeId carries an id and a limit was given; the
        // limit goes to the request as the string parameter data[limit].
        noticeId.id?.also { newNoticeId ->
            if (limit != null) {
                noticeRepository.fetchNoticeIfNoTimeout(
                    noticeId = newNoticeId,
                    params = mapOf("data[limit]" to limit.toString())
                )
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///// BaseViewModel
    ///////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCleared() {
        super.onCleared()
        // The observer is removed and the reference dropped so the comet source no longer calls
        // back into the cleared view model.
        cometLiveData?.removeObserver(cometObserver)
        cometLiveData = null
        networkConnectionInteractor.dispose()
    }
}
