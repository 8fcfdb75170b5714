package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.CoroutineScope

/**
 * Subscribes on file description state change, showing error layout for an error state
 */
private suspend fun CoroutineScope.subscribeForFileDescriptionStateChange(
    holder: BaseHolder, fileDescription: FileDescription
) {
    // Suspends while collecting; this receiver scope's activity gates the error display.
    fileDescription.state.collect(BaseHolderFileStateCollector(this, holder, fileDescription))
}
