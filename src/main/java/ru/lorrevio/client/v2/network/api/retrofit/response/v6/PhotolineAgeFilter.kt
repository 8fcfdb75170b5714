/*
 * Gson fills this value from the keys "range" and "exactAge". Because it is a data class, equality
 * compares both fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import ru.lorrevio.client.v2.network.api.data.IPhotolineAgeFilter

import com.google.gson.annotations.SerializedName

data class PhotolineAgeFilter(
        @SerializedName("range") override val range: PhotolineAgeRange,
        @SerializedName("exactAge") override val exactAge: Int

) : IPhotolineAgeFilter
