/*
 * Loads encounters preferences from the repository as soon as the view model is created. It splits
 * them into separate observable age, gender, height and location values, which the UI can change
 * through the setters and then save back. state moves to loading, then to idle or error, and to
 * saving when a save starts. savePreferences does nothing until all four values are set. After a
 * save, isSaved holds the outcome and saveEvent fires.
 */
package ru.lorrevio.client.v3.mvp.encounters.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v2.network.api.data.IEncountersPrefs
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.LocationData
import ru.lorrevio.client.v3.mvp.common.model.VariantRange
import unnamed.StateFlowBool

class EncountersSettingsViewModel(
    private val encountersRepository: EncountersRepository
) : BaseViewModel(),
    IEncountersSettingsViewModel {

    override val state: StateFlowBool<IEncountersSettingsViewModel.EncountersSettingsState> =
        StateFlowBool()

    /**
     * Receives the raw loaded preferences, including null.
     */
    override val preferences: EventLiveData<IEncountersPrefs> = EventLiveData()

    override val saveEvent: NoDataEventLiveData = NoDataEventLiveData()

    /**
     * False until a save returns SUCCESS; each later save overwrites it.
     */
    override val isSaved: Boolean
        get() = saved

    private var saved = false

    /**
     * These four stay null until applyPreferences or a setter fills them, and savePreferences
     * needs all of them.
     */
    override val age: StateFlowBool<VariantRange> = StateFlowBool()
    override val gender: StateFlowBool<String> = StateFlowBool()
    override val height: StateFlowBool<VariantRange> = StateFlowBool()
    override val location: StateFlowBool<LocationData> = StateFlowBool()

    init {
        // Loading starts on construction, so observers may first see STATE_LOADING.
        loadPreferences()
    }

    private fun loadPreferences() {
        viewModelScope.launch {
            state.value = IEncountersSettingsViewModel.EncountersSettingsState.STATE_LOADING
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
            val apiResponse = encountersRepository.getPrefs()
            // Any other Result subtype leaves state at STATE_LOADING.
            when (apiResponse) {
                is Result.Success -> {
                    state.value = IEncountersSettingsViewModel.EncountersSettingsState.STATE_IDLE
                    // With null data, state still becomes idle but no values are set, so a later
                    // save returns early.
                    apiResponse.data?.let { applyPreferences(it) }
                }
                is Result.Failure -> {
                    state.value = IEncountersSettingsViewModel.EncountersSettingsState.STATE_ERROR
                }
                else -> {
                    //nothing to do
                }
            }
        }
    }

    private fun applyPreferences(preferencesData: IEncountersPrefs?) {
        preferences.value = preferencesData

        // preferences is updated before this check, so observers see null as well.
        if (preferencesData == null) return

        with(preferencesData) {
            setGender(gender)
            // The loaded age range is used as-is, within fixed bounds of 18 to 80.
            setAge(
                VariantRange(
                    ageRange.from, ageRange.to, 18, 80, NumberUnit.AGE, false
                )
            )
            // A missing height range falls back to 150 to 220, the same as its bounds.
            setHeight(
                VariantRange(
                    heightRange?.from ?: 150, heightRange?.to
                        ?: 220, 150, 220, NumberUnit.HEIGHT, true
                )
            )
            // A missing location becomes an empty string.
            val locationData = location?.location ?: ""
            // Null and empty parts are dropped and the rest are joined with ", ". For example,
            // metro null, city "A", region "" and country "B" give "A, B".
            val locationStringRepr = listOf(
                locationName?.metroName,
                locationName?.cityName,
                locationName?.regionName,
                locationName?.countryName
            )
                .filter { !it.isNullOrEmpty() }
                .joinToString()
            setLocation(LocationData(locationData, locationStringRepr, isNearMe))
        }
    }

    override fun setAge(newAge: VariantRange) {
        age.value = newAge
    }

    override fun setLocation(newLocation: LocationData) {
        location.value = newLocation
    }

    override fun setHeight(newHeight: VariantRange) {
        height.value = newHeight
    }

    override fun setGender(newGender: String) {
        gender.value = newGender
    }

    override fun savePreferences() {
        // If any value is missing, nothing is sent, no event fires and state is unchanged.
        val location = location.value ?: return
        val age = age.value ?: return
        val gender = gender.value ?: return
        val height = height.value ?: return

        viewModelScope.launch {
            state.value = IEncountersSettingsViewModel.EncountersSettingsState.STATE_SAVING
            // From location, only its display string and near-me flag are sent.
            val request = EncountersRepository.Preferences(
                locationName = location.locationString,
                ageFrom = age.from,
                ageTo = age.to,
                gender = gender,
                isNearMe = location.nearMe,
                heightFrom = height.from,
                heightTo = height.to
            )
            // Any LoadingState other than SUCCESS counts as not saved.
            saved = encountersRepository.savePreferences(request) == LoadingState.SUCCESS
            // The event fires after saved is updated, so observers reading isSaved get this save's
            // outcome.
            saveEvent.fire()
        }
    }

}
