/*
 * Binds a layout that is a single ImageView, so rootView and indicator are the same view. inflate
 * builds profile_indicator and passes it to bind, which rejects null and casts.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

public final class ProfileIndicatorBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView indicator;

    public ProfileIndicatorBinding(@NonNull ImageView rootView, @NonNull ImageView indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.profile_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileIndicatorBinding bind(@NonNull View rootView) {
        // Explicit null check with the message rootView, since the cast below alone would pass
        // null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed; a root of another class throws ClassCastException.
        ImageView indicator = (ImageView) rootView;

        return new ProfileIndicatorBinding((ImageView) rootView, indicator);
    }
}
