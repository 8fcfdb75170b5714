/*
 * Describes one payment option shown to the user: its type string, product id, price, currency,
 * description texts and whether it is native or chosen. The PaymentType annotation limits the type
 * string, at source level only, to the six names listed in its StringDef.
 */
package ru.lorrevio.client.core_module.products.payment

import androidx.annotation.StringDef

interface IPaymentType {

    public @kotlin.annotation.Retention(value = AnnotationRetention.SOURCE) @Target(allowedTargets = [AnnotationTarget.TYPE]) @StringDef(
        "Coins",
        "GooglePlay", "HuaweiStore",
        "BankCards", "SbpNspk",
        "Advanced",

        ) annotation class PaymentType

    fun getType(): @PaymentType String
    fun getProductId(): String
    fun getNative(): Boolean
    fun getTariffDescription(): String
    fun getDescription(): String
    fun getCurrency(): String
    fun getPrice(): Double
    fun getChoosen(): Boolean

}
