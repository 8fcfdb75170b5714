/*
 * Parcelable flags for whether the gallery and camera tooltips were shown; both start false.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class PhotoCropTooltipState(
    val galleryTooltipShown: Boolean = false,
    val cameraTooltipShown: Boolean = false,
) : Parcelable
