/*
 * Holds one instant payment option that Gson builds from JSON, and exposes it through
 * IInstantPayment. The server's currency and amount can be overridden later by detail().
 * currencyName, price and showcasePrice read the override first and fall back to the parsed value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment

data class InstantPayment(

    @SerializedName("paymentType")
    private val paymentTypeStr: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    override val currency: String,

    @SerializedName("profit")
    override val profit: Int,
    @SerializedName("description")
    override val description: String,
    @SerializedName("productId")
    override val productId: String,
    @SerializedName("paymentFlowDescription")
    override val paymentFlowDescription: String?,
) : IInstantPayment {

    /**
     * Set only by detail(). These are declared outside the primary constructor, so the data class
     * equals, hashCode and copy ignore them.
     */
    private var currencyDetailed: String? = null
    private var priceDetailed: Double? = null
    private var showcasePriceDetailed: String? = null

    /**
     * Добавка данных (в виде значений) для ценови
     */
    override fun detail(
        currency: String,
        price: Double,
        showcasePrice: String?
    ) {
        // Each call replaces all three overrides. Passing null for showcasePrice clears an earlier
        // one.
        this.currencyDetailed = currency
        this.priceDetailed = price
        this.showcasePriceDetailed = showcasePrice
    }

    override val currencyName: String
        get() = currencyDetailed ?: currency

    override val paymentType: IInstantPayment.PaymentType
        get() = IInstantPayment.PaymentType.fromCode(paymentTypeStr)

    override val price: Double
        get() = priceDetailed ?: amount

    /**
     * With amount 99.0 and currency RUB this gives "99.0 RUB". After detail("USD", 1.99, null) it
     * gives "1.99 USD".
     */
    override val showcasePrice: String
        get() = showcasePriceDetailed ?: "$price $currencyName"

    override fun toString(): String {
        return "InstantPayment [$paymentType],  $price $currency of '$description'"
    }
}
