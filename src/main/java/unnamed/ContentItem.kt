package unnamed

import android.net.Uri

/**
 * A photo offered for upload in the content picker: its id, the full-size picture and the preview
 * shown in the grid.
 */
data class ContentItem(
    val id: Long,
    val uri: Uri,
    val previewUri: Uri
)
