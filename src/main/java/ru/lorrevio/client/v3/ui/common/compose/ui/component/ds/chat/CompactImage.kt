/*
 * Describes a compact chat image as either a local drawable resource or a remote image URL.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CompactImage : Parcelable {

    @Parcelize
    data class Resource(
        @DrawableRes val imageRes: Int
    ) : CompactImage()

    @Parcelize
    data class RoundedCornersImage(
        val imageUrl: String,
        val isRestricted: Boolean = false
    ) : CompactImage()

}
