/*
 * Suspending helper that picks an extension, streams the content URI into a timestamped cache
 * file, wraps that file in a FileProvider URI and hands the result to the caller on the main
 * dispatcher. Any exception thrown in these steps is logged and forwarded to the client exception
 * flow, and the callback then receives null.
 */
package edna.chatcenter.ui.visual.controllers

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Копирует выбранный файл в cacheDir и вызывает [callback] на главном потоке
 * с FileProvider-URI копии, либо с null при ошибке.
 *
 * Расширение берётся из имени файла в MediaStore, затем из MIME-типа, иначе "dat".
 */
internal suspend fun copyFileToCache(
    context: Context,
    uri: Uri,
    controller: ChatController,
    callback: (Uri?) -> Unit,
) {
    try {
        // The MIME-derived extension is computed first because it serves as a fallback in both
        // places below. It is null when the resolver reports no type or the MIME map knows no
        // extension for it.
        val ext = context.contentResolver.getType(uri)?.let { mimeType ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        }
        // A MediaStore name such as report.pdf gives pdf. A name without a dot, or a failed
        // lookup, falls back to ext and then to dat.
        val fileToCreate = context.cacheDir.resolve(
            "picked_${System.currentTimeMillis()}.${runCatching {
                val fileNameFromMediaStore = controller.fileUtils.getFileNameFromMediaStore(context, uri)
                fileNameFromMediaStore?.substringAfterLast('.', "")?.ifBlank { null } ?: ext ?: "dat"
            }.getOrNull() ?: ext ?: "dat"}",
        )

        // checkNotNull turns a null stream into an IllegalStateException, which is handled by the
        // catch below. Both streams are closed by use.
        context.contentResolver.openInputStream(uri).use { input ->
            fileToCreate.outputStream().use { output ->
                checkNotNull(input) { "openInputStream вернул null для uri=$uri" }.copyTo(output)
            }
        }

        // The authority has to match a declared FileProvider; otherwise getUriForFile throws
        // IllegalArgumentException, which lands in the catch.
        val providerUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.edna.chatcenter.ui.fileprovider",
            fileToCreate,
        )
        withContext(Dispatchers.Main) { callback(providerUri) }
    } catch (e: Exception) {
        LoggerEdna.error("Ошибка копирования файла uri=$uri", e)
        postExceptionToClientFlow(e)
        withContext(Dispatchers.Main) { callback(null) }
    }
}
