/*
 * Keeps a list of items plus ads keyed by list position, and fills those positions by asking a
 * PromoInjectionStrategy for one slot at a time. lastPosition is the state shared between calls:
 * injectPromos passes it to the strategy and advances it. clearData and setStrategy reset it to
 * -1, and updateItems rolls it back when it drops ads beyond the new end of the list. Injection
 * does nothing until both a factory and a strategy are present.
 */
package ru.lorrevio.client.v2.view.promo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.social.advertising.IAd;
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd;
import ru.lorrevio.client.v2.domain.social.advertising.SourceType;
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

/**
 * This class can inject promo items into list of original items.
 * Also it allow to modify the list and refresh promo items in list.
 * {@link #updateItems(Collection)} - for update items list and reinject promo items.
 */
public class MutablePromoItemsProvider<ItemType> extends PromoItemsProvider<ItemType> {

    public static final String logTag = MutablePromoItemsProvider.class.getSimpleName();

    public final PromoItemsFactory itemsFactory;
    public PromoInjectionStrategy strategy;
    /**
     * -1 means nothing is injected yet; every strategy shown treats it as a request for its first
     * slot.
     */
    public int lastPosition = -1;


    /**
     * @param itemsFactory can be null
     */
    public MutablePromoItemsProvider(@Nullable PromoItemsFactory itemsFactory) {
        LogHelper.logVerbose(logTag, "Set promo items factory: " + itemsFactory);
        this.itemsFactory = itemsFactory;
    }

    @Override
    @NotNull
    public SourceType getSourceType() {
        if(itemsFactory != null) {
            return itemsFactory.getSourceType();
        }
        return SourceType.UNDEFINED;
    }

    public void clearData() {
        LogHelper.logWarning(logTag, "clear data");
        lastPosition = -1;
        getAds().clear();
        getItems().clear();
    }

    @Nullable
    public PromoInjectionStrategy getStrategy() {
        return strategy;
    }

    public boolean hasStrategy() {
        return strategy != null;
    }

    public final void injectPromos() {
        if(!hasStrategy() || itemsFactory == null) {
            LogHelper.logWarning(logTag,
                    "Can not inject promos: " +
                            (itemsFactory == null ? "PromoItemsFactory empty" : "") +
                            (hasStrategy() ? "" : "PromoInjectionStrategy empty"));
            return;
        }

        try {
            for (; ; ) {
                // Each round passes back the slot just used, so the strategy moves forward; the
                // loop ends only when it returns null.
                PromoInfo promoInfo = strategy.nextPromoInfo(lastPosition, getSize(), itemsFactory);
                if (promoInfo == null) {
                    break;
                }
                // Advanced even when the ad is null, so that slot is skipped rather than retried.
                lastPosition = promoInfo.getPosition();
                IAd ad = promoInfo.getAd();
                if(ad != null) {
                    LogHelper.logWarning(logTag, "Add promo type :" + ad.getType() + ", position: " + promoInfo.getPosition());
                    getAds().put(promoInfo.getPosition(), ad);
                } else {
                    LogHelper.logWarning(logTag, "null promo, skip.");
                }
            }
            LogHelper.logWarning(logTag, "no promo.");
        } catch (Exception e) {
            LogHelper.logThrowable(logTag, e);
        }

    }

    public void setStrategy(@Nullable PromoInjectionStrategy strategy) {
        if (strategy == null) {
            LogHelper.logVerbose(logTag, "Set promo items strategy NULL");
        } else {
            LogHelper.logVerbose(logTag, "Set promo items strategy: " + strategy.getClass().getSimpleName());
        }
        this.strategy = strategy;
        // Ads and lastPosition are reset before injecting, so the new strategy starts from its
        // first slot instead of continuing the old sequence.
        getAds().clear();
        lastPosition = -1;

        // re-inject promos
        injectPromos();
    }

    public void updateItems(@NonNull Collection<ItemType> items) {
        // An empty list clears everything and injects nothing, even with a strategy set.
        if(items.size() == 0) {
            LogHelper.logVerbose(logTag, "UpdateList, new size = 0");
            clearData();
            return;
        }

        int prevSize = getItems().size();
        int prevPromoSize = getAds().size();

        getItems().clear();
        getItems().addAll(items);

        // Drops ads from the highest position down while the highest is at or beyond getSize(),
        // rewinding lastPosition each time. prevPosition is the running maximum before its last
        // rise; when keyAt yields keys in ascending order, that is the next-lower ad position.
        // Example with keys 4, 15, 26 and getSize() at 20: the first pass finds 26. The second
        // removes it and sets lastPosition to 15. Then 15 fits and the loop stops.
        int position = -1;
        int prevPosition = -1;
        do {
            // clear
            if (position >= 0) {
                getAds().remove(position);
                lastPosition = prevPosition;
            }
            position = -1;
            prevPosition = -1;
            // Find last position (max position value)
            for (int i = 0; i < getAds().size(); i++) {
                int pos = getAds().keyAt(i);
                if (pos > position) {
                    prevPosition = position;
                    position = pos;
                }
            }

        } while(position >= 0 && (getSize() - 1) < position);

        // Resumes from lastPosition, so ads that still fit are kept and only later slots are
        // filled.
        injectPromos();

        LogHelper.logVerbose(logTag, "UpdateList\n" +
                "old size: items - " + prevSize + ", promo - " + prevPromoSize + "; \n" +
                "new size: items - " + getItems().size() + ", promo - " + getAds().size());
    }

    /**
     * Factory that creates the promo items.
     */
    public interface PromoItemsFactory {

        /**
         * Create ad item for inject into list
         *
         * @return ad
         */
        IPromoAd createPromoAd(PromoType promoType);

        IAd createAd();

        /**
         * @return source type for current items and created promo items
         */
        SourceType getSourceType();
    }

    /**
     * Strategy that holds position for injection of promo in list.
     */
    public interface PromoInjectionStrategy {
        /**
         * Returns the next promo to inject, or null if there is none.
         *
         * @param itemsFactory        - factory to create promo items
         * @return PromoInfo
         */
        PromoInfo nextPromoInfo(int lastInjectedPosition, int totalItems, PromoItemsFactory itemsFactory);
    }

    /**
     * Pairs a slot with the ad for it; a null ad makes the provider move past the slot without
     * storing anything.
     */
    public static class PromoInfo {
        public IAd ad;
        public int position;

        public PromoInfo(int position, IAd ad) {
            this.ad = ad;
            this.position = position;
        }

        public IAd getAd() {
            return ad;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public String toString() {
            return "Ad: " + ad + ", Position: " + position;
        }
    }
}
