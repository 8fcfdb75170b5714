/*
 * Holds the URLs of one photo in several sizes and exposes them both as full photo URLs and as
 * carousel photo data, where the carousel square URL is squareLarge.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.ICarouselPhoto
import ru.lorrevio.client.model.api.IPhotoUrlsFull
import ru.lorrevio.client.v2.view.support.utility.nullIfEmpty

class PhotoUrls(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("aid")
        override val anketaId: Long,
        @SerializedName("square")
        override val square: String,
        @SerializedName("squareLarge")
        override val squareLarge: String,
        @SerializedName("squareSmall")
        override val squareSmall: String,
        @SerializedName("huge")
        override val huge: String,
        @SerializedName("xHuge")
        override val xHuge: String?
) : IPhotoUrlsFull, ICarouselPhoto {
    /**
     * Takes the first of square, squareSmall and squareLarge for which nullIfEmpty gives a
     * non-null value, else huge; for example square "" with squareSmall "s.jpg" would give
     * "s.jpg".
     */
    override val photo: String
        get() = square.nullIfEmpty() ?: squareSmall.nullIfEmpty() ?: squareLarge.nullIfEmpty() ?: huge

    override val carouselPhotoId: Long
        get() = id

    override val carouselHugePhotoUrl: String
        get() = huge

    override val carouselSquarePhotoUrl: String
        get() = squareLarge

    override val carouselXHugePhotoUrl: String?
        get() = xHuge
}
