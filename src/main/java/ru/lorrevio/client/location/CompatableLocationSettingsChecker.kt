/*
 * Delegates location-settings checks to one of two injected checkers. It chooses the Google Play
 * based one when Google Play is available and the no-GMS one otherwise.
 */
package ru.lorrevio.client.location

import javax.inject.Inject
import ru.lorrevio.client.store.ProprietarySoftInformation
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker
import ru.lorrevio.client.v3.domain.interactors.location.settings.NoGmsLocationSettingsChecker

class CompatableLocationSettingsChecker @Inject constructor(
    private val proprietarySoftInformation: ProprietarySoftInformation,
    private val gmsChecker: LocationSettingsChecker,
    private val noGmsChecker: NoGmsLocationSettingsChecker
) : ILocationSettingsChecker {

    override fun checkSettings(callback: ILocationSettingsChecker.Callback) {
        selectChecker().checkSettings(callback)
    }

    override suspend fun awaitSettingsCheck(locationPriority: Int): ILocationSettingsChecker.Result {
        return selectChecker().awaitSettingsCheck(locationPriority)
    }

    /**
     * Availability is asked again on every call instead of being cached. The callback and suspend
     * paths therefore follow the current answer and may use different checkers across calls.
     */
    private fun selectChecker(): ILocationSettingsChecker {
        return if (proprietarySoftInformation.isGooglePlayAvailable()) gmsChecker
        else noGmsChecker
    }
}
