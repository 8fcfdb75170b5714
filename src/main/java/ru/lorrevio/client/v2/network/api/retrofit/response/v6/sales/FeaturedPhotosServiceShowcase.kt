/*
 * Showcase for promoting photos: Gson fills the order, the service, the impression products and
 * the candidate photos, and the class exposes them through IFeaturedPhotosShowcase along with
 * emptiness checks and a summary string.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IImpressionsProduct

class FeaturedPhotosServiceShowcase(
        @SerializedName("orderId") override val orderId: String,
        @SerializedName("serviceId") override val serviceId: String,
        @SerializedName("products") private val availableProducts: List<ImpressionsProduct>,
        @SerializedName("prospectPhotos") override val photos: List<Photo>
) : ServiceShowcaseBase<IImpressionsProduct>(), IFeaturedPhotosShowcase {

    /**
     * Returns the parsed list as is; its element type is ImpressionsProduct, while the base is
     * parameterised by IImpressionsProduct.
     */
    override fun getAvailableProducts() = availableProducts

    override val photosIsEmpty: Boolean get() = photos.isEmpty()

    val productsIsEmpty: Boolean get() = availableProducts.isEmpty()

    /**
     * Gives only the photo count but joins every product's own toString, so two photos and one
     * product print '2' followed by that product's text.
     */
    override fun toString(): String =
            "FeaturedPhotosShowcase#${orderId}. Photos: '${photos.size}', products: '${availableProducts.joinToString()}'"

    /**
     * One candidate photo; inRating is an extra field that IPhoto does not declare.
     */
    class Photo(
            @SerializedName("photoId") override val id: Long,
            @SerializedName("url") override val url: String,
            @SerializedName("inRating") val inRating: Boolean
    ) : IFeaturedPhotosShowcase.IPhoto
}
