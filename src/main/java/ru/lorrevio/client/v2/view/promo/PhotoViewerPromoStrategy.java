package ru.lorrevio.client.v2.view.promo;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import ru.lorrevio.client.v2.domain.social.advertising.IAd;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

/**
 * Fields are not set here. pendingPromos must be a mutable list, and promoTypes non-empty, before
 * the first call.
 */
public class PhotoViewerPromoStrategy implements MutablePromoItemsProvider.PromoInjectionStrategy {

    public List<PromoType> pendingPromos;
    public boolean adEnabled;
    public PromoType[] promoTypes;

    private void refillPending(@Nullable PromoType excluded) {
        for (PromoType promoType : promoTypes) {
            if (excluded != promoType) {
                pendingPromos.add(promoType);
            }
        }
        Collections.shuffle(pendingPromos);
    }

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        // Stops once a promo sits at totalItems - 1, or once the end slot at totalItems got no ad.
        if (lastPosition >= totalItems - 1) {
            return null;
        }

        final int position;
        if (lastPosition <= 0) {
            position = 5;
        } else {
            position = lastPosition + 11;
        }

        // When the next slot falls past the list, one promo (never a plain ad) is placed at
        // totalItems. The next call then returns null, whether or not the factory gave an ad.
        if (totalItems > position) {
            return new MutablePromoItemsProvider.PromoInfo(position, createAd(true, itemsFactory));
        } else {
            return new MutablePromoItemsProvider.PromoInfo(totalItems, createAd(false, itemsFactory));
        }
    }

    public final IAd createAd(boolean isLinear, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        if (adEnabled && isLinear) {
            return itemsFactory.createAd();
        } else {
            if (promoTypes.length == 1) {
                return itemsFactory.createPromoAd(promoTypes[0]);
            } else {
                // Assumes pendingPromos is already filled; the refill only happens after it runs
                // empty.
                final PromoType remove = pendingPromos.remove(0);
                if (pendingPromos.isEmpty()) {
                    refillPending(remove);
                }
                return itemsFactory.createPromoAd(remove);
            }
        }
    }
}
