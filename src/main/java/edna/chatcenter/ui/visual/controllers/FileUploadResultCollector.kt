/*
 * Handles each upload progress update. It records the file's state in the controller's attachment
 * history, keyed by URI string, passes the description to a started fragment for progress display,
 * and requests a download when the file is an image. A null value skips the history entry but
 * still reaches the later calls.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.FileDescription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class FileUploadResultCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<FileDescription?> {
    override suspend fun emit(value: FileDescription?) {
        if (controller.isControllerActive && scope.isActive) {
            value?.fileUri?.let {
                controller.attachmentsHistory[it.toString()] = value.state.value
            }
            if (controller.isViewStarted()) {
                controller.fragment  ?.get() ?.updateProgress(value)
            }

            if (controller.fileUtils.isImage(value)) {
                controller.onFileDownloadRequest(value)
            }
        }
    }
}
