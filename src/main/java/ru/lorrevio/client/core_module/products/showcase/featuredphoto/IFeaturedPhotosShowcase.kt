package ru.lorrevio.client.core_module.products.showcase.featuredphoto

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

/**
 * The featured photo showcase: impression packs, and the user's photos that can be featured.
 */
interface IFeaturedPhotosShowcase : IServiceShowcase<IImpressionsProduct> {
    val photos: List<IPhoto>
    val photosIsEmpty: Boolean

    interface IPhoto {
        val id: Long
        val url: String
    }
}
