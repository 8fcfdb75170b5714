/*
 * Places entries in a contacts list only while the filter is ALL: the first at a clamped start
 * index, then every 20 indexes, alternating plain ads and promos. The promo types are the three
 * fixed types that PromoGenerator also offers. With two or more types, they are dealt from a
 * shuffled pending queue. The filter starts null, so nothing is placed until setFilter receives
 * ALL.
 */
package ru.lorrevio.client.v2.view.promo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.lorrevio.client.core_module.entities.ContactFilter;
import ru.lorrevio.client.v2.domain.social.advertising.IAd;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

import static ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType.PROMO_TYPE_BUY_VIP_STATUS;
import static ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType.PROMO_TYPE_FEATURE_PHOTO;
import static ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType.PROMO_TYPE_GET_UP;

public class ContactsAdsPromoStrategy extends AdsPromoStrategy implements ContactsPromoStrategy {

    @Nullable
    public ContactFilter mFilter = null;
    /**
     * Start index, kept between 0 and 2 in VIP-safe mode or 0 and 3 otherwise; e.g. lastPosition 7
     * without safe mode gives 3, and -1 gives 0.
     */
    public final int mMinPosition;
    /**
     * Starts true, so the first entry placed is a plain ad.
     */
    public boolean showAdNext = true;
    public final PromoType[] promoTypes;
    public final List<PromoType> pendingPromos = new ArrayList<>();

    public ContactsAdsPromoStrategy(boolean includeAd, boolean limitedOffer, int totalItems, int lastPosition, boolean vipSafeMode) {
        boolean largeAudience = PromoGenerator.isLargeAudience(includeAd, limitedOffer, totalItems);
        PromoType[] includePromos = {PROMO_TYPE_GET_UP, PROMO_TYPE_BUY_VIP_STATUS, PROMO_TYPE_FEATURE_PHOTO};
        PromoType[] availablePromos = PromoGenerator.getAvailablePromos(includeAd, limitedOffer, largeAudience);
        List<PromoType> promos = new ArrayList<>();
        // Keeps, in the order of includePromos, each of the three types that availablePromos also
        // holds.
        for (PromoType includePromo : includePromos) {
            for (PromoType availablePromo : availablePromos) {
                if (includePromo == availablePromo) {
                    promos.add(includePromo);
                }
            }
        }
        mMinPosition = clampPosition(lastPosition, vipSafeMode);
        promoTypes = promos.toArray(new PromoType[promos.size()]);
        // Must come after promoTypes is assigned, because refilling reads that array; null
        // excludes nothing, so every type is queued.
        refillPending(null);
    }

    @Override
    public int clampPosition(int position, boolean vipSafeMode) {
        int maxPosition = vipSafeMode ? 2 : 3;
        return Math.min(Math.max(position, 0), maxPosition);
    }

    @Override
    public MutablePromoItemsProvider.PromoInfo nextPromoInfo(int lastPosition, int totalItems, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (mFilter == null) {
            return null;
        }
        switch (mFilter) {
            case ALL:
                return super.nextPromoInfo(lastPosition, totalItems, itemsFactory);
        }
        return null;
    }

    @Override
    public int computePosition(int lastPosition) {
        // The provider starts at -1, so the first slot is mMinPosition; e.g. with mMinPosition 0
        // the slots are 0, 20, 40, since 0 is not below 0.
        if (lastPosition < mMinPosition) {
            return mMinPosition;
        }
        return lastPosition + 20;
    }

    @Override
    public IAd createAd(int position, MutablePromoItemsProvider.PromoItemsFactory itemsFactory) {
        IAd ad;
        if (showAdNext) {
            ad = itemsFactory.createAd();
        } else {
            // With no types a plain ad is shown instead.
            if (promoTypes.length == 0) {
                ad = itemsFactory.createAd();
            } else if (promoTypes.length == 1) {
                ad = itemsFactory.createPromoAd(promoTypes[0]);
            } else {
                // Two or more types here, so the pending list is never empty at this point.
                final PromoType remove = pendingPromos.remove(0);
                if (pendingPromos.isEmpty()) {
                    // The refill leaves out the type just taken, so no type repeats back to back;
                    // with exactly two types the promos simply alternate.
                    refillPending(remove);
                }
                ad = itemsFactory.createPromoAd(remove);
            }
        }
        // ads and promos take turns
        showAdNext = !showAdNext;
        return ad;
    }

    /**
     * Appends rather than replaces, and it is only called on an empty queue.
     */
    public final void refillPending(@Nullable PromoType excluded) {
        for (PromoType promoType : promoTypes) {
            if(excluded != promoType) {
                pendingPromos.add(promoType);
            }
        }
        Collections.shuffle(pendingPromos);
    }

    public void setFilter(ContactFilter filter) {
        mFilter = filter;
    }
}
