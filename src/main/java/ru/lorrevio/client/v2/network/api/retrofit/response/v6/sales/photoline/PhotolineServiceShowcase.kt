/*
 * Gson-mapped photoline service showcase: order and service ids, the purchasable packs, a
 * greeting, and a nested "photos" object. The photos and suggested properties read through that
 * nested PhotoData on each access instead of keeping their own fields. getAvailableProducts
 * exposes the packs as PhotolineProduct while the base class is typed on ISimpleProduct.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.photoline

import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.v6.Photo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

import unnamed.IPhotolineServiceShowcase
import unnamed.ISimpleProduct
import com.google.gson.annotations.SerializedName

class PhotolineServiceShowcase(
        @field:SerializedName("orderId") override val orderId: String,
        @field:SerializedName("serviceId") override val serviceId: String,
        @field:SerializedName("packs") private val availableProducts: List<PhotolineProduct>,
        @field:SerializedName("lastGreeting") override val lastGreeting: String,
        @field:SerializedName("photos") private val photoData: PhotoData
) : ServiceShowcaseBase<ISimpleProduct>(), IPhotolineServiceShowcase {

    override fun getAvailableProducts() = availableProducts

    /**
     * Mirrors the nested JSON object under "photos", whose "allowed" array becomes photos.
     */
    class PhotoData(
            @field:SerializedName("allowed") val photos: List<Photo>,
            @field:SerializedName("suggested") val suggested: Long
    )

    override val photos: List<IPhoto>
        get() = photoData.photos

    override val suggested: Long
        get() = photoData.suggested

    override fun toString(): String {
        return "PhotolineShowcase#$orderId. Photos: '${photoData.photos.size}', products: '${availableProducts.joinToString()}'"
    }
}
