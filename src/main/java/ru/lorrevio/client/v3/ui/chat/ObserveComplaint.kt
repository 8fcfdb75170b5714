/*
 * Collects complaint availability until cancelled and calls invokeIsAvailable on each value.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

internal suspend fun ChatScreenViewModel.observeComplaint() {
    complaintInteractor.complaintAvailabilityView.asFlow()
        .collect(RefreshCollector(this))
}
