/*
 * Collects hide-keyboard signals and sends a HideKeyboard side effect for each one.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ChatScreenViewModelHideKeyboardCollector(
    private val viewModel: ChatScreenViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.invokeSideEffectSuspend(ChatSideEffect.HideKeyboard)
    }
}
