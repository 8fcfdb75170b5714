/*
 * Collects one file's attachment states and shows the holder's error layout for that file whenever
 * an ERROR state arrives.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.enums.AttachmentStateEnum
import edna.chatcenter.ui.visual.holders.interfaces.ErrorBubbleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * The holder must also implement ErrorBubbleView, or the cast in emit throws on the first ERROR.
 */
internal class BaseHolderFileStateCollector(
    private val scope: CoroutineScope,
    private val holder: BaseHolder,
    private val fileDescription: FileDescription
) : FlowCollector<AttachmentStateEnum> {
    override suspend fun emit(value: AttachmentStateEnum) {
        // Every non-ERROR state is ignored, and the isActive check skips the view update once the
        // scope has been cancelled.
        if (value == AttachmentStateEnum.ERROR && scope.isActive)
            (holder as ErrorBubbleView).showErrorLayout(fileDescription)
    }
}
