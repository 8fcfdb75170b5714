/*
 * Backs the search filter screen. It loads the filter items through GetSearchFiltersInteractor, or
 * restores them from saved state, keeps the full list in filterList and publishes it as
 * viewState.Content through updateFilterList. The user's choices arrive via the on*Selected and
 * tag methods. Each produces a new list and sets hasChanges, some after requireFilterAccess has
 * vetoed blocked values and emitted VipNeed or OpenPhotoBeggar. One-off navigation and result
 * signals go through the event flow. onSaveClicked turns the list into a SearchFilterValuesVO and
 * submits it to searchRepository.search. restoreState starts the first load, so it has to be
 * called before the other methods have a list to work on.
 */
package ru.lorrevio.client.v3.ui.filterssearch

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.domain.interactors.CheckFilterAccessInteractor
import ru.lorrevio.client.v3.domain.interactors.FilterAccessAction
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.getVariantsForSelection
import ru.lorrevio.client.v3.ui.geo.LocationItem
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

class SearchFilterViewModel @Inject constructor(
    private val searchFiltersInteractor: GetSearchFiltersInteractor,
    private val searchRepository: SearchRepository,
    private val accountGateway: IAccountGateway,
    private val antiGayInteractor: AntiGayInteractor,
    private val filterAccessInteractor: CheckFilterAccessInteractor
) : BaseViewModel() {
    /**
     * Текущие данные экрана, используются компонентом для отрисовки.
     */
    val viewState = MutableStateFlow<SearchFilterFragment.ViewState>(SearchFilterFragment.ViewState.Loading)

    /**
     * Событие для отработки, используется компонентом для запуска <br/>
     * дополнительных действий, которые не нужно сохранять в Path.
     */
    val event = MutableStateFlow<Event?>(null)

    // дальше идут поля, которые имеет смысл сохранять и восстанавливать при смене конфигурации
    /**
     * Текущий список элементов фильтра,<br/>
     * нужно не терять при повороте или при сворачивании приложения
     */
    var filterList: List<FilterListItem>? = null
        /**
         * The setter is private, so filterList changes only inside updateFilterList. The list
         * stored here is always the full list, even when viewState shows it without DATING_GOALS.
         * All edits and saving work on this full list.
         */
        private set

    /**
     * Есть ли несохраненные изменения на экране фильтров<br/>
     * или нет.
     */
    private var hasChanges: Boolean = false

    /**
     * Запрашиваем доступность значения фильтра, true - если доступ закрыт
     */
    private suspend fun requireFilterAccess(requiredAction: RequiredAction?, category: FilterCategory): Boolean {
        // Returns true when the value must not be applied. OpenVipShowcase and OpenPhotoBeggar
        // also emit an event for the screen, NoticeShown blocks without emitting anything here,
        // and only None lets the change through.
        return when (filterAccessInteractor.resolveFilterAccess(requiredAction)) {
            FilterAccessAction.OpenVipShowcase -> {
                // The sales caller depends on the category; see getSalesCallerFor below.
                event.update { Event.VipNeed(category.getSalesCallerFor()) }
                true
            }

            FilterAccessAction.OpenPhotoBeggar -> {
                event.update { Event.OpenPhotoBeggar }
                true
            }

            FilterAccessAction.NoticeShown -> true
            FilterAccessAction.None -> false
        }
    }

    /**
     * Получаем список фильтров для текущего пользователя<br/>
     * в случае успеха показываем их на экране, <br/>
     * иначе показываем ошибку загрузки
     */
    private fun fetchSearchFilterSettings() {
        // Launching in viewModelScope means the load is cancelled together with the view model.
        viewModelScope.launch {
            when (val result = searchFiltersInteractor.getSearchFilterList()) {
                is Result.Failure -> {
                    viewState.update { SearchFilterFragment.ViewState.LoadFailure }
                }

                is Result.Success -> {
                    // A successful result whose data is null or empty is treated like a failure,
                    // but it also emits NetworkError. A plain Failure only switches the state to
                    // LoadFailure.
                    result.data?.takeIf { it.isNotEmpty() }?.let {
                        updateFilterList(it)
                    } ?: run {
                        event.update { Event.NetworkError }
                        viewState.update { SearchFilterFragment.ViewState.LoadFailure }
                    }
                }
            }
        }
    }

    /**
     * Registers saveState as this view model's provider under SAVED_STATE_KEY, then consumes any
     * bundle saved earlier. The androidx registry rejects a second registration of the same key,
     * so call this once per owner. If there is no bundle, no filter list in it, or
     * FilterListItem.fromBundle returns null, each level falls back to a network fetch.
     */
    fun restoreState(ss: SavedStateRegistryOwner) {
        ss.savedStateRegistry.run {
            // The run block evaluates to its last expression, so the restored Bundle (or null) is
            // what reaches the chain below.
            registerSavedStateProvider(SAVED_STATE_KEY) { saveState(this@SearchFilterViewModel) }
            consumeRestoredStateForKey(SAVED_STATE_KEY)
        }?.let { stateBundle ->
            CommonFragmentBundle.getFilterList(stateBundle)?.let { filterListBundle ->
                FilterListItem.fromBundle(filterListBundle)?.let {
                    // hasChanges is restored before the list is republished, so unsaved edits are
                    // still treated as unsaved after the screen is recreated.
                    hasChanges = CommonFragmentBundle.getSomethingChanged(stateBundle)
                    updateFilterList(it)
                } ?: run { fetchSearchFilterSettings() }
            } ?: run { fetchSearchFilterSettings() }
        } ?: run { fetchSearchFilterSettings() }

        // This runs on every path. Because the fetch is launched asynchronously, reset is called
        // before that fetch completes.
        searchRepository.reset()
    }

    companion object {
        private const val SAVED_STATE_KEY = "SearchFilterViewModelSS"

        /**
         * Writes data only while the screen shows Content and filterList is non-empty. In every
         * other case the bundle stays empty, and a later restoreState falls back to fetching. The
         * full filterList is saved, not the filtered list shown on screen.
         */
        fun saveState(model: SearchFilterViewModel) = Bundle().apply {
            when (model.viewState.value) {
                is SearchFilterFragment.ViewState.Content -> {
                    model.filterList?.takeIf { it.isNotEmpty() }?.let { items ->
                        val bundle = FilterListItem.toBundle(items)
                        CommonFragmentBundle.setFilterList(this, bundle)
                        CommonFragmentBundle.setSomethingChanged(this, model.hasChanges)
                    }
                }

                // No list exists yet in these states, so nothing is saved.
                SearchFilterFragment.ViewState.Loading,
                SearchFilterFragment.ViewState.LoadFailure -> Unit
            }
        }
    }

    /**
     * Emits VipNeed directly, without consulting the access check.
     */
    fun emitVipNeed(category: FilterCategory) {
        event.update { Event.VipNeed(category.getSalesCallerFor()) }
    }

    /**
     * Only the ZODIAC category is access-checked before its picker opens. When access is blocked,
     * no open event is emitted. The method returns the launched Job.
     */
    fun onFilterClick(item: FilterListItem) = viewModelScope.launch {
        if (item.category == FilterCategory.ZODIAC) {
            val isClosed = requireFilterAccess(item.requiredAction, item.category)
            if (isClosed) return@launch
        }
        // Any item type other than these four opens nothing here. Range and gender changes arrive
        // through onRangeSelected and onGenderSelected instead.
        when (item) {
            is FilterListItem.Location -> event.update { Event.OpenGeoSelect(item.location) }

            is FilterListItem.MultiChoiceItem -> event.update {
                Event.OpenMultiChoice(
                    category = item.category,
                    selectedVariants = item.selected,
                    allVariants = item.all
                )
            }

            is FilterListItem.SingleChoiceItem -> event.update {
                Event.OpenSingleChoice(
                    category = item.category,
                    selectedVariant = item.selected,
                    allVariants = item.all
                )
            }

            is FilterListItem.Tags -> {
                event.update { Event.OpenTagSelect(item.tags) }
            }

            else -> Unit
        }
    }

    /**
     * Replaces the element equal to item with a Gender item carrying the new variant. hasChanges
     * is set whenever a list exists, even if no element matched or the variant is the same.
     */
    fun onGenderSelected(item: FilterListItem.Gender, variant: Variant) {
        filterList?.takeIf { it.isNotEmpty() }?.let { list ->
            updateFilterList(list.map {
                if (it == item) {
                    FilterListItem.Gender(item.category, item.title, variant, item.variants)
                } else {
                    it
                }
            })
            hasChanges = true
        }
    }

    fun onLocationSelected(selectedLocation: LocationItem) {
        filterList?.takeIf { it.isNotEmpty() }?.let { list ->
            updateFilterList(list.map {
                // Every Location item in the list is replaced, and the new item is built from the
                // selected location alone.
                if (it is FilterListItem.Location) {
                    FilterListItem.Location(location = selectedLocation)
                } else {
                    it
                }
            })
            hasChanges = true
        }
    }

    fun onMultiValuesSelected(category: FilterCategory, selectedValues: ArrayList<String>) =
        viewModelScope.launch {
            // A missing or empty list ends the call without changes.
            val list = filterList.takeIf { !it.isNullOrEmpty() } ?: return@launch
            val selectedValuesSet = selectedValues.toSet()
            val selectedItem =
                list.filterIsInstance<FilterListItem.MultiChoiceItem>()
                    .firstOrNull { it.category == category }
            // значения, доступ к которым закрыт, убираются из выбора
            val closedValues = HashSet<String>()
            // Each variant that getVariantsForSelection returns for the chosen values is
            // access-checked one after another. Every blocked check may overwrite event, so only
            // the last emitted event stays in the flow.
            val variants = selectedItem?.let { getVariantsForSelection(it, selectedValuesSet) }
            variants?.forEach { variant ->
                if (requireFilterAccess(variant.requiredAction, category)) {
                    closedValues.add(variant.value)
                }
            }

            // For example, chosen values {a, b} with b blocked leave {a}. The new selection is
            // then taken from item.all, so it follows the order of all, not the order the user
            // chose.
            val curValue = selectedValuesSet - closedValues
            val items = list.map { item ->
                if (item is FilterListItem.MultiChoiceItem && item.category == category) item.copy(
                    selected = item.all.filter { it.value in curValue },
                ) else item
            }
            // When the rebuilt list equals the current one, nothing is republished and hasChanges
            // stays as it was. This also happens when no MultiChoiceItem has this category.
            if (items == list) return@launch
            updateFilterList(items)
            hasChanges = true
        }

    fun onRangeSelected(item: FilterListItem.RangeItem, range: IntRange) {
        filterList?.takeIf { it.isNotEmpty() }?.let { list ->
            updateFilterList(list.map {
                // Items are matched by category rather than by type. The replacement keeps
                // minRange and maxRange from the passed item. For example, a range of 18..30 gives
                // from 18 and to 30, since IntRange.last is inclusive.
                if (it.category == item.category) {
                    FilterListItem.RangeItem(item.category, range.first, range.last, item.minRange, item.maxRange)
                } else {
                    it
                }
            })
            hasChanges = true
        }
    }

    /**
     * With no changes, this reports SavedSuccess(false) without any request. Otherwise it fills a
     * Builder(null) from the full filterList, including a DATING_GOALS item hidden on screen.
     * Categories that are absent keep the Builder defaults. A null or empty list does nothing at
     * all.
     */
    fun onSaveClicked() {
        if (!hasChanges) {
            event.update { Event.SavedSuccess(somethingChanged = false) }
            return
        }
        filterList?.takeIf { it.isNotEmpty() }?.let { list ->
            val searchFilter = SearchFilterValuesVO.Builder(null)
            list.forEach {
                // This is an exhaustive when over FilterCategory, so a new category forces a
                // decision here. EMPTY contributes nothing.
                when (it.category) {
                    FilterCategory.DATING_GOALS -> {
                        searchFilter.target = it.values
                    }

                    FilterCategory.LOOK_FOR -> {
                        searchFilter.lookFor = it.value
                        // The caller's own gender code from the account is sent together with the
                        // looked-for value.
                        searchFilter.myGender = accountGateway.gender.code
                    }

                    FilterCategory.ONLY_WITH_PHOTO -> {
                        searchFilter.withPhotoExtended = it.singleChoiceValue
                    }

                    FilterCategory.AGE -> {
                        // If an AGE item is not a RangeItem, both bounds fall back to 0. HEIGHT
                        // and WEIGHT below follow the same rule.
                        val item = it as? FilterListItem.RangeItem
                        searchFilter.ageFrom = item?.from ?: 0
                        searchFilter.ageTo = item?.to ?: 0
                    }

                    FilterCategory.LOCATION -> {
                        val location = it as? FilterListItem.Location
                        location?.let { location ->
                            searchFilter.location = location.location.value
                            // whoAreNear is true only when the chosen location is
                            // LocationItem.Near.
                            searchFilter.whoAreNear = location.location is LocationItem.Near
                        }
                    }

                    FilterCategory.INTERESTS -> {
                        searchFilter.interestIds = it.ids
                    }

                    FilterCategory.MATERIAL_STATUS -> {
                        searchFilter.circumstance = it.values
                    }

                    FilterCategory.HOME_STATUS -> {
                        searchFilter.home = it.values
                    }

                    FilterCategory.CHILDREN -> {
                        searchFilter.children = it.values
                    }

                    FilterCategory.EDUCATION -> {
                        searchFilter.education = it.values
                    }

                    FilterCategory.KNOWN_LANGUAGES -> {
                        searchFilter.lang = it.values
                    }

                    FilterCategory.SMOKING_ATTITUDE -> {
                        searchFilter.smoke = it.values
                    }

                    FilterCategory.ALCOHOL_ATTITUDE -> {
                        searchFilter.drink = it.values
                    }

                    FilterCategory.APPEARANCE -> {
                        searchFilter.race = it.values
                    }

                    FilterCategory.CONSTITUTION -> {
                        searchFilter.constitution = it.values
                    }

                    FilterCategory.HEIGHT -> {
                        val item = it as? FilterListItem.RangeItem
                        searchFilter.heightFrom = item?.from ?: 0
                        searchFilter.heightTo = item?.to ?: 0
                        // Heights are always sent tagged as centimetres, and weights below as
                        // kilograms.
                        searchFilter.heightUnit = "cm"
                    }

                    FilterCategory.WEIGHT -> {
                        val item = it as? FilterListItem.RangeItem
                        searchFilter.weightFrom = item?.from ?: 0
                        searchFilter.weightTo = item?.to ?: 0
                        searchFilter.weightUnit = "kg"
                    }

                    FilterCategory.ORIENTATION -> {
                        searchFilter.orientation = it.values
                    }

                    FilterCategory.ZODIAC -> {
                        searchFilter.sign = it.values
                    }

                    FilterCategory.PERIOD -> {
                        searchFilter.period = it.singleChoiceValue
                    }

                    FilterCategory.EMPTY -> Unit
                }
            }

            // Loading is set synchronously before the request starts, so the screen leaves Content
            // at once.
            viewState.update { SearchFilterFragment.ViewState.Loading }
            viewModelScope.launch {
                val searchFilterEntity = searchFilter.build()

                when (searchRepository.search(searchFilterEntity)) {
                    is Result.Failure -> {
                        event.update { Event.NetworkError }
                        // Republishing the list takes the screen out of Loading and back to
                        // Content. hasChanges stays true, so the next save sends the request
                        // again.
                        updateFilterList(list)
                    }

                    is Result.Success -> {
                        // hasChanges is not cleared after a successful save.
                        event.update { Event.SavedSuccess(somethingChanged = true) }
                    }
                }
            }
        }
    }

    /**
     * The call returns early when there is no list, no SingleChoiceItem of this category, or no
     * variant whose value equals selectedValue.
     */
    fun onSingleValueSelected(category: FilterCategory, selectedValue: String?) = viewModelScope.launch {
        val list = filterList.takeIf { !it.isNullOrEmpty() } ?: return@launch
        val selectedItem =
            list.filterIsInstance<FilterListItem.SingleChoiceItem>()
                .firstOrNull { it.category == category }
                ?: return@launch
        val selected = selectedItem.all.firstOrNull { it.value == selectedValue } ?: return@launch
        // The access check runs only when the choice differs from the current one, so re-picking
        // the current value is never blocked.
        if (selectedItem.selected?.value != selected.value) {
            val isClosed = requireFilterAccess(selected.requiredAction, category)
            if (isClosed) return@launch
        }

        val items = list.map {
            if (it is FilterListItem.SingleChoiceItem && it.category == category) {
                it.copy(selected = selected)
            } else {
                it
            }
        }
        // As in onMultiValuesSelected, an unchanged list leaves hasChanges untouched.
        if (items == list) return@launch
        updateFilterList(items)
        hasChanges = true
    }

    /**
     * The tagItem argument is not read. Every Tags item is reset to an empty selection.
     */
    fun clearTags(tagItem: TagItem) {
        filterList?.takeIf { it.isNotEmpty() }?.let { list ->
            updateFilterList(list.map {
                if (it is FilterListItem.Tags) {
                    FilterListItem.Tags(emptyList())
                } else {
                    it
                }
            })
            hasChanges = true
        }
    }

    /**
     * Every Tags item is replaced by a list holding just this tag, so this path never holds more
     * than one selected tag.
     */
    fun onTagSelected(selectedTag: TagItem) {
        filterList?.takeIf { it.isNotEmpty() }?.let { list ->
            updateFilterList(list.map {
                if (it is FilterListItem.Tags) {
                    FilterListItem.Tags(listOf(selectedTag))
                } else {
                    it
                }
            })
            hasChanges = true
        }
    }

    fun retryLoad() {
        // Shows Loading first, since fetchSearchFilterSettings itself only sets the failure state.
        viewState.update { SearchFilterFragment.ViewState.Loading }
        fetchSearchFilterSettings()
    }

    // Private

    private fun FilterCategory.getSalesCallerFor() = when (this) {
        // ONLY_WITH_PHOTO and ZODIAC each have their own sales caller. Every other category shares
        // the EMPTYSAMEFIELD one.
        FilterCategory.ONLY_WITH_PHOTO ->
            SalesCaller.SEARCH_NOVIP_SEARCHFILTER_NOPHOTO_VIP

        FilterCategory.ZODIAC ->
            SalesCaller.SEARCH_NOVIP_SEARCHFILTER_ZODIAKICON_VIP

        else ->
            SalesCaller.SEARCH_NOVIP_SEARCHFILTER_EMPTYSAMEFIELD_VIP
    }

    /**
     * Stores the full list, then publishes a copy without DATING_GOALS when
     * getGoalsRestriction().isHidden() and the user is not looking for the opposite gender. For
     * example, a MALE user whose LOOK_FOR value resolves to FEMALE still sees DATING_GOALS. A user
     * whose LOOK_FOR resolves to MALE, or to UNKNOWN when the item is missing, loses it under the
     * restriction.
     */
    private fun updateFilterList(newFilterList: List<FilterListItem>) {
        filterList = newFilterList
        val userGender = accountGateway.gender
        val lookingFor = newFilterList.firstOrNull {
            it.category == FilterCategory.LOOK_FOR
        }?.value?.let { Gender.getGender(it) } ?: Gender.UNKNOWN
        val isHiddenLookingOpposite = when (userGender) {
            Gender.MALE -> lookingFor != Gender.FEMALE
            Gender.FEMALE -> lookingFor != Gender.MALE
            // A user whose own gender is UNKNOWN counts as not looking for the opposite gender, so
            // DATING_GOALS is hidden whenever the restriction applies.
            Gender.UNKNOWN -> true
        }
        // Because of the short-circuit &&, the restriction is queried only for DATING_GOALS items.
        val filteredItems = newFilterList.filterNot { item ->
            item.category == FilterCategory.DATING_GOALS &&
                    antiGayInteractor.getGoalsRestriction().isHidden() && isHiddenLookingOpposite
        }
        viewState.update { SearchFilterFragment.ViewState.Content(filterList = filteredItems) }
    }

    /**
     * Единоразовые события.
     */
    sealed class Event {
        /**
         * Проблемы с сетью, или проблемы с запросом.
         */
        data object NetworkError : Event()

        /**
         * Фильтр сохранен.
         */
        data class SavedSuccess(val somethingChanged: Boolean) : Event()

        /**
         * Заблокирован и предлагают ВИП.
         */
        data class VipNeed(val salesCaller: SalesCaller) : Event()

        /**
         * Предлагают отправить фотонищенку
         */
        data object OpenPhotoBeggar : Event()

        /**
         * Открыть выбор геолокации.<br/>
         * с текущими настройками.
         */
        data class OpenGeoSelect(val selected: LocationItem) : Event()

        /**
         * Открыть выбор тега.<br/>
         * с текущими настройками.
         */
        data class OpenTagSelect(val selected: List<TagItem>) : Event()

        /**
         * Открыть выбор одного значения из N.<br/>
         * с текущими настройками.
         */
        data class OpenSingleChoice(
            val category: FilterCategory,
            val selectedVariant: Variant?,
            val allVariants: List<Variant>
        ) : Event()

        /**
         * Открыть выбор нескольких значений из N.<br/>
         * с текущими настройками.
         */
        data class OpenMultiChoice(
            val category: FilterCategory,
            val selectedVariants: List<Variant>,
            val allVariants: List<Variant>
        ) : Event()
    }
}
