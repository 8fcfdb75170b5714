/*
 * Completes a deferred with the picked media URI, or null, so a caller awaiting it resumes; later
 * calls keep the first value.
 */
package edna.chatcenter.ui.visual.fragments

import android.net.Uri
import kotlinx.coroutines.CompletableDeferred

internal class ChatFragmentPickVisualMediaResult(
    private val cachedUriResult: CompletableDeferred<Uri?>,
) : (Uri?) -> Unit {
    override fun invoke(value: Uri?) {
        cachedUriResult
            .complete(value)
    }
}
