/*
 * Pairs a photo id with its optional face coordinates, which Gson fills from JSON.
 */
package ru.lorrevio.client.model.api.v6

import ru.lorrevio.client.model.api.IFaceCoordinates

import com.google.gson.annotations.SerializedName

/**
 * faces stays null when the JSON has no faces object.
 */
data class FaceCoordinates(
    @SerializedName("photoId") override val photoId: Long,
    @SerializedName("faces") override val faces: Face?
) : IFaceCoordinates
