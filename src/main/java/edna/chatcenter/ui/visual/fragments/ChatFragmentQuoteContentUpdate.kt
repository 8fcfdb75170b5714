/*
 * When invoked in a coroutine scope, fills the fragment's quote layout with a file's description,
 * name and metadata, passing true as the final flag.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.CoroutineScope

class ChatFragmentQuoteContentUpdate(
    private val fragment: ChatFragment,
    private val description: String,
    private val fileName: String,
    private val fileDescription: FileDescription,
    ) : (CoroutineScope) -> Unit {
    override fun invoke(cs: CoroutineScope) {
        val q = fragment.quoteLayoutHolder
        // The holder is read once into a local; without a quote layout nothing happens.
        if (q != null) {
            q.setContent(
                description,
                fileName,
                fileDescription,
                true,
            )
        }
    }
}
