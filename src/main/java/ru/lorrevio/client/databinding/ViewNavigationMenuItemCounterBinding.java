/*
 * getRoot returns the RippleAnimationLayout held in the public, non-final rootView field at call
 * time; reassigning the field changes the reported root.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.v3.ui.widgets.RippleAnimationLayout;

public final class ViewNavigationMenuItemCounterBinding implements ViewBinding {
    @NonNull
    public RippleAnimationLayout rootView;

    @Override
    @NonNull
    public RippleAnimationLayout getRoot() {
        return rootView;
    }
}
