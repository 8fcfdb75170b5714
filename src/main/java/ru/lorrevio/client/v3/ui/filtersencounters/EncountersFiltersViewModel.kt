/*
 * Holds the state of the encounter filter screen: it loads the filter list through the interactor,
 * lets the user edit gender, location and range items, and saves the chosen values through the
 * repository. Three pieces of state are shared: `viewState` (Loading, Fail or Content), `events`
 * (one-shot signals for the fragment) and the `somethingChanged` flag. Only `restoreState` and
 * `reload` start a load, so `restoreState` must be called before anything is shown. Every edit and
 * the save action do nothing unless the state is Content.
 */
package ru.lorrevio.client.v3.ui.filtersencounters

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment.ViewState
import ru.lorrevio.client.v3.ui.geo.LocationItem

/**
 * Used as the key both to register the provider and to read back the restored bundle, so the two
 * always refer to the same entry.
 */
private const val VM_STATE = "EncountersFiltersViewModel_SS"

class EncountersFiltersViewModel @Inject constructor(
    private val encountersRepository: EncountersRepository,
    private val getEncountersFiltersInteractor: GetEncountersFiltersInteractor
) : BaseViewModel() {

    /**
     * Events are kept in a StateFlow, so the latest one stays readable until it is replaced, and
     * setting an event equal to the current one emits nothing new.
     */
    sealed class Event {
        data class OpenGeoSelect(val selected: LocationItem) : Event()
        data class SavedSuccess(val somethingChanged: Boolean) : Event()
        data object NetworkError : Event()
    }

    private val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    private val events: MutableStateFlow<Event?> = MutableStateFlow(null)

    /**
     * Set to true by every edit method and carried through saved state; the shown code never
     * resets it to false, so it stays true even after a successful save.
     */
    private var somethingChanged: Boolean = false

    /**
     * The Fail branch and the Content branch depend on the same data: Content is set only when
     * `getDataOrNull()` returns a non-null list, and Content is never reset to `isSaving = true`.
     */
    private fun fetchSettings() {
        viewModelScope.launch {
            val result = getEncountersFiltersInteractor.getFilters()
            if (result is Result.Failure || result.getDataOrNull() == null) {
                viewState.update {
                    ViewState.Fail
                }
            }
            result.getDataOrNull()?.let { list ->
                viewState.update {
                    ViewState.Content(
                        filterList = list,
                        isSaving = false
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Only Content writes anything. In Loading or Fail the bundle is empty, so on restore no
         * filter list is found and a fresh fetch runs.
         */
        private fun buildSavedState(model: EncountersFiltersViewModel): Bundle {
            return Bundle().apply {
                when (val state = model.viewState.value) {
                    ViewState.Loading, ViewState.Fail -> {}
                    is ViewState.Content -> {
                        CommonFragmentBundle.setFilterList(
                            this,
                            FilterListItem.toBundle(state.filterList)
                        )
                        CommonFragmentBundle.setSomethingChanged(
                            this,
                            model.somethingChanged
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers the provider and then consumes any restored bundle for the same key. AndroidX
     * rejects a second registration under the same key, so this must run only once per registry
     * owner. If the bundle, its filter list or the decoded list is null, the method falls back to
     * `fetchSettings`.
     */
    fun restoreState(ss: SavedStateRegistryOwner) {
        val model = this
        ss.savedStateRegistry.registerSavedStateProvider(VM_STATE) {
            buildSavedState(model)
        }
        ss.savedStateRegistry.consumeRestoredStateForKey(VM_STATE)?.let { bundle ->
            CommonFragmentBundle.getFilterList(bundle)?.let { filterBundle ->
                FilterListItem.fromBundle(filterBundle)?.let { filterList ->
                    somethingChanged = CommonFragmentBundle.getSomethingChanged(bundle)
                    viewState.update {
                        ViewState.Content(
                            filterList = filterList,
                            isSaving = false
                        )
                    }
                    // Returns from `restoreState` so that restored content is not overwritten by a
                    // fetch.
                    return
                }
            }
            // Reached when a bundle exists but holds no decodable filter list; the elvis below
            // covers the case of no bundle at all.
            fetchSettings()
        } ?: fetchSettings()
    }

    fun getViewStateFlow() = viewState
    fun getEventFlow() = events

    /**
     * Items other than Location are ignored, so no event is sent for them.
     */
    fun onLocationClicked(item: FilterListItem) {
        if (item is FilterListItem.Location) {
            events.update { Event.OpenGeoSelect(item.location) }
        }
    }


    /**
     * The item is found by equality, so it must equal the item currently in the list. If it no
     * longer does, nothing is replaced, but the item is still rebuilt and `somethingChanged` is
     * still set.
     */
    fun updateGender(item: FilterListItem.Gender, variant: Variant) {
        val currentViewState = viewState.value
        if (currentViewState !is ViewState.Content) return
        val filterList = currentViewState.filterList.map {
            when (it) {
                item -> FilterListItem.Gender(
                    item.category,
                    item.title,
                    variant,
                    item.variants
                )

                else -> it
            }
        }
        viewState.update {
            ViewState.Content(
                filterList = filterList,
                isSaving = currentViewState.isSaving
            )
        }
        somethingChanged = true
    }

    /**
     * Every Location item in the list is replaced, not just one of them. The new list is built
     * from the snapshot taken above, not from the lambda's current value.
     */
    fun updateLocation(location: LocationItem) {
        val currentViewState = viewState.value
        if (currentViewState !is ViewState.Content) return
        viewState.update {
            val filterList = currentViewState.filterList.map {
                when (it) {
                    is FilterListItem.Location -> FilterListItem.Location(
                        location
                    )

                    else -> it
                }
            }
            ViewState.Content(
                filterList = filterList,
                isSaving = currentViewState.isSaving
            )
        }
        somethingChanged = true
    }

    /**
     * Items are matched by category, so every item sharing the passed item's category is replaced.
     * For example, range 20..35 gives `from` = 20 and `to` = 35, while `minRange` and `maxRange`
     * are copied from the passed item.
     */
    fun updateRange(item: FilterListItem.RangeItem, range: IntRange) {
        val currentViewState = viewState.value
        if (currentViewState !is ViewState.Content) return
        val filterList = currentViewState.filterList.map { filterItem ->
            when (filterItem.category) {
                item.category -> FilterListItem.RangeItem(
                    category = item.category,
                    from = range.first,
                    to = range.last,
                    minRange = item.minRange,
                    maxRange = item.maxRange
                )

                else -> filterItem
            }
        }
        viewState.update {
            ViewState.Content(
                filterList = filterList,
                isSaving = currentViewState.isSaving
            )
        }
        somethingChanged = true
    }

    fun onSaveClicked() {
        val currentViewState = viewState.value
        if (currentViewState !is ViewState.Content) return
        var location: LocationItem? = null
        var age: IntRange? = null
        var lookForVar: Variant? = null
        var height: IntRange? = null
        // When several items of one kind exist, the last one in the list wins.
        currentViewState.filterList.forEach { filterItem ->
            when (filterItem) {
                is FilterListItem.Gender -> lookForVar = filterItem.selectedVariant
                is FilterListItem.Location -> location = filterItem.location
                is FilterListItem.RangeItem -> {
                    when (filterItem.category) {
                        FilterCategory.AGE -> age = IntRange(
                            filterItem.from,
                            filterItem.to
                        )

                        FilterCategory.HEIGHT -> height = IntRange(
                            filterItem.from,
                            filterItem.to
                        )

                        else -> {}
                    }
                }

                // These filters are not part of the saved preferences
                is FilterListItem.Tags,
                is FilterListItem.MultiChoiceItem,
                is FilterListItem.SingleChoiceItem -> {}
            }
        }

        // All four values are required. If any is missing, the save is dropped without an event
        // and without entering the saving state.
        if (location == null ||
            age == null ||
            height == null ||
            lookForVar == null
        ) return

        // The list captured when save was pressed is used both here and when saving ends, so edits
        // made during the save are replaced by it.
        viewModelScope.launch {
            viewState.update {
                ViewState.Content(
                    filterList = currentViewState.filterList,
                    isSaving = true
                )
            }

            // The `!!` operators are needed because these locals are reassigned inside a lambda,
            // which blocks smart casts. `isNearMe` is true only for a `LocationItem.Near`
            // location.
            encountersRepository.savePreferences(
                EncountersRepository.Preferences(
                    locationName = location!!.value,
                    ageFrom = age!!.first,
                    ageTo = age!!.last,
                    gender = lookForVar!!.value,
                    isNearMe = (location!! is LocationItem.Near),
                    heightFrom = height!!.first,
                    heightTo = height!!.last
                )
            ).also { result ->
                if (result != LoadingState.SUCCESS) {
                    // Any result other than SUCCESS is reported as a network error.
                    events.update {
                        Event.NetworkError
                    }
                }
                if (result == LoadingState.SUCCESS) {
                    events.update {
                        Event.SavedSuccess(somethingChanged)
                    }
                }
            }

            viewState.update {
                ViewState.Content(
                    filterList = currentViewState.filterList,
                    isSaving = false
                )
            }
        }
    }

    /**
     * Switching to Loading first shows progress and makes saved state empty until the fetch
     * finishes.
     */
    fun reload() {
        viewState.update {
            ViewState.Loading
        }
        fetchSettings()
    }
}
