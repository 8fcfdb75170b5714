/*
 * Downloads an image into a cache file and sends it to Snapchat through Snap Creative Kit: share
 * launches a coroutine, fetchPhotoFile downloads the bytes, createSnapPhotoFile wraps the file for
 * the SDK, and sendSnap sends it with an optional link.
 */
package ru.lorrevio.client.v3.mvp.sharing

import android.content.Context
import android.webkit.MimeTypeMap
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.v2.utils.logException

class SnapchatShareInteractor @Inject constructor(
    private val context: Context,
    private val scopes: Scopes
) {

    suspend private fun fetchPhotoFile(url: String): File {

        val request: Request = Request.Builder().url(url).build()
        // execute() blocks the running thread until the response arrives.
        val response = OkHttpClient().newCall(request).execute()
        // A missing content-type header, or one MimeTypeMap cannot map, gives "jpg"; for example
        // "image/png" yields "png".
        val extension = response.header("content-type")?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        } ?: "jpg"
        return MambaFileProvider.createCacheFile(context, extension, "share").apply {
            val sink = sink().buffer()
            // When the response has no body, nothing is written into the returned file.
            response.body?.source()?.use { source ->
                sink.use {
                    it.writeAll(source)
                }
            }
        }
    }

    fun createSnapPhotoFile(file: File?): SnapPhotoFile? {
        // Only SnapMediaSizeException becomes null; other exceptions reach the caller.
        return try {
            SnapCreative.getMediaFactory(context).getSnapPhotoFromFile(file)
        } catch (e: SnapMediaSizeException) {
            logException(this, e)
            null
        }
    }

    fun sendSnap(file: SnapPhotoFile, textUrl: String?) {
        SnapCreative.getApi(context).send(
            SnapPhotoContent(file).apply {
                attachmentUrl = textUrl
            }
        )
    }

    fun shareTempFile(tempFile: File?, textUrl: String?) {
        // A null from createSnapPhotoFile means nothing is sent.
        createSnapPhotoFile(tempFile)?.let {
            sendSnap(it, textUrl)
        }
    }

    fun share(contentUrl: String?, textUrl: String?) {
        scopes.ioScope.launch {
            // A null contentUrl skips everything; share itself returns at once because the work
            // runs in ioScope.
            contentUrl?.let { fetchPhotoFile(it) }?.also { shareTempFile(it, textUrl) }
        }
    }
}
