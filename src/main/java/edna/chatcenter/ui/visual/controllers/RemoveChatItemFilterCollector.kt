/*
 * Forwards to the wrapped collector only REQUEST_CLOSE_THREAD and MESSAGE chat item types and
 * drops every other value.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.formatters.ChatItemType
import kotlinx.coroutines.flow.FlowCollector

class RemoveChatItemFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value is read as a ChatItemType whatever T is.
        val isNeedEmit = when ((value as ChatItemType)) {
            ChatItemType.REQUEST_CLOSE_THREAD, ChatItemType.MESSAGE -> true
            else -> false
        }
        if (isNeedEmit) collector.emit(value)
    }
}
