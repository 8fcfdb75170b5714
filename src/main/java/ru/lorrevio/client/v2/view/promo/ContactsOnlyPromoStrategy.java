/*
 * Places only promos, never plain ads, in a contacts list while the filter is ALL: at index 4,
 * then every 20 indexes, each slot strictly inside the list. Types rotate through a shuffled order
 * of PromoGenerator's available list. A BUY_VIP_STATUS entry is replaced by the next type from a
 * shuffled VIP list.
 */
package ru.lorrevio.client.v2.view.promo;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.lorrevio.client.core_module.entities.ContactFilter;
import ru.lorrevio.client.v2.domain.social.advertising.IAd;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

import static ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType.PROMO_TYPE_BUY_VIP_STATUS;

public class ContactsOnlyPromoStrategy implements ContactsPromoStrategy {

    public final List<PromoType> promoTypes;
    public final List<PromoType> vipPromoTypes;

    /**
     * Counters only grow; nextAd takes them modulo the list sizes, so with 3 types nextIndex 4
     * picks index 1.
     */
    public int nextIndex = 0;
    public int secondaryIndex = 0;
    @Nullable
    public ContactFilter mFilter = null;

    public ContactsOnlyPromoStrategy(boolean includeAd, boolean limitedOffer, int totalItems) {
        boolean largeAudience = PromoGenerator.isLargeAudience(includeAd, limitedOffer, totalItems);
        final PromoType[] availablePromos = PromoGenerator.getAvailablePromos(includeAd, limitedOffer, largeAudience);
        promoTypes = Arrays.asList(availablePromos);
        // Arrays.asList gives a fixed-size list backed by the array, which shuffle can still
        // reorder.
        Collections.shuffle(promoTypes);
        vipPromoTypes = PromoGenerator.getShuffledVipPromos();
    }

    @Override
    public int clampPosition(int position, boolean vipSafeMode) {
        // Always 4, whatever the arguments.
        return 4;
    }

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        if (promoTypes.size() == 0) {
            return null;
        }
        if (mFilter == null) {
            return null;
        }
        switch (mFilter) {
            case ALL:
                int position = computePosition(lastPosition);
                // A slot must be an existing index: with 30 items, slots 4 and 24 are placed, then
                // 44 stops the run.
                if (totalItems <= position) {
                    return null;
                }
                IAd ad = nextAd(itemsFactory);
                return new MutablePromoItemsProvider.PromoInfo(position, ad);
        }
        return null;
    }

    public int computePosition(int lastPosition) {
        if (lastPosition < 4) {
            return 4;
        } else {
            return lastPosition + 20;
        }
    }

    public final IAd nextAd(MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        if (promoTypes == null) {
            return null;
        }
        PromoType type = promoTypes.get(nextIndex % promoTypes.size());
        // VIP types have their own counter, so they cycle apart from the main rotation.
        if(type == PROMO_TYPE_BUY_VIP_STATUS) {
            type = vipPromoTypes.get(secondaryIndex % vipPromoTypes.size());
            secondaryIndex++;
        }
        nextIndex++;
        return itemsFactory.createPromoAd(type);
    }

    public void setFilter(ContactFilter filter) {
        mFilter = filter;
    }
}
