/*
 * Holds the display state of one photo tile, built from either a saved photo or an upload.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector

import androidx.compose.runtime.Immutable

import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

/**
 * Marks the class as immutable for Compose, so equal instances let recomposition be skipped.
 */
@Immutable
data class PhotoVo(
    val id: String,
    val previewUrl: String?,

    val isSelected: Boolean = false,
    val isFocused: Boolean = false,
    val isEnabled: Boolean = true
) {

    companion object {
        /**
         * The id is turned into a String to match uploads, and isFocused stays false.
         */
        fun fromPhoto(iPhoto: IPhoto, isEnabled: Boolean, isSelected: Boolean) = PhotoVo(
            id = iPhoto.id.toString(),
            previewUrl = iPhoto.smallPhotoUrl,
            isEnabled = isEnabled,
            isSelected = isSelected,
        )

        /**
         * Uploads start enabled, not selected and not focused.
         */
        fun fromUploadPhoto(uploadPhoto: UploadPhoto) = PhotoVo(
            id = uploadPhoto.photoId,
            previewUrl = uploadPhoto.previewUrl,
        )
    }

}
