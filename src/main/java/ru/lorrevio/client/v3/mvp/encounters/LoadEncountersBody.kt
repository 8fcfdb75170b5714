/*
 * Chooses which preferences and location are used to fetch encounters. A location is passed only
 * when near-me is on and a location is known.
 */
package ru.lorrevio.client.v3.mvp.encounters

import ru.lorrevio.client.core_module.encounters.EncountersRepository

suspend fun EncountersViewModel.loadEncountersBody(
    preferences: EncountersRepository.Preferences,
    myLocation: EncountersRepository.Location?,
    loadParams: EncountersViewModel.LoadParams
) {
    if (preferences.isNearMe && myLocation != null) {
        getEncounters(preferences, myLocation, loadParams)
    } else {
        // If near-me is on but there is no location, a copy with near-me off is used, and the
        // caller's preferences object is left as it is.
        val prefs = if (preferences.isNearMe) preferences.copy(isNearMe = false) else preferences
        getEncounters(prefs, loadParams = loadParams)
    }
}
