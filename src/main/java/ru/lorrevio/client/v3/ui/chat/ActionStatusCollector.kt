/*
 * Passes each action status from a flow to the chat view model, first as a side effect and then to
 * its status handling, awaiting both in that order.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.chat.model.ChatAction

class ActionStatusCollector(private val viewModel: ChatScreenViewModel) :
    FlowCollector<Status<ChatAction>> {
    override suspend fun emit(value: Status<ChatAction>) {
        return handleActionStatus(value)
    }

    suspend fun handleActionStatus(status: Status<ChatAction>) {
        viewModel.invokeSideEffectSuspend(ChatSideEffect.OnActionStatus(status))
        viewModel.invokeHandleStatus(status)
    }
}
