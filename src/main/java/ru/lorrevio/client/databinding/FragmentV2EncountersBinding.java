/*
 * Keeps a single RelativeLayout root in a public mutable field, which getRoot returns as it
 * stands.
 */
package ru.lorrevio.client.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentV2EncountersBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
