/*
 * Uses an AppCompatImageView as the entire layout. getRoot returns the public rootView field,
 * which nothing in this class assigns.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemThemeBackgroundBinding implements ViewBinding {

    @NonNull
    public AppCompatImageView rootView;

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }
}
