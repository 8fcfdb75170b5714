/*
 * Marks the only-from-verified notice as shown in session settings.
 */
package ru.lorrevio.client.v3.mvp.encounters

internal fun EncountersViewModel.showOnlyFromVerifiedNotice(isLocked: Boolean) {
    sessionSettingsGateway.isOnlyFromVerifiedNoticeShown = true
}
