/*
 * A promo code string paired with a flag telling whether it is valid.
 */
package ru.lorrevio.client.core_module.promocode

interface IPromoCode {
    val promoCode: String
    val isValid: Boolean
}
