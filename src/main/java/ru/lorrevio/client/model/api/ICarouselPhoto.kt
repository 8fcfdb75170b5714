/*
 * Exposes a carousel photo's id and URLs. Only the extra-large URL may be null.
 */
package ru.lorrevio.client.model.api

interface ICarouselPhoto {
    val carouselPhotoId: Long

    val carouselHugePhotoUrl: String

    val carouselXHugePhotoUrl: String?

    val carouselSquarePhotoUrl: String
}
