/*
 * Sends a right-swipe side effect, then turns incognito mode off.
 */
package ru.lorrevio.client.v3.mvp.encounters

internal suspend fun EncountersViewModel.onDisableIncognitoSettingsSuccess() {
    sendSideEffect(EncountersSideEffect.SwipeRight())
    setIncognitoMode(false)
}
