/*
 * Holds a FrameLayout root in a public field that getRoot returns; nothing here assigns the field.
 */
package ru.lorrevio.client.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemV3UploadContentGroupBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
