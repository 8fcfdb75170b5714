/*
 * Writes values into a caller's Bundle under fixed keys and reads them back, and each getter
 * mirrors its setter. The photo crops go into a nested Bundle, with one entry per photo id,
 * because a map of RectF cannot be put directly. The selected photos and the album are stored as
 * Parcelables.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.graphics.RectF
import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

/**
 * Saved state of the photo upload screens: the crop rect of each photo by its id, the selected
 * photos and the chosen album. A value that was never stored reads as null.
 */
object SavedParams {

    /**
     * The keys carry the object name as a prefix. The bundle may also hold whatever other entries
     * the caller puts in it.
     */
    private const val KEY_CROP_FOR_PHOTOS = "SavedParams::cropForPhotos"
    private const val KEY_SELECTED_PHOTOS = "SavedParams::selectedPhotos"
    private const val KEY_CHOOSEN_ALBUM = "SavedParams::choosenAlbum"

    /**
     * An empty map still writes an empty nested bundle, so getCropForPhotos then returns an empty
     * map, not null.
     */
    fun setCropForPhotos(bundle: Bundle, cropForPhotos: Map<String, RectF>) {
        bundle.putBundle(KEY_CROP_FOR_PHOTOS, Bundle().apply {
            cropForPhotos.forEach { (photoId, rect) -> putParcelable(photoId, rect) }
        })
    }

    fun getCropForPhotos(bundle: Bundle): Map<String, RectF>? {
        val crops = bundle.getBundle(KEY_CROP_FOR_PHOTOS) ?: return null
        // An entry is skipped if its value does not read back as a RectF. With ids "a" and "b"
        // where only "a" holds a rect, the result is {a=rect}.
        return crops.keySet().mapNotNull { photoId ->
            BundleCompat.getParcelable(crops, photoId, RectF::class.java)?.let { photoId to it }
        }.toMap()
    }

    fun setSelectedPhotos(bundle: Bundle, photos: ArrayList<UploadPhoto>) {
        bundle.putParcelableArrayList(KEY_SELECTED_PHOTOS, photos)
    }

    fun getSelectedPhotos(bundle: Bundle): ArrayList<UploadPhoto>? =
        BundleCompat.getParcelableArrayList(bundle, KEY_SELECTED_PHOTOS, UploadPhoto::class.java)

    /**
     * A null album is stored as null, so getChoosenAlbum returns null just as if nothing had been
     * stored.
     */
    fun setChoosenAlbum(bundle: Bundle, album: UploadAlbum?) {
        bundle.putParcelable(KEY_CHOOSEN_ALBUM, album)
    }

    fun getChoosenAlbum(bundle: Bundle): UploadAlbum? =
        BundleCompat.getParcelable(bundle, KEY_CHOOSEN_ALBUM, UploadAlbum::class.java)
}
