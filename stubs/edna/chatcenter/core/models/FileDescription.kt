// Stand-in for the missing part of the edna chat center SDK: a file attached to a message.
package edna.chatcenter.core.models

import android.net.Uri
import edna.chatcenter.core.models.enums.AttachmentStateEnum
import kotlinx.coroutines.flow.MutableStateFlow

class FileDescription(
    var from: String? = null,
    var fileUri: Uri? = null,
    var size: Long = 0,
    var timeStamp: Long = 0,
) {
    var incomingName: String? = null
    var mimeType: String? = null
    var downloadPath: String? = null
    var imagePreviewUri: Uri? = null
    var downloadProgress: Int = 0
    var originalPath: String? = null

    /** Upload/download state that holders watch to show an error. */
    val state: MutableStateFlow<AttachmentStateEnum> = MutableStateFlow(AttachmentStateEnum.READY)

    fun postState(newState: AttachmentStateEnum) {
        state.value = newState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileDescription) return false
        return fileUri == other.fileUri && downloadPath == other.downloadPath && size == other.size &&
            incomingName == other.incomingName && downloadProgress == other.downloadProgress
    }

    override fun hashCode(): Int =
        listOf(fileUri, downloadPath, size, incomingName, downloadProgress).hashCode()
}
