/*
 * Marks a downloaded file as fully loaded and, once the controller has formatted its duration,
 * sends the updated description to the fragment.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class FileDownloadedCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<FileDescription> {
    override suspend fun emit(value: FileDescription) {
        if (!controller.isControllerActive || !scope.isActive) return

        value.run {
            // This is set before formatting starts, so the description posted later already
            // carries the finished progress.
            downloadProgress = 100
            controller.setFormattedDurations(arrayOf(this)) {
                // The view is checked only here, on the main thread, when the callback runs; the
                // emission-time guard covers only the controller and the scope.
                scope.launch(Dispatchers.Main) {
                    if (controller.isViewStarted()) {
                        controller.fragment?.get()?.updateProgress(this@run)
                    }
                }
            }
        }
    }
}
