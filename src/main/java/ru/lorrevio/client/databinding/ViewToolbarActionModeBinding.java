/*
 * getRoot returns the AndroidX Toolbar held in the public, non-final rootView field at call time;
 * reassigning the field changes the reported root.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ViewToolbarActionModeBinding implements ViewBinding {
    @NonNull
    public Toolbar rootView;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }
}
