/*
 * Uses a MambaProgressBar as the whole layout. getRoot returns the public rootView field, which
 * this class never sets itself.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.ui.widget.progress.MambaProgressBar;

public final class ItemV3PhotosLoadingMoreBinding implements ViewBinding {

    @NonNull
    public MambaProgressBar rootView;

    @Override
    @NonNull
    public MambaProgressBar getRoot() {
        return rootView;
    }
}
