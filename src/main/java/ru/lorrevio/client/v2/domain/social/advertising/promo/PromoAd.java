/*
 * Immutable promo advertisement assembled through the nested Builder. The constructor copies the
 * builder's title, description, icon, promo type and button text, and draws a new memory cache id
 * from MemoryCacheIds for each instance. getType always reports AdType.PROMO, whatever promo type
 * was given.
 */
package ru.lorrevio.client.v2.domain.social.advertising.promo;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import ru.lorrevio.client.v2.domain.social.advertising.AdType;
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd;
import ru.lorrevio.client.v2.domain.social.advertising.MemoryCacheIds;

public class PromoAd implements IPromoAd {

    public final String title;
    public final String description;
    @DrawableRes
    public final int iconRes;
    public final PromoType promoType;
    public final String buttonText;
    public final int memoryCacheId;

    public PromoAd(Builder builder) {
        // nextPrimaryId is called once per construction, so building twice from the same Builder
        // consumes two ids.
        memoryCacheId = MemoryCacheIds.INSTANCE.nextPrimaryId();
        title = builder.title;
        description = builder.description;
        iconRes = builder.iconRes;
        promoType = builder.promoType;
        buttonText = builder.buttonText;
    }

    @Override
    public String getActionText() {
        return buttonText;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public PromoType getPromoType() {
        return promoType;
    }

    public int getMemoryCacheId() {
        return memoryCacheId;
    }

    @NonNull
    @Override
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public AdType getType() {
        return AdType.PROMO;
    }

    public static final class Builder {
        public String title;
        public String description;
        @DrawableRes public int iconRes;
        public PromoType promoType;
        public String buttonText;

        /**
         * Promo type and drawable icon are the only values the Builder requires. Title,
         * description and button text stay null unless their setters run or the public fields are
         * assigned directly.
         */
        public Builder(PromoType adType, @DrawableRes int iconRes) {
            promoType = adType;
            this.iconRes = iconRes;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * Each call creates a separate PromoAd from the builder's current values, so the builder
         * can be reused.
         */
        public PromoAd build() {
            return new PromoAd(this);
        }
    }

}
