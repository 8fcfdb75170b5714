/*
 * Models one payment method from the server together with its list of tariffs, and answers
 * IPaymentType queries. Price, currency, tariff description, product id, profit, tariff id and
 * volume are all taken from the current tariff. The current tariff is the first one marked chosen,
 * otherwise the first in the list. getNative is true only when that tariff's productId is
 * non-empty.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.products.payment.IPaymentType

class PaymentType(

    @SerializedName("type")
    private val type: String,
    @SerializedName("description")
    private val description: String,

    @SerializedName("chosen")
    private val choosen: Boolean,

    @SerializedName("tariffs")
    val tariffs: List<Tariff>
) : IPaymentType {

    override fun getType(): String = type

    override fun getDescription(): String = description

    /**
     * This is the payment method's own chosen flag, separate from the chosen flag on each tariff.
     */
    override fun getChoosen(): Boolean = choosen

    /**
     * Текущий действующий тариф
     */
    private val tariff: Tariff get() {
        // The tariff is looked up again on every access. With tariffs [A unchosen, B chosen], B is
        // used; if none is chosen, A is used. The list must not be empty, or tariffs[0] throws
        // IndexOutOfBoundsException.
        return tariffs.find {
            it.choosen
        } ?: tariffs[0]
    }

    override fun getCurrency(): String =
        tariff.currency

    override fun getPrice(): Double =
        tariff.price

    override fun getTariffDescription(): String =
        tariff.description

    override fun getNative(): Boolean =
        getProductId().isNotEmpty()

    override fun getProductId(): String =
        tariff.productId

    val profit: String
        get() = tariff.profit

    val tariffId: Int
        get() = tariff.tariffId

    val volume: Int
        get() = tariff.volume

    override fun toString(): String {
        // This reads tariff, so it follows the same non-empty rule as the getters.
        return "${PaymentType::class.java.simpleName} $type ($choosen) with tariff: $tariff  [${tariffs.size}]"
    }

    /**
     * One price option of a payment method. The JSON key "tariff" holds its numeric id, and
     * "chosen" marks the active option.
     */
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
