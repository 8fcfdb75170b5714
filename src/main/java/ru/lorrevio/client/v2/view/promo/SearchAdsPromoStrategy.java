/*
 * Mixes plain ads and promos in search results. Plain ads take every index where index + 1 is a
 * multiple of 21. Between two ads one promo is placed, 9 or 10 indexes after the ad, depending on
 * the cycle's parity. Index 0 gets a GET_UP promo when that type is available.
 */
package ru.lorrevio.client.v2.view.promo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.lorrevio.client.v2.domain.social.advertising.IAd;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

import static ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType.PROMO_TYPE_GET_UP;

public class SearchAdsPromoStrategy extends AdsPromoStrategy {

    public final PromoType[] promoTypes;
    public final List<PromoType> pendingPromos = new ArrayList<>();
    public final int cycleLength = 21;
    public final int adOffset = 10;

    public SearchAdsPromoStrategy(boolean includeAd, boolean limitedOffer) {
        promoTypes = PromoGenerator.getBasePromos(includeAd, limitedOffer, true);
        refillPending();
    }

    @Override
    public int computePosition(int lastPosition) {
        if (lastPosition < 0) {
            return hasGetUpPromo() ? 0 : adOffset - 1;
        } else if (lastPosition == 0) {
            return hasGetUpPromo() ? adOffset - 1 : cycleLength - 1;
        }
        // Trace with GET_UP: 0, 9, 20 (ad), 29, 41 (ad), 51, 62 (ad). From 20, 21 / 21 = 1 is odd,
        // so the step is 9; from 41, 42 / 21 = 2 is even, so the step is 10.
        if (isAdSlot(lastPosition)) {
            return (lastPosition + 1) / cycleLength % 2 == 0 ? lastPosition + adOffset : lastPosition + adOffset - 1;
        } else {
            // move to the next ad slot
            return lastPosition + (cycleLength - (lastPosition + 1) % cycleLength);
        }
    }

    @Override
    public IAd createAd(int position, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        // Chooses by index alone: GET_UP at 0, a plain ad on ad slots, and otherwise the head of
        // the pending queue.
        if (position == 0 && hasGetUpPromo()) {
            return itemsFactory.createPromoAd(PROMO_TYPE_GET_UP);
        } else if (isAdSlot(position)) {
            return itemsFactory.createAd();
        } else {
            if (promoTypes.length == 1) {
                return itemsFactory.createPromoAd(promoTypes[0]);
            } else {
                final PromoType remove = pendingPromos.remove(0);
                if (pendingPromos.isEmpty()) {
                    refillPending();
                }
                return itemsFactory.createPromoAd(remove);
            }
        }
    }

    public final boolean hasGetUpPromo() {
        for (PromoType promoType : promoTypes) {
            if (promoType == PROMO_TYPE_GET_UP) {
                return true;
            }
        }
        return false;
    }

    public final void refillPending() {
        // Every type except GET_UP is shuffled and GET_UP is appended afterwards, so it comes last
        // in each round.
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

    public final boolean isAdSlot(int position) {
        return ((position + 1) % cycleLength) == 0;
    }
}
