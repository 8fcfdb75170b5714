/*
 * Exposes only a ConstraintLayout root through a public mutable field, and getRoot returns
 * whatever that field holds.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentUploadCropPhotoBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
