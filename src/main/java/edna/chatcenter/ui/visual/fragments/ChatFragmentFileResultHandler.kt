/*
 * Handles a picked file URI as a coroutine-scope callback. The fragment processes the file first.
 * The chat controller is then asked to keep persistent access using only the grant bits taken from
 * the result intent. A SecurityException from either step is logged and shown to the user as a
 * short message.
 */
package edna.chatcenter.ui.visual.fragments

import android.content.Intent
import android.net.Uri
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.utils.Balloon
import kotlinx.coroutines.CoroutineScope

class ChatFragmentFileResultHandler(
    private val fragment: ChatFragment,
    private val uri: Uri,
    private val data: Intent,
    ) : (CoroutineScope) -> Unit {
    override fun invoke(cs: CoroutineScope) {
        try {
            fragment.onFileResult(uri)

            // Keeps only the read and write grant bits; for example, flags holding read plus
            // unrelated bits reduce to just the read bit.
            val takeFlags: Int =
                data.flags and
                    (
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

            fragment.chatController.grantPersistentAccessToUri(uri, takeFlags)
        } catch (e: SecurityException) {
            LoggerEdna.error("file can't be sent", e)
            Balloon.show(
                ContextHolder.context,
                fragment.getString(R.string.ecc_attachments_failed_to_open_file),
            )
        }
    }
}
