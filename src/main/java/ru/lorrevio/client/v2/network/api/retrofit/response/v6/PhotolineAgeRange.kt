package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IPhotolineAgeRange

/**
 * Age range read from the "from" and "to" keys of the photoline age filter.
 */
data class PhotolineAgeRange(
        @SerializedName("from") override val from: Int,
        @SerializedName("to") override val to: Int
) : IPhotolineAgeRange
