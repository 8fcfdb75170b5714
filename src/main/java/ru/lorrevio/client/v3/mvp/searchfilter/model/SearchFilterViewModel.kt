/*
 * Holds the editable search filter state for one filter screen and turns it into a displayable
 * list. Form settings, interest names and current values come from the controller's loadSearchForm
 * or from a saved Bundle. Every edit is rebuilt through FilterValues.Builder into filterValues,
 * which listState maps into a ListState through searchFilterMapper. Filter clicks become one-shot
 * events carrying a location model, the selected interests or a field-editing fragment.
 * saveFilters sends the values to the controller and closes the screen, while saveState and
 * restoreState carry the state across recreation under four shared keys.
 */
package ru.lorrevio.client.v3.mvp.searchfilter.model

import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFormOptionsResponse
import ru.lorrevio.client.v2.view.search.settings.SearchFiltersEnum
import ru.lorrevio.client.v3.domain.controller.SearchFilterController
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldValueFragment
import ru.lorrevio.client.v3.ui.searchfilter.ChangeFragmentFactory
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.FilterClickEvent
import unnamed.FilterModel
import unnamed.FilterValue
import unnamed.ListState
import unnamed.LiveDataValueSetter
import unnamed.MultiselectValue
import unnamed.RangeValue
import unnamed.ResultCallback
import unnamed.SearchFilterFormMapper
import unnamed.SingleValue
import unnamed.StateFlowBool

/**
 * Viewmodel for search filter
 */
class SearchFilterViewModel(
    private val searchFilterController: SearchFilterController,
    private val searchFilterMapper: SearchFilterMapper,
    private val searchFilterFormMapper: SearchFilterFormMapper,
    private val changeFragmentFactory: ChangeFragmentFactory,
    private val accountGateway: AccountGateway
) : BaseViewModel() {

    /**
     * Set at the end of the first restoreState call, even when that call falls back to loadForm,
     * so later calls return at once.
     */
    private var isStateRestored = false
    /**
     * Null until a form is loaded or restored; while null, listState is empty and
     * buildFilterField, onFilterClicked and updateVariantValue do nothing.
     */
    private var formSettings: SearchFormOptionsResponse.SearchFilterSettings? = null
    private val filterValues = StateFlowBool<FilterValues>()
    /**
     * Interest objects keyed by their id, filled from the loaded form, the saved Bundle and
     * updateInterests, and used to turn interestIds back into objects; entries are added or
     * replaced here but never removed.
     */
    private val interestsCache = SparseArray<IInterest>()
    private var needShowInterests = false

    /**
     * Recomputed each time filterValues changes; formSettings, interestsCache and
     * needShowInterests are read at that moment, so loadForm and restoreState set them before
     * assigning filterValues.
     */
    val listState: LiveData<ListState> = filterValues.map { values ->
        formSettings?.let { formSettings ->
            searchFilterMapper.createSearchFilters(
                values,
                formSettings,
                interestsCache,
                needShowInterests
            )
        } ?: ListState(listOf())
    }

    val savingState = StateFlowBool(false)
    val loadingState = StateFlowBool<LoadingState>()
    /**
     * Carries true after a successful save and false when the screen is dismissed without saving.
     */
    val closeEvent = EventLiveData<Boolean>()
    val errorEvent = NoDataEventLiveData()
    val fragmentEvent = EventLiveData<FieldValueFragment<*>>()
    val locationEvent = EventLiveData<FilterModel>()
    val interestsEvent = EventLiveData<ArrayList<IInterest>>()
    val genderMismatchEvent = NoDataEventLiveData()

    fun dismissFilters() {
        closeEvent.postEvent(false)
    }

    /**
     * Returns null until both the values and the form settings exist.
     */
    fun buildFilterField(field: FilterCategory): FilterModel? {
        val filterValues = filterValues.value ?: return null
        val formSettings = formSettings ?: return null

        return searchFilterMapper.createFilterModel(field, filterValues, formSettings)
    }

    /**
     * A null Bundle means nothing was saved, so the form is fetched from the controller.
     */
    fun restoreState(savedState: Bundle?) {
        if (isStateRestored) return

        if (savedState == null) {
            loadForm()
        } else {
            formSettings =
                savedState.getParcelable(STATE_FORM_SETTINGS) as SearchFormOptionsResponse.SearchFilterSettings?

            (savedState.getParcelableArray(STATE_INTERESTS_CACHE))?.let { interests ->
                interests.forEach { interest ->
                    (interest as? IInterest)?.let { category ->
                        val id = category.id
                        // Interests without an id are skipped because the cache is keyed by id.
                        if (id != null) {
                            interestsCache.put(id, category)
                        }
                    }
                }
            }

            needShowInterests = savedState.getBoolean(STATE_NEED_SHOW_INTERESTS)

            // If either the settings or the values are missing, the form is reloaded; the cache
            // entries and needShowInterests read above stay and are overwritten or added to by
            // that load.
            val values = savedState.getParcelable(STATE_VALUES) as FilterValues?
            if (formSettings == null || values == null) {
                loadForm()
            } else {
                filterValues.value = values
                // No request is made on a full restore, so success is set directly.
                loadingState.value = LoadingState.SUCCESS
            }
        }
        isStateRestored = true
    }

    fun loadForm() {
        // Reset to SUCCESS or ERROR only by the callback, so the screen shows loading until the
        // controller answers.
        loadingState.value = LoadingState.LOADING

        searchFilterController.loadSearchForm(object :
            ResultCallback<SearchFormOptionsResponse> {
            override fun onResponse(response: SearchFormOptionsResponse) {

                searchFilterFormMapper.setForm(response)

                formSettings = response.formSettings
                needShowInterests = response.needShowInterests()
                response.interestNames?.forEach {
                    it.id?.let { id -> interestsCache.put(id, it) }
                }


                // Assigned last so the listState mapping sees the new settings, interests flag and
                // cache.
                val values = FilterValues.Builder(response.formValues).build()
                filterValues.value = values
                loadingState.value = LoadingState.SUCCESS
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loadingState.value = LoadingState.ERROR
            }
        })
    }

    /**
     * The value must be the subtype the category expects (SingleValue, MultiselectValue or
     * RangeValue), or the cast throws; before any values exist the call does nothing.
     */
    fun updateFilterValue(category: FilterCategory, value: FilterValue) {
        val filterValues = filterValues.value ?: return
        val builder = FilterValues.Builder(filterValues)

        when (category) {
            FilterCategory.ONLY_WITH_PHOTO -> {
                builder.setOnlyWithPhoto((value as SingleValue).value == OnlyWithPhotoValues.ON.value)
            }
            FilterCategory.LOOK_FOR -> {
                builder.setSectionId((value as SingleValue).value)
                // Compares lookFor before the edit with the builder's lookFor after setSectionId;
                // a mismatch only posts an event, and the edit is still applied.
                onLookForChanged(filterValues.lookFor, builder.lookFor)
            }
            FilterCategory.CONSTITUTION -> builder.setConstitution((value as MultiselectValue).value)
            FilterCategory.CHILDREN -> builder.setChildren((value as MultiselectValue).value)
            FilterCategory.AGE -> {
                builder.setAgeFrom((value as RangeValue).startValue)
                builder.setAgeTill(value.endValue)
            }
            FilterCategory.PERIOD -> builder.setLastActive((value as SingleValue).value)
            FilterCategory.HEIGHT -> {
                // Both range ends are divided by 10, e.g. 1800 is stored as 180.
                builder.setHeightFrom((value as RangeValue).startValue / 10)
                builder.setHeightTill(value.endValue / 10)
            }
            FilterCategory.WEIGHT -> {
                // Both range ends are divided by 1000, e.g. 75000 is stored as 75.
                builder.setWeightFrom((value as RangeValue).startValue / 1000)
                builder.setWeightTill(value.endValue / 1000)
            }
            FilterCategory.DATING_GOALS -> builder.setDatingGoalIds((value as MultiselectValue).value)
            FilterCategory.KNOWN_LANGUAGES -> builder.setKnownLanguageIds((value as MultiselectValue).value)
            FilterCategory.ORIENTATION -> builder.setSexuality((value as MultiselectValue).value)
            FilterCategory.ALCOHOL_ATTITUDE -> builder.setAlcohol((value as MultiselectValue).value)
            FilterCategory.SMOKING_ATTITUDE -> builder.setSmoking((value as MultiselectValue).value)
            FilterCategory.EDUCATION -> builder.setEducation((value as MultiselectValue).value)
            FilterCategory.MATERIAL_STATUS -> builder.setMaterialStatus((value as MultiselectValue).value)
            FilterCategory.HOME_STATUS -> builder.setHomeStatus((value as MultiselectValue).value)
            FilterCategory.APPEARANCE -> builder.setAttractiveness((value as MultiselectValue).value)
            FilterCategory.ZODIAC -> builder.setZodiac((value as MultiselectValue).value)
            else -> {
            }
        }
        // Categories handled by the empty else branch still rebuild and reassign the values, so
        // listState recomputes without any change.
        val newFilterValues = builder.build()
        this.filterValues.value = newFilterValues

    }

    fun onFilterClicked(filter: FilterClickEvent) {
        when (filter.filterCategory) {
            FilterCategory.LOCATION -> {
                // Same model building as the else branch, but the model goes to locationEvent
                // instead of becoming a fragment.
                val filterValues = filterValues.value ?: return
                val formSettings = formSettings ?: return
                val filterModel = searchFilterMapper.createFilterModel(
                    filter.filterCategory,
                    filterValues,
                    formSettings
                )
                locationEvent.postEvent(filterModel)
            }

            FilterCategory.INTERESTS -> {
                val currentValues = filterValues.value ?: return
                // Ids with no cached interest are dropped, and null interestIds gives an empty
                // list.
                postInterests(ArrayList((currentValues.interestIds ?: listOf())
                    .mapNotNull { interestsCache[it] }))
            }

            else -> {
                val filterValues = filterValues.value ?: return
                val formSettings = formSettings ?: return
                val filterModel = searchFilterMapper.createFilterModel(
                    filter.filterCategory,
                    filterValues,
                    formSettings
                )
                val fragment = changeFragmentFactory.createFragment(filterModel, filter.name)
                // The category ordinal is added only when the fragment already has arguments;
                // without them the fragment gets no field type.
                fragment.arguments?.putInt(
                    "ARG_FIELD_TYPE",
                    filter.filterCategory.ordinal
                )
                fragmentEvent.postEvent(fragment)
            }
        }
    }

    fun postInterests(interests: ArrayList<IInterest>) {
        interestsEvent.postEvent(interests)
    }

    fun updateInterests(newInterests: List<IInterest>) {
        // Cached first so the new ids can be resolved later by onFilterClicked and the list
        // mapping.
        newInterests.forEach { it.id?.let { id -> interestsCache.put(id, it) } }

        val currentFilterValues = FilterValues.Builder(filterValues.value)
        // The ids replace the previous selection rather than merging with it; interests with a
        // null id are neither cached nor selected.
        currentFilterValues.setInterestIds(
            newInterests.mapNotNull { it.id }
        )

        filterValues.value = currentFilterValues.build()
    }

    fun updateVariantValue(variant: IVariant) {
        // Without form settings the variant is ignored.
        val settings = formSettings ?: return

        filterValues.value?.let {
            val currentFilterValues = FilterValues.Builder(it)
            // A null variant value is stored as an empty string, and nearby is true only when the
            // value equals FILTER_NEAR.
            currentFilterValues.setVariant(variant.value ?: "")
            currentFilterValues.setNearby(variant.value == SearchFiltersEnum.FILTER_NEAR.value)
            searchFilterFormMapper.selectVariant(settings, variant)
            filterValues.value = currentFilterValues.build()
        }
    }

    fun onLookForChanged(oldLookFor: String?, newLookFor: String?) {
        if (oldLookFor == newLookFor) return

        // Mismatch means not seeking the opposite gender, e.g. a FEMALE account choosing a lookFor
        // that maps to FEMALE posts the event, while MALE does not; any other account gender never
        // posts it.
        val newGender = Gender.getGender(newLookFor)
        val selfGender = accountGateway.gender
        val isGenderMismatch: Boolean =
            when (selfGender) {
                Gender.MALE -> newGender != Gender.FEMALE
                Gender.FEMALE -> newGender != Gender.MALE
                else -> false
            }

        if (isGenderMismatch) {
            genderMismatchEvent.postAction()
        }
    }

    fun retryLoad() = loadForm()

    fun saveFilters() {
        // Without values there is nothing to send, so the screen closes as a dismiss with false.
        val values = filterValues.value ?: run {
            dismissFilters()
            return
        }

        // Left true after success since the screen closes; reset only on error so the user can
        // retry.
        LiveDataValueSetter.updateValue(savingState, true)

        searchFilterController.saveSearchFilter(values, object : ApiSuccessCallback {
            override fun onSuccess() {
                closeEvent.postEvent(true)
            }

            override fun onError(error: ProcessErrorInfo?) {
                LiveDataValueSetter.updateValue(savingState, false)
                errorEvent.postAction()
            }
        })
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(STATE_FORM_SETTINGS, formSettings)
        // The SparseArray is flattened to its values; restoreState rebuilds the keys from each
        // interest's id.
        outState.putParcelableArray(STATE_INTERESTS_CACHE,
            Array(interestsCache.size()) { interestsCache.valueAt(it) })
        outState.putParcelable(STATE_VALUES, filterValues.value)
        outState.putBoolean(STATE_NEED_SHOW_INTERESTS, needShowInterests)
    }

    companion object {
        private const val STATE_FORM_SETTINGS = "STATE_FORM_SETTINGS"
        private const val STATE_INTERESTS_CACHE = "STATE_INTERESTS_CACHE"
        private const val STATE_VALUES = "STATE_VALUES"
        private const val STATE_NEED_SHOW_INTERESTS = "STATE_NEED_SHOW_INTERESTS"
    }
}
