/*
 * Makes sure a file description carries a local preview image URI. It reuses a file already in the
 * download directory, or otherwise downloads the small variant. Only a fresh download persists the
 * updated description to the database. Failures other than cancellation are logged and swallowed.
 */
package edna.chatcenter.ui.visual.controllers

import android.net.Uri
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.transport.AuthHeadersProvider
import edna.chatcenter.core.utils.FileDownloader
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

private suspend fun ChatController.preparePreviewImage(
    fd: FileDescription, authHeadersProvider: Lazy<AuthHeadersProvider>
) {
    // Falls back to the full download path when no small-image URL can be derived. Both may be
    // null, and then nothing is downloaded.
    val smallImgUrl = fileUtils.toSmallImageUrl(fd.downloadPath) ?: fd.downloadPath

    val fileNameWithoutExt = fileUtils.generatePreviewFileName(fd)
        ?: fileUtils.checkFileNameLength(appContext,
                                    fileUtils.generateFileName(fd),
                                    fd)
    val smallImageFile = File(FileDownloader.getDownloadDir(appContext), fileNameWithoutExt)
    if (smallImageFile.exists()) {
        fd.imagePreviewUri = Uri.fromFile(smallImageFile)
    } else {
        try {
            smallImgUrl?.let {
                val resultFile = awaitFileDownload(this, authHeadersProvider, it, fileNameWithoutExt)
                fd.imagePreviewUri = Uri.fromFile(resultFile)
                database.updateFileDescription(fd)
            }
        } catch (t: Throwable) {
            // Rethrowing cancellation keeps coroutine cancellation propagating instead of being
            // logged as a failed download.
            if (t is CancellationException) throw t
            // Any other failure is only logged, so a missing preview never stops the caller.
            LoggerEdna.warning("Не удалось скачать превью для ${fd.incomingName}: ${t.message}")
        }
    }
}
