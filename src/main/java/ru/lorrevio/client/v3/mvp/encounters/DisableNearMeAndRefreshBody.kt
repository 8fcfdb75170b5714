package ru.lorrevio.client.v3.mvp.encounters

import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.v3.domain.utils.Result

internal suspend fun EncountersViewModel.disableNearMeAndRefreshBody(prefs: EncountersRepository.Preferences) {
    // Only nearMe is switched off; every other preference is kept.
    val updatedPrefs = prefs.copy(nearMe = false)
    viewStateProxy.showLoading()
    when (val result = encountersRepository.updatePreferences(updatedPrefs)) {
        is Result.Success -> refreshEncounters()

        is Result.Failure -> viewStateProxy.showError()
    }
}
