/*
 * Holds the search screen state: options, paged results, loading status, geo-block marking and the
 * search-open analytics event. setOptions must run first, since it opens the subscription that
 * delivers result lists. Each emission is wrapped by decorateResults and added to a
 * PromoResultsAdapter, whose filter depends on whether a banner is present. reload and
 * loadNextPage only ask the repository to fetch and pass the status to handleLoadState, which
 * updates the geo flags and, on success, sends the analytics event. Observers get results only
 * when the adapter holds items and reports ready, except right after a reset.
 */
package ru.lorrevio.client.v3.mvp.search.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.db_module.search.PlaceCodeImpl
import ru.lorrevio.client.model.api.ICoordinate
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.repository_module.search.SearchLoadingState
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.utils.DEBUG_GROUP
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.PromoInteractor
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.AdSettings
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.Logger
import unnamed.PhotolineRepository
import unnamed.PlainResultsFilter
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.view.promo.PromoFactory
import unnamed.PromoResultsAdapter
import unnamed.PromoResultsFilter
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import unnamed.ResultList
import unnamed.SearchOptions
import ru.lorrevio.client.core_module.search.SearchRepository
import unnamed.StateFlowBool
import androidx.lifecycle.MediatorLiveData

/**
 * Интегральная, связанная модель хранения данных.
 * Вся работа с поиском проходит через нее.
 */
class SearchViewModel(
        private val analyticsController: AnalyticsController,
        private val accountGateway: AccountGateway,
        private val promoFactory: PromoFactory,
        private val searchRepository: SearchRepository,
        private val registrationRepository: RegistrationRepository,
        private val photolineRepository: PhotolineRepository,
        promoInteractor: PromoInteractor
) : BaseViewModel() {

    // Признак того, что отправлено событие открытия поиска
    var openEventSent = false

    /**
     * Only this class sets values here; observers get the read-only view below.
     */
    private val resultsSource = MediatorLiveData<ResultList<ISearchResult>>()
    private val results: LiveData<ResultList<ISearchResult>> = resultsSource

    /**
     * reload sets it to LOADING, and afterwards it holds whatever state each load result reports.
     */
    private val loadingStateSource = StateFlowBool<SearchLoadingState>()
    /** Текущий статус загрузки */
    val loadingState: LiveData<SearchLoadingState> = loadingStateSource

    /** Источник статуса блокировки геолокации */
    private val geoBlockedSource = StateFlowBool<Boolean>()
    /**
     * Changed only in handleLoadState, and only when a load result carries a geo-blocked value.
     */
    private val geoBlocked: LiveData<Boolean> = geoBlockedSource

    /**
     * Taken once at construction; registrationEvent returns this same object on every read.
     */
    private val registrationState = registrationRepository.registrationEvent()
    /**
     * Replaced by setOptions; its offset drives isProfileSearch and the next-page offset.
     */
    private var searchOptions: SearchOptions = SearchOptions.Companion.createDefault()
    // Признак гео-поиска для аналитики
    var isGeoSearch: Boolean = false
        /**
         * Only handleLoadState changes it, and a null value in the load result leaves it as it
         * was.
         */
        private set
    /**
     * setGeoBlockedText compares against this value to choose between doing nothing, reloading or
     * re-marking the current items.
     */
    var geoBlock: GeoBlock = GeoBlock.NONE

    /**
     * Holds the first text passed to setGeoBlockedText, and later calls do not replace it. While
     * it is null, blocked results show an empty string.
     */
    private var blockedText: GeoBlockText? = null

    // Подписка на результаты поиска для текущих опций
    private var resultsJob: Job? = null

    /**
     * Answers the adapter's promo queries from the banner state as it is at call time. With no
     * banner or ad source it gives UNDEFINED and null.
     */
    private val promoCallback = object : PromoResultsAdapter.PromoProvider {
        override fun getPromo(type: PromoType): IPromoAd? {
            return promoFactory.createPromo(type)
        }

        override fun getSourceType(): SourceType {
            return promoData.value?.getAdSource()?.getType() ?: SourceType.UNDEFINED
        }

        override fun getAdSettings(): AdSettings? {
            return promoData.value?.getAdSource()?.getSettings()
        }
    }
    /**
     * Accumulates results and applies the active filter; every publish takes its result list.
     */
    private val resultsAdapter = PromoResultsAdapter<ISearchResult>(promoCallback)

    // Источник данных баннера
    private val promoData: LiveData<PromoInteractor.PromoState> =
            Transformations.a(promoInteractor.observePromo(PlacementType.SEARCH)) { it.getData() }

    /**
     * Runs after promoData is initialized, which rebuildResultsSource reads. Banner changes with a
     * null value are skipped, and the initial rebuild sets a filter before setOptions can deliver
     * any results.
     */
    init {
        // При изменении баннера перестраиваем фильтрацию результатов
        resultsSource.h0(promoData) {
            if (promoData.value != null) {
                rebuildResultsSource()
            }
        }
        rebuildResultsSource()
    }

    /** Установить блокировку геолокации и текст для заблокированных результатов */
    fun setGeoBlockedText(geoBlock: GeoBlock, blockedText: GeoBlockText) {
        val currentBlock = this.geoBlock
        // The same block again leaves everything as is.
        if (currentBlock == geoBlock) return
        // Going from a block back to NONE refetches instead of re-marking, because items in the
        // adapter may already carry blocked text.
        if (currentBlock != GeoBlock.NONE && geoBlock == GeoBlock.NONE) {
            Logger.debug(this, "Geo block was cleared. Reload without restrictions.")
            this.geoBlock = geoBlock
            reload()
            return
        }
        this.geoBlock = geoBlock
        if (this.blockedText == null) {
            this.blockedText = blockedText
        }
        // With no items yet, the new block is applied later as results arrive through
        // decorateAndAppend.
        if (resultsAdapter.getItems().size == 0) return
        Logger.groupDebug(this, DEBUG_GROUP.LOCATION, "Apply new geo block: $geoBlock")
        // The items already in the adapter are marked with the new block and put back in place of
        // the old ones.
        val currentItems = resultsAdapter.getItems().toList()
        resultsAdapter.clear()
        // Items that are already wrapped are wrapped again. With a block active, the outer
        // wrapper's text wins, so moving from one block to another shows the texts chosen now.
        appendResults(decorateResults(currentItems))
    }

    /**
     * Наблюдатель состояния блокировки
     */
    fun getGeoBlockedState(): LiveData<Boolean> {
        return geoBlocked
    }

    fun getResultsLiveData(): LiveData<ResultList<ISearchResult>> {
        return results
    }

    /**
     * A positive offset means profile search: offset 0 is the regular search, offset 3 is profile
     * search.
     */
    fun isProfileSearch() = searchOptions.getOffset() > 0

    // Признак того, что идет загрузка следующей страницы
    private var loadingNextPage = false

    /**
     * Загрузка следующей страницы
     */
    fun loadNextPage() {
        // The flag is set inside the coroutine and cleared after handleLoadState, so calls made
        // during a page load are dropped.
        if (loadingNextPage) {
            return
        }
        // For example, options offset 0 with 20 items gives 20, and options offset 5 with 20 items
        // gives 25.
        val searchResultWatermark = resultsAdapter.getItems().size
        val offset = searchOptions.getOffset() + searchResultWatermark

        viewModelScope.launch {
            loadingNextPage = true
            Logger.debug(this, "Start loading next search page with offset $offset")
            // The returned value goes only to handleLoadState. The page's items reach the adapter
            // through the observeResults subscription opened in setOptions.
            val data = searchRepository.loadPage(offset)
            Logger.debug(this, "Finish loading next search page. Status: $data")
            handleLoadState(data)
            loadingNextPage = false
        }
    }

    /** Признак необходимости перезагрузки */
    private var reloadScheduled = false

    /** Перезагрузка с нуля */
    fun reloadFromStart() {
        // Clearing the flag lets the next successful load send the search-open event again.
        openEventSent = false
        reload()
    }

    /** Перезагрузка при необходимости */
    fun reloadIfNeeded() {
        // Returns when a reload is already scheduled, either by an earlier call here or by
        // setOptions for an active non-profile search. Only setOptions resets the flag, so
        // repeated calls reload at most once between setOptions calls.
        if (reloadScheduled) {
            return
        }
        reloadScheduled = true
        reload()
    }

    /**
     * Перезагрузка результатов поиска
     */
    private fun reload() {
        // resetResults publishes the empty list at once, so observers drop old results before new
        // ones load.
        resetResults()
        loadingStateSource.setValue(SearchLoadingState.LOADING)
        viewModelScope.launch {
            Logger.debug(this, "Start refreshing search result")
            // As with loadPage, the items themselves come back through the observeResults
            // subscription.
            val data = searchRepository.refresh()
            Logger.debug(this, "Finish refreshing search result. Status: $data")
            handleLoadState(data)
        }
    }

    /**
     * Обработка ответа от менеджера поиска
     */
    fun handleLoadState(data: SearchRepository.LoadResult) {
        // Null values leave the previous geo-blocked flag and geo-search mark unchanged.
        data.geoBlocked()?.let { geoBlockedSource.setValue(it) }
        data.geoSearch()?.let { isGeoSearch = it }

        loadingStateSource.setValue(data.state())
        // Only SUCCESS triggers the analytics event, and sendSearchOpenEvent itself skips once
        // sending was confirmed.
        if (data.state() == SearchLoadingState.SUCCESS) {
            sendSearchOpenEvent()
        }
    }

    /** Установить следующие опции поиска */
    fun setOptions(options: SearchOptions, isActive: Boolean) {
        // True when the new options differ from the current ones; used only to decide whether to
        // reload.
        val const = searchOptions != options
        searchOptions = options
        // Computed after storing the new options, so isProfileSearch sees the new offset. A
        // profile search or an inactive screen never schedules a reload here.
        reloadScheduled = !isProfileSearch() && isActive
        // Подписываемся на результаты поиска для текущих опций
        resultsJob?.cancel()
        resultsJob = searchRepository.observeResults(options.getOffset()).onEach { decorateAndAppend(it) }.launchIn(viewModelScope)
        // For example, an active regular search with changed options reloads, the same options
        // only resubscribe, and a profile search never reloads here.
        if (reloadScheduled && const) {
            reload()
        }
    }

    /** Размечаем результаты геоблоком и добавляем их */
    fun decorateAndAppend(searchResults: List<ISearchResult>) {
        // Each emission is appended, not swapped in, so the adapter accumulates pages until a
        // reset.
        val decorated = decorateResults(searchResults)
        appendResults(decorated)
    }

    /**
     * Разметка геоблока для текущих результатов в соответствии с настройками и полученными данными
     */
    private fun decorateResults(searchResults: List<ISearchResult>): List<ISearchResult> {
        // An empty list is returned unchanged and nothing is logged.
        if (searchResults.isEmpty()) {
            return searchResults
        }

        val isGeoBlocked = geoBlock != GeoBlock.NONE
        Logger.groupDebug(this, DEBUG_GROUP.LOCATION, "Update decorated results with current block: $isGeoBlocked")

        // Every item is wrapped when the list already holds SearchResultWithGeo items or a block
        // is active. Otherwise the results pass through untouched.
        if (Logger.containsInstanceOf(searchResults, SearchResultWithGeo::class.java) || isGeoBlocked) {
            return searchResults.map { result ->
                val blockText = if (result.isUserOnline) {
                    blockedText?.getDefaultText() ?: ""
                } else {
                    if (result.getUserGender().lowercase() == "f") {
                        blockedText?.getBlockedFemaleText()
                    } else {
                        blockedText?.getBlockedMaleText()
                    }
                }
                // With no block the wrapper still exists, but it shows the source's own distance
                // text.
                SearchResultWithGeo(result, isGeoBlocked, blockText ?: "")
            }
        }
        return searchResults
    }

    /** Добавляет результаты в адаптер и публикует их, если они готовы */
    fun appendResults(searchResults: List<ISearchResult>) {
        // Items stay in the adapter even when nothing is published. They show up once the adapter
        // is ready and a later append or filter rebuild publishes.
        resultsAdapter.addItems(searchResults)
        publishIfReady()
    }

    /** Сброс результатов поиска */
    fun resetResults() {
        resultsAdapter.clear()
        // Publishes directly because publishIfReady never sends an empty list.
        resultsSource.setValue(resultsAdapter.getResultList())
    }

    /** Перестройка адаптера результатов поиска, чтобы синхронизировать фильтрацию с изменениями баннера */
    fun rebuildResultsSource() {
        // Есть ли баннер
        val hasPromo = promoData.value?.getAdSource() != null
        // Фильтр выбирается в зависимости от наличия баннера
        val filter: PromoResultsAdapter.Filter = if (hasPromo) PromoResultsFilter(
                accountGateway.getAccount(),
                accountGateway.getAccountSettings(),
                searchOptions,
                photolineRepository.photoline()
        ) else PlainResultsFilter(
                accountGateway.getAccount(),
                accountGateway.getAccountSettings(),
                searchOptions,
                photolineRepository.photoline()
        )
        // Both filters get the same account, settings, photoline and the options current at this
        // moment; only banner presence picks the class.
        resultsAdapter.setFilter(filter)
        // Republishes so the current items appear under the new filter.
        publishIfReady()
    }

    /**
     * Публикует результаты, если они есть и адаптер готов
     */
    private fun publishIfReady() {
        // An empty or not-ready adapter publishes nothing, and observers keep the last value.
        if (resultsAdapter.getItems().isNotEmpty() && resultsAdapter.isReady()) {
            resultsSource.setValue(resultsAdapter.getResultList())
        }
    }

    /**
     * Texts for geo-blocked results, picked in decorateResults: the default one for online users
     * and the gendered ones for offline users.
     */
    data class GeoBlockText(
            private val default: String,
            private val blockedFemale: String,
            private val blockedMale: String
    ) {
        fun getDefaultText() = default

        fun getBlockedFemaleText() = blockedFemale

        fun getBlockedMaleText() = blockedMale
    }

    /**
     * Класс для изменения данных о местоположении в результатах поиска
     */
    data class SearchResultWithGeo(
            private val source: ISearchResult,
            private val geoBlocked: Boolean,
            private val blockedText: String
    ) : ISearchResult {
        /**
         * This is the only member that changes behaviour: under a block the chosen text replaces
         * the distance. All other members return the wrapped result's values.
         */
        override fun getDistanceText() = if (geoBlocked) blockedText else source.getDistanceText()

        override fun getAnketaId() = source.getAnketaId()

        override fun getDbPosition() = source.getDbPosition()

        override fun getFaceCoordinate(): ICoordinate {
            return source.getFaceCoordinate()
        }

        override fun getMismatches(): MutableList<String> {
            return source.getMismatches()
        }

        override fun getPlaceCode(): PlaceCodeImpl {
            return source.getPlaceCode()
        }

        override fun getUserAge(): Int {
            return source.getUserAge()
        }

        override fun getUserAvatarId(): Long {
            return source.getUserAvatarId()
        }

        override fun getUserAvatarUrl(): String {
            return source.getUserAvatarUrl()
        }

        override fun getUserGender(): String {
            return source.getUserGender()
        }

        override fun getUserName(): String {
            return source.getUserName()
        }

        override fun getUserPhotosCount(): Int {
            return source.getUserPhotosCount()
        }

        override fun isInFavorite(): Boolean {
            return source.isInFavorite
        }

        override fun isNewYearFrameEnabled(): Boolean {
            return source.isNewYearFrameEnabled
        }

        override fun isReal(): Boolean {
            return source.isReal
        }

        override fun isUserOnline(): Boolean {
            return source.isUserOnline
        }

        override fun isUserVip(): Boolean {
            return source.isUserVip
        }
    }

    val registrationEvent: NoDataEventLiveData
        get() = registrationState

    /**
     * Отправляем статистику по открытию поиска
     */
    fun sendSearchOpenEvent() {
        // SearchOpenCallback sets the flag on success, and reloadFromStart clears it.
        if (openEventSent) {
            return
        }
        // For example, offset 0 with a geo search gives source SEARCH and type SEARCH_GEO. Offset
        // 2 without one gives PROFILE and SEARCH_ACTIVE.
        val from = if (isProfileSearch()) CoubstatEventSource.PROFILE else CoubstatEventSource.SEARCH
        val type = if (isGeoSearch) CoubstatEventType.SEARCH_GEO else CoubstatEventType.SEARCH_ACTIVE
        analyticsController.sendCoubstatEvent(
                eventId = CoubstatEventId.SEARCH_SHOW,
                fromEvent = CoubstatFromEvent(from),
                searchEventType = type,
                callback = SearchOpenCallback(from, type, this)
        )
    }
}
