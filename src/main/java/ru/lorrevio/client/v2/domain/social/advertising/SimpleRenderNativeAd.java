/*
 * Native ad with no ad network behind it: it passes UNDEFINED as its source and renders its own
 * content. bind writes the text getters into the views and loads the image and icon URLs with
 * Glide.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.runtime.Immutable;

import com.bumptech.glide.Glide;

@Immutable
public abstract class SimpleRenderNativeAd extends NativeAd {


    public SimpleRenderNativeAd() {
        super(SourceType.UNDEFINED);
    }

    /**
     * Sets the title, description and body views without a null check, so the binder must supply
     * all three. The image, icon and button views are optional.
     */
    @Override
    public void bind(Context context, ViewBinder viewBinder) {
        viewBinder.titleView.setText(getTitle());
        viewBinder.descriptionView.setText(getDescription());
        viewBinder.bodyView.setText(getBody());

        if (viewBinder.imageView != null) {
            viewBinder.imageView.setTag(null);
            if (!TextUtils.isEmpty(getImageUrl())) {
                viewBinder.imageView.setVisibility(View.VISIBLE);

                // Glide loads asynchronously and ties the request to the given context.
                Glide.with(context)
                        .load(getImageUrl())
                        .into(viewBinder.imageView);

            } else {
                // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift
                // when an ad has no image.
                viewBinder.imageView.setVisibility(View.INVISIBLE);
            }
        }

        if (viewBinder.iconView != null) {
            viewBinder.iconView.setTag(null);
            if (!TextUtils.isEmpty(getIconUrl())) {
                viewBinder.iconView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(getIconUrl())
                        .into(viewBinder.iconView);

            } else {
                viewBinder.iconView.setVisibility(View.INVISIBLE);
            }
        }

        // The button is first made visible and then hidden only if getActionText returns null. An
        // empty string leaves a visible button with no text.
        if (viewBinder.ctaButton != null) {
            viewBinder.ctaButton.setVisibility(View.VISIBLE);
            viewBinder.ctaButton.setText(getActionText());

            if (getActionText() != null) {
                viewBinder.ctaButton.setVisibility(View.VISIBLE);
            } else {
                viewBinder.ctaButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
