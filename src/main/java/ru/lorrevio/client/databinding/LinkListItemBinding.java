/*
 * Exposes a TextView as its own root. getRoot returns the public field, which nothing here
 * assigns.
 */
package ru.lorrevio.client.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinkListItemBinding implements ViewBinding {

    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
