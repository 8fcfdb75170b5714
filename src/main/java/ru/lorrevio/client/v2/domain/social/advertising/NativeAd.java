/*
 * Serves as the base for native ads. It fixes the ad type to NATIVE, records which ad network
 * supplied the ad and gives each instance a cache id. Subclasses supply the content getters, plus
 * a bind method that fills a ViewBinder holding the views of one ad layout. toString builds its
 * text from those getters, so its output depends on each subclass.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Immutable;

@Immutable
public abstract class NativeAd implements IAd {

    /**
     * Holds the views of one ad layout so that bind can fill them. Callers may pass null for views
     * a layout lacks; SimpleRenderNativeAd, for example, checks the image, icon and button for
     * null.
     */
    public static class ViewBinder {
        public ImageView imageView;
        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView bodyView;
        public View ratingContainer; // row, container, etc.
        public TextView secondaryView;
        public TextView tertiaryView;
        public Button ctaButton;
        public ImageView adChoicesIcon;
        public RatingBar ratingBar;
        public TextView priceView;
        public TextView domainView;
        public TextView ageView;
        public ImageView adChoicesLogo;
        public ViewGroup container;

        /**
         * Takes all sixteen views in an order that differs from the field order: imageView comes
         * fifth, after bodyView, and iconView comes ninth. Mixing up two arguments of the same
         * type still compiles.
         */
        public ViewBinder(ViewGroup container, TextView titleView,
                          TextView descriptionView, TextView bodyView, ImageView imageView, View ratingContainer,
                          TextView secondaryView, TextView tertiaryView, ImageView iconView,
                          Button ctaButton, RatingBar ratingBar, TextView priceView,
                          TextView domainView, TextView ageView, ImageView adChoicesIcon,
                          ImageView adChoicesLogo) {
            this.container = container;
            this.titleView = titleView;
            this.descriptionView = descriptionView;
            this.bodyView = bodyView;
            this.imageView = imageView;
            this.ratingContainer = ratingContainer;
            this.secondaryView = secondaryView;
            this.tertiaryView = tertiaryView;
            this.iconView = iconView;
            this.ctaButton = ctaButton;
            this.ratingBar = ratingBar;
            this.priceView = priceView;
            this.domainView = domainView;
            this.ageView = ageView;
            this.adChoicesIcon = adChoicesIcon;
            this.adChoicesLogo = adChoicesLogo;
        }
    }

    /**
     * The network that supplied this ad. SimpleRenderNativeAd passes UNDEFINED.
     */
    public final SourceType sourceType;

    public final int cacheId;

    public NativeAd(SourceType sourceType) {
        this.sourceType = sourceType;
        // The id is taken from MemoryCacheIds once, when the ad is constructed, and then fixed for
        // the ad's lifetime.
        cacheId = MemoryCacheIds.INSTANCE.nextSecondaryId();
    }

    /**
     * Final, so every subclass reports NATIVE and callers can branch on the type alone.
     */
    @Override
    public final AdType getType() {
        return AdType.NATIVE;
    }

    /**
     * Subclasses may override this to report another native layout kind.
     */
    @NonNull
    public NativeAdType getNativeAdType() {
        return NativeAdType.DEFAULT;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public int getCacheId() {
        return cacheId;
    }

    abstract public void bind(Context context, ViewBinder viewBinder);

    abstract public String getTitle();

    abstract public String getDescription();

    abstract public String getBody();

    /**
     * May return null. toString and SimpleRenderNativeAd treat null and empty alike, as no image.
     */
    @Nullable
    abstract public String getImageUrl();

    abstract public Rect getImageRect();

    @Nullable
    abstract public String getIconUrl();

    abstract public String getActionText();

    abstract public double getRating();

    abstract public boolean isVerified();

    abstract public double getPrice();

    abstract public boolean isSkippable();

    @Override
    @NonNull
    public String toString() {
        // Reports an image or icon as available only when its URL is neither null nor empty.
        return getClass().getSimpleName() + ": '" + getTitle()
                + "' (Image/icon available: " + !TextUtils.isEmpty(getImageUrl()) + "/"
                + !TextUtils.isEmpty(getIconUrl()) + ". Action=[" + getActionText() + "];";
    }
}
