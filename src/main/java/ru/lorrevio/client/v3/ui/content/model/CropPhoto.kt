/*
 * Pairs an upload photo with an optional crop rectangle and can be put in a Parcel; equality and
 * the hash use both the photo and the rectangle's coordinates.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.graphics.RectF
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class CropPhoto(val photo: UploadPhoto, var cropRect: RectF?) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropPhoto) return false

        if (photo != other.photo) return false
        if (cropRect != other.cropRect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photo.hashCode()
        // A null rectangle adds 0; cropRect is a var, so reassigning it changes both the hash and
        // equality.
        result = 31 * result + (cropRect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CropPhoto(photo=$photo, cropRect=$cropRect)"
    }
}
