package ru.lorrevio.client.v3.ui.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Profile photo data class
 */
@Parcelize
data class ProfilePhoto(
    /**
     * Photo url
     */
    val url: String?,
    /**
     * Photo X coordinate
     */
    val xCoordinate: Int?,
    /**
     * Photo Y coordinate
     */
    val yCoordinate: Int?,
    val gender: String?
) : Parcelable
