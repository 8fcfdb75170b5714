package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.products.payment.IPaymentType

class PaymentType(

    @SerializedName("type")
    override val type: String,
    @SerializedName("description")
    override val description: String,

    @SerializedName("chosen")
    override val choosen: Boolean,

    @SerializedName("tariffs")
    val tariffs: List<Tariff>
) : IPaymentType {

    /**
     * Текущий действующий тариф
     */
    private val tariff: Tariff get() {
        // The first tariff marked chosen wins; with none chosen the first tariff is used, and an
        // empty list throws IndexOutOfBoundsException on any tariff-backed property.
        return tariffs.find {
            it.choosen
        } ?: tariffs[0]
    }

    override val currency: String
        get() = tariff.currency

    override val price: Double
        get() = tariff.price

    override val tariffDescription: String
        get() = tariff.description

    /**
     * Native exactly when the current tariff carries a non-empty productId.
     */
    override val native: Boolean
        get() = productId.isNotEmpty()

    override val productId: String
        get() = tariff.productId

    override val profit: String
        get() = tariff.profit

    override val tariffId: Int
        get() = tariff.tariffId

    override val volume: Int
        get() = tariff.volume

    override fun toString(): String {
        // Calls tariff, so logging a payment type with no tariffs throws too.
        return "${PaymentType::class.java.simpleName} $type ($choosen) with tariff: $tariff  [${tariffs.size}]"
    }

    data class Tariff(

        @SerializedName("tariff")
        val tariffId: Int,

        @SerializedName("chosen")
        val choosen: Boolean,

        @SerializedName("price")
        val price: Double,

        @SerializedName("profit")
        val profit: String,

        @SerializedName("volume")
        val volume: Int,

        @SerializedName("currency")
        val currency: String,

        @SerializedName("productId")
        val productId: String,

        @SerializedName("description")
        val description: String,
    ) {

        override fun toString(): String {
            return "Tariff #$tariffId '$description' (${price} + $currency), volume=${volume};  ProductId='${productId}'"
        }
    }

}
