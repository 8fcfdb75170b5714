package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Resolves a picked image's Uri to a path on the device's file system, for the callers that read
 * the picked file directly (its size and dimensions, and the upload).
 */
object FileUtils {

    /**
     * A file Uri gives its own path; a content Uri gives the file path its provider reports in the
     * media DATA column. Null when the Uri names no file that can be read by path.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> try {
            @Suppress("DEPRECATION")
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            null
        }
        else -> null
    }
}
