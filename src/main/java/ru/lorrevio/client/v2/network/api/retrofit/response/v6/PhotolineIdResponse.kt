/*
 * Deserialized reply exposing IPhotolineId. cometId is read from the JSON key "cometChannelName",
 * not "cometId", and both fields are nullable.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import ru.lorrevio.client.v2.network.api.data.IPhotolineId

import com.google.gson.annotations.SerializedName

data class PhotolineIdResponse(
        @SerializedName("id") override val id: Long?,
        @SerializedName("cometChannelName") override val cometId: String?,

) : IPhotolineId, RetrofitResponseApi6()
