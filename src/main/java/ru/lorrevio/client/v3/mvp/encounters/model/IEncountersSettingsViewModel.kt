package ru.lorrevio.client.v3.mvp.encounters.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v2.network.api.data.IEncountersPrefs
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.LocationData
import ru.lorrevio.client.v3.mvp.common.model.VariantRange

/**
 * Exposes editable encounters search preferences; observers read current values and save outcome
 * from here.
 */
interface IEncountersSettingsViewModel {

    /**
     * Encounters settings state
     */
    val state: LiveData<EncountersSettingsState>

    /**
     * Loaded encounters preferences
     */
    val preferences: LiveData<IEncountersPrefs>

    /**
     * 'Save preferences is over' callback action
     */
    val saveEvent: NoDataEventLiveData

    /**
     * Whether the last save of preferences succeeded
     */
    val isSaved: Boolean

    /**
     * Age range from/to prefs
     */
    val age: LiveData<VariantRange>

    /**
     * Gender preferences
     */
    val gender: LiveData<String>

    /**
     * Height range from/to prefs
     */
    val height: LiveData<VariantRange>

    /**
     * Location preferences
     */
    val location: LiveData<LocationData>

    /**
     * Change preference value
     * @param newAge New age value
     */
    fun setAge(newAge: VariantRange)

    /**
     * Change preference value
     * @param newLocation New location value
     */
    fun setLocation(newLocation: LocationData)

    /**
     * Change preference value
     * @param newHeight New height range value
     */
    fun setHeight(newHeight: VariantRange)

    /**
     * Change preference value
     * @param newGender New gender value
     */
    fun setGender(newGender: String)

    /**
     * Save preferences data
     */
    fun savePreferences()

    /**
     * View model states
     */
    enum class EncountersSettingsState {
        // STATE_SAVING is set for a save; no shown code moves it back to IDLE or ERROR afterward.
        STATE_LOADING, STATE_SAVING, STATE_IDLE, STATE_ERROR
    }

}
