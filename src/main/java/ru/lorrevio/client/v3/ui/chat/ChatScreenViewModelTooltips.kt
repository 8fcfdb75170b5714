/*
 * Turns each tooltip event into a ShowTooltip side effect; a null event throws.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

internal suspend fun ChatScreenViewModel.collectTooltips() {
    chatTooltipsInteractor.tooltipEvents.asFlow().collect {
        invokeSideEffectSuspend(ChatSideEffect.ShowTooltip(it!!))
    }
}
