/*
 * Drives the search screen by merging paged search results, promo and ad slots, geo-restriction
 * checks and featured-photo impression counts into one SearchScreenState flow. Profiles arrive
 * through the repository's search-results flow, are mapped and handed to a
 * MutablePromoItemsProvider, and are republished as an immutable snapshot. Loading calls such as
 * reload and loadNextPage only update loading and paging flags from the returned SearchData. Promo
 * data decides which promo strategy the provider uses. Location-state changes and screen resumes
 * rerun the geo check, and leaving a restricted state triggers a geo-less reload.
 */
package ru.lorrevio.client.v3.ui.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.core_module.search.SearchResultRepository
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.model.api.v6.comet.content.global.IGlobalContent
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.receiver.DeviceLocationStateListener
import ru.lorrevio.client.repository_module.search.SearchLoadingState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.promo.ImmutablePromoItemsProvider
import ru.lorrevio.client.v2.view.promo.MutablePromoItemsProvider
import ru.lorrevio.client.v2.view.promo.PromoFactory
import ru.lorrevio.client.v2.view.promo.SearchAdsPromoStrategy
import ru.lorrevio.client.v2.view.promo.SearchOnlyPromoStrategy
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.PromoInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class SearchViewModel @Inject constructor(
    private val application: Application,
    private val analyticsController: AnalyticsController,
    private val accountGateway: IAccountGateway,
    private val promoFactory: PromoFactory,
    private val searchRepository: SearchResultRepository,
    private val registrationRepository: RegistrationRepository,
    private val promoInteractor: PromoInteractor,
    private val geoRestrictionsChecker: GeoRestrictionsCheckInteractor,
    private val cometLiveDataProvider: CometChannelDataProvider,
    private val searchResultMapper: SearchResultMapper,
) : BaseViewModel() {

    /**
     * Set from the last non-null isLocationDependedResponse and used only to choose the event type
     * of the search-open analytics event.
     */
    private var isGeoSearch: Boolean = false
    /**
     * Becomes true only in the success callback of the analytics request, so a failed send is
     * retried on the next SUCCESS load; resetAndReload clears it.
     */
    private var analyticsSent: Boolean = false
    /**
     * Guards loadNextPage so only one page request runs at a time.
     */
    private var isLoadingNextPage: Boolean = false
    /**
     * No value is set on it in this class; its source callback re-selects the promo strategy. A
     * MediatorLiveData only listens to its sources while it has active observers, so promo data
     * reaches this class only while promoItemsLiveData is observed.
     */
    private val mutablePromoItemsLiveData =
        MediatorLiveData<ImmutablePromoItemsProvider<SearchProfileVO>>()
    val promoItemsLiveData: LiveData<ImmutablePromoItemsProvider<SearchProfileVO>> =
        mutablePromoItemsLiveData
    val noDataEventLiveData: NoDataEventLiveData = registrationRepository.getRegistrationEvents()

    private val mutableSideEffects: MutableSharedFlow<SearchSideEffect> = MutableSharedFlow()
    internal val sideEffects: SharedFlow<SearchSideEffect> = mutableSideEffects.asSharedFlow()

    private val promoDataLiveData = promoInteractor.dataFlow.asLiveData()

    /**
     * Reads the latest promo data on every call. Before any promo data arrives, createAd returns
     * null and the source type falls back to UNDEFINED.
     */
    private val promoItemsFactory = object : MutablePromoItemsProvider.PromoItemsFactory {

        override fun createAd(): IAd? {
            return promoDataLiveData.value?.adSource?.nextAd
        }

        override fun createPromoAd(type: PromoType): IPromoAd? {
            return promoFactory.createPromoAd(type)
        }

        override fun getSourceType(): SourceType {
            return promoDataLiveData.value?.adSource?.type ?: SourceType.UNDEFINED
        }
    }

    private val promoItemsProvider = MutablePromoItemsProvider<SearchProfileVO>(promoItemsFactory)

    /**
     * Starts in LOADING with no restrictions, an empty item snapshot and paging disabled until the
     * first SearchData reports canLoadMore.
     */
    internal val screenState: MutableStateFlow<SearchScreenState> = MutableStateFlow(
        SearchScreenState(
            geoRestrictions = GeoRestrictionsCheckInteractor.Resolution.NoRestrictions,
            items = promoItemsProvider.toImmutable(),
            loadingState = SearchLoadingState.LOADING,
            isRefreshingByPullToRefresh = false,
            canLoadMore = false
        )
    )

    /**
     * Starts true and is only ever cleared, by disableGeoAndReload.
     */
    var isGeoCheckPassed: Boolean = true
        private set

    /**
     * Any content on the global comet channel triggers a refetch of featured-photo impression
     * counts.
     */
    private val accountEventObserver = Observer<IGlobalContent> {
        loadFeaturedPhotos()
    }

    /**
     * Kept so onCleared can detach the observeForever registration, which is not lifecycle-bound.
     */
    private var accountEventLiveData: LiveData<IGlobalContent>? = null

    /**
     * checkGeoSettings and the strategy setup run before the results flow is collected, so the
     * provider already has a strategy when the first results are submitted.
     */
    init {
        checkGeoSettings()
        observeDeviceLocationState()

        mutablePromoItemsLiveData.addSource(promoDataLiveData) {
            if (promoDataLiveData.value != null) {
                updatePromoStrategy()
            }
        }

        updatePromoStrategy()

        searchRepository.getSearchResults()
            .onEach { applySearchResults(it) }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            promoInteractor.updatePromoOptions(PlacementType.SEARCH)
        }
        loadFeaturedPhotos()

        accountEventLiveData = cometLiveDataProvider.provideGlobal().also { liveData ->
            liveData.observeForever(accountEventObserver)
        }
    }

    /**
     * Callers use this after geo restrictions are lifted; the flag stays false afterwards.
     */
    fun disableGeoAndReload() {
        isGeoCheckPassed = false
        reload()
    }

    /**
     * Clearing analyticsSent lets the next successful load send SEARCH_SHOW again.
     */
    fun resetAndReload() {
        analyticsSent = false
        disableGeoAndReload()
    }

    override fun onCleared() {
        super.onCleared()
        accountEventLiveData?.removeObserver(accountEventObserver)
        accountEventLiveData = null
    }

    fun onResume() {
        checkGeoSettings()
    }

    fun onPullToRefresh() {
        reload(isRefreshingByPullToRefresh = true)
    }

    private fun applySearchResults(searchResults: List<ISearchResult>) {
        submitSearchResults(searchResults)
    }

    /**
     * The offset is the provider's current item count. With 20 items held, the next page is
     * requested at offset 20. New profiles then arrive through the search-results flow, not from
     * the returned SearchData.
     */
    fun loadNextPage() {
        if (isLoadingNextPage) {
            return
        }
        val offset = promoItemsProvider.getItems().size
        // viewModelScope dispatches on Main.immediate, so when this is called on the main thread
        // the flag is set before launch returns.
        viewModelScope.launch {
            isLoadingNextPage = true
            logTrace(this, "Start loading next search page with offset $offset")
            val searchData = searchRepository.loadSearchDataPage(offset)
            logTrace(this, "Finish loading next search page. Status: $searchData")
            applySearchData(searchData)
            isLoadingNextPage = false
        }
    }

    /**
     * Sums impressions over active photos only. For example, active photos with totals 10 and 5
     * and done counts 4 and 1 give 15 and 5. A null response or photo list leaves the state
     * untouched, while an empty list gives zeros.
     */
    private fun loadFeaturedPhotos() {
        viewModelScope.launch {
            val response = searchRepository.getFeaturedPhotos()
            val activePhotos = response?.photos?.filter { it.isActive }

            val impressionsTotal = activePhotos?.sumOf { it.impressionsTotal }
            val impressionsDone = activePhotos?.sumOf { it.impressionsDone }

            if (activePhotos != null) {
                screenState.update {
                    it.copy(
                        featuredPhotosImpressionsTotal = impressionsTotal,
                        featuredPhotosImpressionsDone = impressionsDone
                    )
                }
            }
        }
    }

    /**
     * A null canLoadMore counts as false, which stops paging. A null isLocationDependedResponse
     * keeps the previous isGeoSearch value. Only SUCCESS attempts the analytics event.
     */
    private fun applySearchData(searchData: SearchResultRepository.SearchData) {
        screenState.update {
            it.copy(
                loadingState = searchData.state,
                isRefreshingByPullToRefresh = false,
                canLoadMore = searchData.canLoadMore == true
            )
        }
        val fromPersonalizationSuccess = searchData.isLocationDependedResponse

        if (fromPersonalizationSuccess != null) {
            isGeoSearch = fromPersonalizationSuccess
        }

        if (searchData.state == SearchLoadingState.SUCCESS) {
            sendSearchOpenAnalytics()
        }
    }

    /**
     * Pushes the provider's contents to screenState through refreshPromoItems, which also applies
     * the current promo strategy.
     */
    private fun submitSearchResults(searchResults: List<ISearchResult>) {
        promoItemsProvider.updateItems(searchResultMapper.mapToProfiles(searchResults))
        refreshPromoItems()
    }

    /**
     * Every location on/off change reruns the geo check. Only a switch to enabled is forwarded to
     * the checker's locationEnabledEvents.
     */
    private fun observeDeviceLocationState() {
        DeviceLocationStateListener.observeLocationState(application).onEach { enabled ->
            checkGeoSettings()
            if (enabled) {
                geoRestrictionsChecker.locationEnabledEvents.emit(Unit)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The reload is started before the new resolution is stored. The previous value is read first,
     * so only a transition from restricted to unrestricted triggers it.
     */
    private fun checkGeoSettings(): Job = viewModelScope.launch {
        val resolution = geoRestrictionsChecker.checkCurrentRestrictions()
        val prevResolution = screenState.value.geoRestrictions

        logTrace(this, resolution.toString())

        if (prevResolution.hasRestrictions() && !resolution.hasRestrictions()) {
            // Иначе список не был подгружен
            disableGeoAndReload()
        }

        screenState.update {
            it.copy(geoRestrictions = resolution)
        }
    }

    /**
     * Overrides the resolution from outside. The next checkGeoSettings run replaces it with a
     * freshly computed one.
     */
    fun setGeoResolution(resolution: GeoRestrictionsCheckInteractor.Resolution) {
        screenState.update {
            it.copy(geoRestrictions = resolution)
        }
    }

    /**
     * Clears both the provider and the published snapshot, so stale items are not shown while the
     * reload runs.
     */
    private fun resetPromoState() {
        promoItemsProvider.clearData()
        screenState.update {
            it.copy(items = promoItemsProvider.toImmutable())
        }
    }

    /**
     * Disabling canLoadMore stops loadNextPage triggers until the initial SearchData arrives.
     * applySearchData later clears the pull-to-refresh flag again.
     */
    private fun reload(isRefreshingByPullToRefresh: Boolean = false) {
        resetPromoState()
        screenState.update {
            it.copy(
                isRefreshingByPullToRefresh = isRefreshingByPullToRefresh,
                canLoadMore = false,
            )
        }
        viewModelScope.launch {
            logTrace(this, "Start refreshing search result")
            val searchData = searchRepository.getInitialSearchData()
            logTrace(this, "Finish refreshing search result. Status: $searchData")
            applySearchData(searchData)
        }
    }

    /**
     * Event type depends on isGeoSearch at the moment of the first SUCCESS. Errors are ignored, so
     * analyticsSent stays false and the send is retried.
     */
    private fun sendSearchOpenAnalytics() {
        if (analyticsSent) {
            return
        }

        val from = CoubstatEventSource.SEARCH
        val searchEventType =
            if (isGeoSearch) CoubstatEventType.SEARCH_GEO else CoubstatEventType.SEARCH_ACTIVE
        val coubstatFrom = CoubstatFromEvent(from)
        analyticsController.sendCoubstatEvent(
            CoubstatEventId.SEARCH_SHOW, coubstatFrom, searchEventType,
            object : Callbacks.ApiCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) = Unit

                override fun onSuccess(successMessage: String) {
                    logTrace(
                        this,
                        "Search open event sent, from = ${from.name}, searchEventType = ${searchEventType.name}"
                    )
                    analyticsSent = true
                }
            }
        )
    }

    /**
     * The condition is false only when the provider and the published snapshot are both empty. An
     * empty result therefore still replaces a non-empty list, but an empty-to-empty update is
     * skipped. Nothing is published while the provider has no strategy.
     */
    private fun refreshPromoItems() {
        val isDataNotEmpty =
            promoItemsProvider.getItems().isNotEmpty() || (promoItemsProvider.getItems().isEmpty() && screenState.value.items.items.isNotEmpty())
        if (isDataNotEmpty) {
            if (promoItemsProvider.hasStrategy()) {
                screenState.update {
                    it.copy(items = promoItemsProvider.toImmutable())
                }
            }
        }
    }

    /**
     * Ads strategy is chosen when promo data carries an ad source. VIP and login status are read
     * at call time, so they change only on the next promo-data emission or on a new view model.
     */
    private fun updatePromoStrategy() {
        val promoData = promoDataLiveData.value
        val isAdsAvailable = promoData?.adSource != null
        val strategy = if (isAdsAvailable) {
            SearchAdsPromoStrategy(
                accountGateway.hasVip,
                accountGateway.isLoggedIn
            )
        } else {
            SearchOnlyPromoStrategy(
                accountGateway.hasVip,
                accountGateway.isLoggedIn
            )
        }
        promoItemsProvider.setStrategy(strategy)
        refreshPromoItems()
    }
}
