/*
 * Strategy that never places a promo, so the provider's injection loop ends on its first call.
 */
package ru.lorrevio.client.v2.view.promo;

public class FavoriteContactsPromoStrategy implements MutablePromoItemsProvider.PromoInjectionStrategy {

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        // no promo for favorites
        return null;
    }
}
