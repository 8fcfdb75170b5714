package ru.lorrevio.client.core_module.products.showcase

/**
 * A tariff's money payment: by which means, how much, and the texts around it.
 */
interface IInstantPayment {
    val paymentType: PaymentType
    val price: Double
    val currency: String
    val currencyName: String
    val showcasePrice: String
    val profit: Int
    val description: String
    val productId: String
    val paymentFlowDescription: String?

    /**
     * Replaces the server's price with the one the store reports (its currency, amount and text).
     */
    fun detail(currency: String, price: Double, showcasePrice: String?)

    /**
     * The means of payment; code is the server's name for it.
     */
    sealed class PaymentType(val code: String) {
        object GooglePlay : PaymentType("GooglePlay")
        object AppGallery : PaymentType("HuaweiStore")
        object BankCard : PaymentType("BankCards")
        object Sbp : PaymentType("SbpNspk")
        object Coins : PaymentType("Coins")

        /**
         * A means this version doesn't know, kept under its code.
         */
        class Other(code: String) : PaymentType(code)

        /**
         * Paid through an app store's own billing (Google Play, AppGallery).
         */
        val isStoreBased: Boolean
            get() = this == GooglePlay || this == AppGallery

        override fun toString(): String = code

        companion object {
            @JvmStatic
            fun fromCode(code: String): PaymentType =
                listOf(GooglePlay, AppGallery, BankCard, Sbp, Coins).firstOrNull { it.code == code } ?: Other(code)
        }
    }
}
