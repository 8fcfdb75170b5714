/*
 * Places plain ads in a list at fixed gaps: the first at index 4, then 11 after the previous one.
 * nextPromoInfo calls computePosition and then createAd, and subclasses override both.
 */
package ru.lorrevio.client.v2.view.promo;

import ru.lorrevio.client.v2.domain.social.advertising.IAd;

public class AdsPromoStrategy implements MutablePromoItemsProvider.PromoInjectionStrategy {

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        int position = computePosition(lastPosition);

        // A slot equal to totalItems still passes, so one ad may follow the last item.
        if(totalItems < position) {
            return null;
        }

        IAd ad = createAd(position, itemsFactory);
        return new MutablePromoItemsProvider.PromoInfo(position, ad);
    }

    public int computePosition(int lastPosition) {
        if(lastPosition <= 0) {
            return 4;
        } else {
            return lastPosition + 11;
        }
    }

    public IAd createAd(int position, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        return itemsFactory.createAd();
    }
}
