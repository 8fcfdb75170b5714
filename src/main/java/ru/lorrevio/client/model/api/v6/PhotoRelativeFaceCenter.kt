/*
 * Pairs a photo id with its relative face center, which Gson reads from the JSON key "percent" and
 * may leave null.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IPhotosRelativeFaceCenter

class PhotoRelativeFaceCenter (
        @SerializedName("photoId")
        override val photoId: Long,
        @SerializedName("percent")
        override val faceCenter: RelativeFaceCenterApi6?
) : IPhotosRelativeFaceCenter
