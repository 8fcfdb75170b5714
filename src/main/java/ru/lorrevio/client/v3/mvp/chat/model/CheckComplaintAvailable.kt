package ru.lorrevio.client.v3.mvp.chat.model

import unnamed.MutableLiveValue

private class CheckComplaintAvailable(
    private val thisApply: MutableLiveValue<Boolean>,
    private val model: ChatScreenViewModel
) : () -> Unit {
    /**
     * A missing availability value counts as false, and rule violators never get complaints
     * enabled.
     */
    override fun invoke() {
        thisApply.setValue(
            model.complaintInteractor.complaintAvailability().value
                ?: false && !model.isUserRulesViolator
        )
    }
}
