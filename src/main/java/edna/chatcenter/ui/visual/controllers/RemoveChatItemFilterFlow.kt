/*
 * Adds the type filter without changing the upstream: each collection of this flow collects the
 * upstream once through a new RemoveChatItemFilterCollector that wraps the caller's collector.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.formatters.ChatItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveChatItemFilterFlow(private val upstream: Flow<ChatItemType>) : Flow<ChatItemType> {
    override suspend fun collect(collector: FlowCollector<ChatItemType>) {
        upstream.collect(RemoveChatItemFilterCollector(collector))
    }
}
