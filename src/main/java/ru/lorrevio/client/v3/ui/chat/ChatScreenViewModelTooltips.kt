package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

private suspend fun ChatScreenViewModel.collectTooltips() {
    chatTooltipsInteractor.tooltipLiveData().asFlow().collect {
        // A null tooltip value throws here and ends the collection.
        invokeSideEffectSuspend(ChatSideEffect.ShowTooltip(it!!))
    }
}
