/*
 * Injection strategy that can also turn a requested start position into a clamped one.
 */
package ru.lorrevio.client.v2.view.promo;

public interface ContactsPromoStrategy extends MutablePromoItemsProvider.PromoInjectionStrategy {

    int clampPosition(int position, boolean vipSafeMode);
}
