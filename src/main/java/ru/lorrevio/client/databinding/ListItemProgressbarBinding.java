/*
 * Keeps a LinearLayout in a public mutable field. The class never sets it, and getRoot returns it
 * as is.
 */
package ru.lorrevio.client.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemProgressbarBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
