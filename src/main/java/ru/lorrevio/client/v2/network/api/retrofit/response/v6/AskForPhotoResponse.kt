/*
 * Tells the client whether to show the photo uploader, together with the timeRepeat integer sent
 * alongside it, exposed through IAskForPhoto.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IAskForPhoto

class AskForPhotoResponse(
        @SerializedName("showUploader")
        override val showUploader: Boolean,
        @SerializedName("timeRepeat")
        override val timeRepeat: Int
): RetrofitResponseApi6(), IAskForPhoto
