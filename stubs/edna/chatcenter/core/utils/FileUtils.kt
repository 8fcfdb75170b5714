// Stand-in for the missing part of the edna chat center SDK: file helpers of the chat.
package edna.chatcenter.core.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import edna.chatcenter.core.models.CampaignMessage
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.Quote
import edna.chatcenter.core.models.UpcomingUserMessage
import java.io.File

class FileUtils(private val context: Context) {
    fun mimeTypeOf(fd: FileDescription?): String? {
        fd ?: return null
        fd.mimeType?.let { return it }
        fd.fileUri?.let { uri -> context.contentResolver.getType(uri)?.let { return it } }
        val name = fd.incomingName ?: fd.fileUri?.lastPathSegment ?: fd.downloadPath
        val ext = name?.substringAfterLast('.', "")?.lowercase().orEmpty()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    fun isImage(fd: FileDescription?): Boolean = mimeTypeOf(fd)?.startsWith("image/") == true

    fun isVoiceMessage(fd: FileDescription): Boolean = mimeTypeOf(fd)?.startsWith("audio/") == true

    /** The first image among [files], if any. */
    fun getImageFile(files: List<FileDescription?>?): FileDescription? = files?.firstOrNull { isImage(it) }

    /** A file can be sent when it can be opened and is not empty. */
    fun canBeSent(context: Context, uri: Uri): Boolean = runCatching {
        context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize != 0L } ?: false
    }.getOrDefault(false)

    fun getFileNameFromMediaStore(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull() ?: uri.lastPathSegment

    /** The server serves previews at the same url with a "small" size parameter. */
    fun toSmallImageUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        return if (url.contains('?')) "$url&size=small" else "$url?size=small"
    }

    fun generateFileName(fd: FileDescription): String =
        fd.incomingName ?: fd.downloadPath?.substringAfterLast('/')?.substringBefore('?')
            ?: "file_${fd.timeStamp}"

    /** Name of the stored preview of an image, or null for files that are not images. */
    fun generatePreviewFileName(fd: FileDescription): String? =
        if (isImage(fd)) "preview_" + generateFileName(fd) else null

    /** Shortens [fileName] to what the file system takes, keeping its extension. */
    fun checkFileNameLength(context: Context, fileName: String, fd: FileDescription): String {
        if (fileName.length <= MAX_FILE_NAME) return fileName
        val ext = fileName.substringAfterLast('.', "")
        val keep = MAX_FILE_NAME - ext.length - 1
        return fileName.take(keep) + if (ext.isNotEmpty()) ".$ext" else ""
    }

    /** A new file for a camera photo in the chat's download dir. */
    fun getCameraImageFile(context: Context): File =
        File(FileDownloader.getDownloadDir(context), "camera_${System.currentTimeMillis()}.jpg")

    /** One message per picked photo; the text and quote go with the first one only. */
    fun getUpcomingUserMessagesFromSelection(
        photos: List<Uri>,
        inputText: String,
        clientName: String,
        campaignMessage: CampaignMessage?,
        quote: Quote?,
    ): List<UpcomingUserMessage> = photos.mapIndexed { index, uri ->
        val fd = FileDescription(clientName, uri, 0L, System.currentTimeMillis())
        if (index == 0) UpcomingUserMessage(fd, campaignMessage, quote, inputText, false)
        else UpcomingUserMessage(fd, null, null, null, false)
    }

    private companion object {
        const val MAX_FILE_NAME = 127
    }
}
