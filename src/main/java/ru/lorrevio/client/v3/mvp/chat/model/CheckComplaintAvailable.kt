/*
 * Recomputes whether complaints can be offered and writes the answer into the held LiveData.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import androidx.lifecycle.MutableLiveData

private class CheckComplaintAvailable(
    private val thisApply: MutableLiveData<Boolean>,
    private val model: ChatScreenViewModel
) : () -> Unit {
    override fun invoke() {
        // A null availability value counts as false, and blocked-user mode forces false whatever
        // availability says.
        thisApply.setValue(
            model.complaintInteractor.complaintAvailabilityView.value
                ?: false && !model.isUserBlockedMode()
        )
    }
}
