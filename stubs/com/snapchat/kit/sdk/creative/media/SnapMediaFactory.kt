// Stand-in for Creative Kit's SnapMediaFactory (no registry this build reaches serves it): wraps a
// local image file as media for a snap.
package com.snapchat.kit.sdk.creative.media

import android.content.Context
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException
import java.io.File

class SnapMediaFactory(private val context: Context) {

    /** A missing or empty file has no usable size and is refused. */
    @Throws(SnapMediaSizeException::class)
    fun getSnapPhotoFromFile(file: File?): SnapPhotoFile {
        if (file == null || !file.isFile || file.length() == 0L) {
            throw SnapMediaSizeException("Photo file is missing or empty: $file")
        }
        return SnapPhotoFile(file)
    }
}
