/*
 * Adds no members; it only narrows the PromoInjectionStrategy type.
 */
package ru.lorrevio.client.v2.view.promo

interface StreamListPromoStrategy : MutablePromoItemsProvider.PromoInjectionStrategy {

}
