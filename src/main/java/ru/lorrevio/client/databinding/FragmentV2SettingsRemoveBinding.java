/*
 * Holds just a FrameLayout root in a public assignable field and hands it back from getRoot.
 */
package ru.lorrevio.client.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentV2SettingsRemoveBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
