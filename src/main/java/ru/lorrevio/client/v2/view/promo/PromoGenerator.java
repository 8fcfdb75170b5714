/*
 * Chooses which promo types a list may show, from two entitlement flags and whether the audience
 * is large. buildPromoList does the work. getAvailablePromos and getBasePromos fix its last two
 * switches and copy the result into an array. getShuffledVipPromos returns the shared VIP type
 * array in random order.
 */
package ru.lorrevio.client.v2.view.promo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

public class PromoGenerator {


    public static final String logTag = PromoGenerator.class.getSimpleName();
    /**
     * Shared and mutable: getShuffledVipPromos reorders this array in place, so buildPromoList
     * adds the VIP types in whatever order the last shuffle left.
     */
    public static PromoType[] vipPromoTypes = new PromoType[]{
            PromoType.PROMO_TYPE_BUY_VIP_LIKE,
            PromoType.PROMO_TYPE_BUY_VIP_STICKERS,
            PromoType.PROMO_TYPE_BUY_VIP_FAVORITES,
            PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE,
            PromoType.PROMO_TYPE_BUY_VIP_SEARCH,
            PromoType.PROMO_TYPE_BUY_VIP_LIMITS,
    };

    public static PromoType[] getAvailablePromos(boolean entitlementFeaturePhoto, boolean entitlementGetUpOffer, boolean largeAudience) {
        List<PromoType> promos = buildPromoList(entitlementFeaturePhoto, entitlementGetUpOffer, largeAudience, true, true);
        PromoType result[] = new PromoType[promos.size()];
        for (int i = 0; i < promos.size(); i++) {
            result[i] = promos.get(i);
        }
        LogHelper.logWarning(logTag, "Available promos: " + Arrays.toString(result));
        return result;
    }

    public static PromoType[] getBasePromos(boolean entitlementFeaturePhoto, boolean entitlementGetUpOffer, boolean largeAudience) {
        // Never adds PROMO_TYPE_ADD_PHOTO, and offers the single BUY_VIP_STATUS type instead of
        // the six VIP types; e.g. (false, any, true) gives GET_UP, FEATURE_PHOTO, BUY_VIP_STATUS.
        List<PromoType> promos = buildPromoList(entitlementFeaturePhoto, entitlementGetUpOffer, largeAudience, false, false);
        PromoType result[] = new PromoType[promos.size()];
        for (int i = 0; i < promos.size(); i++) {
            result[i] = promos.get(i);
        }
        LogHelper.logWarning(logTag, "Available promos: " + Arrays.toString(result));
        return result;
    }

    public static List<PromoType> getShuffledVipPromos() {
        // Arrays.asList is backed by vipPromoTypes, so the shuffle reorders that array and every
        // caller receives a view of the same storage.
        final List<PromoType> promoTypes = Arrays.asList(vipPromoTypes);
        Collections.shuffle(promoTypes);
        return promoTypes;
    }

    /**
     * Order is ADD_PHOTO, then GET_UP and FEATURE_PHOTO, then the VIP entries; e.g.
     * getAvailablePromos(false, false, false) gives ADD_PHOTO plus the six VIP types, seven in
     * all.
     */
    public static List<PromoType> buildPromoList(boolean entitlementFeaturePhoto, boolean entitlementGetUpOffer, boolean largeAudience, boolean addVip, boolean vipStatusPromo) {
        List<PromoType> promos = new ArrayList<>();

        if (vipStatusPromo) {
            if (!entitlementGetUpOffer) {
                promos.add(PromoType.PROMO_TYPE_ADD_PHOTO);
            }
        }

        if (largeAudience) {
            promos.add(PromoType.PROMO_TYPE_GET_UP);
            promos.add(PromoType.PROMO_TYPE_FEATURE_PHOTO);
        }

        if (!entitlementFeaturePhoto) {
            if (addVip) {
                Collections.addAll(promos, vipPromoTypes);
            } else {
                promos.add(PromoType.PROMO_TYPE_BUY_VIP_STATUS);
            }
        }
        return promos;
    }

    public static boolean isLargeAudience(boolean entitlementFeaturePhoto, boolean entitlementGetUpOffer, int totalItems) {
        // Only the item count matters: 199 is small, 200 is large.
        return totalItems >= 200;
    }
}
