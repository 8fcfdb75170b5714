/*
 * Turns off the near-me preference and saves it while the loading state is shown. It then reloads
 * encounters if the save succeeds, or shows the error state otherwise.
 */
package ru.lorrevio.client.v3.mvp.encounters

import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.LoadingState

internal suspend fun EncountersViewModel.disableNearMeAndRefreshBody(prefs: EncountersRepository.Preferences) {
    val updatedPrefs = prefs.copy(isNearMe = false)
    viewStateProxy.showLoading()
    when (encountersRepository.savePreferences(updatedPrefs)) {
        LoadingState.SUCCESS -> refreshEncounters()

        else -> viewStateProxy.showError()
    }
}
