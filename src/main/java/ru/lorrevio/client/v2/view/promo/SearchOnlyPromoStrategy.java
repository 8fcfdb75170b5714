/*
 * Places only promos, never plain ads, in search results, and only at existing indexes. After the
 * start slots 0 (when GET_UP is available) and 9, gaps alternate between 19 and 21 by the parity
 * of lastPosition / 20, giving 0, 9, 28, 49, 68, 89. Types are dealt from a pending queue that
 * keeps GET_UP last in each round.
 */
package ru.lorrevio.client.v2.view.promo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.lorrevio.client.v2.domain.social.advertising.IAd;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

import static ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType.PROMO_TYPE_GET_UP;

public class SearchOnlyPromoStrategy implements MutablePromoItemsProvider.PromoInjectionStrategy {

    public final List<PromoType> pendingPromos = new ArrayList<>();
    public final PromoType[] promoTypes;
    public final int cycleLength = 20;
    public final int adOffset = 10;

    public SearchOnlyPromoStrategy(boolean includeAd, boolean limitedOffer) {
        this.promoTypes = PromoGenerator.getBasePromos(includeAd, limitedOffer, true);
        refillPending();
    }

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        if (promoTypes.length == 0) {
            return null;
        }
        final int position;
        if (lastPosition < 0) {
            position = hasGetUpPromo() ? 0 : adOffset - 1;
        } else if (lastPosition == 0) {
            position = adOffset - 1;
        } else {
            // e.g. 28 / 20 = 1 is odd, so the step is 21 and the next slot is 49.
            final int offset = (lastPosition / cycleLength) % 2 == 0 ? cycleLength - 1 : cycleLength + 1;
            position = lastPosition + offset;
        }
        // A slot must be below totalItems; with 10 items only 0 and 9 are placed.
        if (totalItems <= position) {
            return null;
        }
        IAd ad = createAd(position, itemsFactory);
        return new MutablePromoItemsProvider.PromoInfo(position, ad);
    }

    public IAd createAd(int position, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        // A single type is used everywhere, even at index 0.
        if (promoTypes.length == 1) {
            return itemsFactory.createPromoAd(promoTypes[0]);
        }

        PromoType promoType;
        if (position == 0 && hasGetUpPromo()) {
            // Taken directly, so the queue is not consumed at index 0.
            promoType = PROMO_TYPE_GET_UP;
        } else {
            promoType = pendingPromos.remove(0);
            if (pendingPromos.isEmpty()) {
                refillPending();
            }
        }
        return itemsFactory.createPromoAd(promoType);
    }

    private boolean hasGetUpPromo() {
        for (PromoType promoType : promoTypes) {
            if (promoType == PROMO_TYPE_GET_UP) {
                return true;
            }
        }
        return false;
    }

    private void refillPending() {
        // GET_UP is held back and appended after the shuffle, so when present it ends every round.
        boolean appendGetUp = false;
        for (PromoType promoType : promoTypes) {
            if (promoType == PROMO_TYPE_GET_UP) {
                appendGetUp = true;
            } else {
                pendingPromos.add(promoType);
            }
        }
        Collections.shuffle(pendingPromos);
        if (appendGetUp) {
            pendingPromos.add(PROMO_TYPE_GET_UP);
        }
    }
}
