/*
 * Plain-ad strategy for stream lists: slot 4 whenever lastPosition is below 4, otherwise 11 after
 * it. E.g. lastPosition 3 gives 4, where the base class gives 14.
 */
package ru.lorrevio.client.v2.view.promo;

import ru.lorrevio.client.v2.domain.social.advertising.IAd;

public class StreamAdsPromoStrategy extends AdsPromoStrategy implements StreamListPromoStrategy {

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        // Only delegates, so the base bounds check applies: a slot equal to totalItems is allowed.
        return super.nextPromoInfo(lastPosition, totalItems, itemsFactory);
    }

    @Override
    public int computePosition(int lastPosition) {
        if(lastPosition < 4) {
            return 4;
        } else {
            return lastPosition + 11;
        }
    }

    @Override
    public IAd createAd(int position, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        return itemsFactory.createAd();
    }
}
