// Stand-in for Creative Kit's SnapCreativeKitApi (no registry this build reaches serves it): hands
// a photo snap to the Snapchat app with a share intent.
package com.snapchat.kit.sdk.creative.api

import android.content.Context
import android.content.Intent
import ru.lorrevio.client.db.MambaFileProvider
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent

class SnapCreativeKitApi(private val context: Context) {

    fun send(content: SnapPhotoContent) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            setPackage(SNAPCHAT_PACKAGE)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, MambaFileProvider.getFileUri(context, content.snapPhoto.file))
            content.attachmentUrl?.let { putExtra(Intent.EXTRA_TEXT, it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private companion object {
        const val SNAPCHAT_PACKAGE = "com.snapchat.android"
    }
}
