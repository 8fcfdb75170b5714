/*
 * Serializes as one object whose photosIds array lists the photos to delete.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class DeletePhotosRequest(
    @SerializedName("photosIds") val photosIds: List<String>
)
