package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum

/**
 * The result bundle of the album chooser: the album the user picked, read back by the photo
 * chooser that opened it.
 */
object FragmentResult {

    private const val KEY_UPLOAD_ALBUM = "upload_album"

    fun setUploadAlbum(bundle: Bundle, album: UploadAlbum) {
        bundle.putParcelable(KEY_UPLOAD_ALBUM, album)
    }

    fun getUploadAlbum(bundle: Bundle): UploadAlbum? =
        BundleCompat.getParcelable(bundle, KEY_UPLOAD_ALBUM, UploadAlbum::class.java)
}
