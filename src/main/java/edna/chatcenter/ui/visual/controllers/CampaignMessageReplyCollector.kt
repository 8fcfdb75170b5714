package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.CampaignMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class CampaignMessageReplyCollector(
    private val scope: CoroutineScope,
    private val controller: ChatController
) : FlowCollector<CampaignMessage> {
    override suspend fun emit(value: CampaignMessage) {
        // Emissions after the scope is cancelled are dropped.
        if (!scope.isActive) return

        try {
            // The value is ignored; each emission waits one second, then reloads history, and an
            // exception other than cancellation only gets logged.
            delay(1000)
            // Only load history if chat is ready
            if (controller.isChatReady()) {
                controller.loadHistory()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoggerEdna.error("subscribeToCampaignMessageReplySuccess ", e)
        }
    }
}
