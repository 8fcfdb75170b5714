/*
 * Keeps the send button's enabled state in step with the selected file: a non-null description
 * enables it, while null leaves it enabled only if the input holds non-blank text.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.flow.FlowCollector

internal class FileDescriptionCollector(private val fragment: ChatFragment) : FlowCollector<FileDescription?> {
    override suspend fun emit(value: FileDescription?) {
        val filesAttached = value != null
        // Nothing changes while the fragment has no binding.
        fragment.binding?.apply {
            val filesAttachedOrTextInput =
                filesAttached || inputEditView.text?.isNotBlank() == true
            sendMessage.isEnabled = filesAttachedOrTextInput
        }
    }
}
