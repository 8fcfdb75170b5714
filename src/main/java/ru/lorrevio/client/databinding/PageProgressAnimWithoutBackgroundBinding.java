/*
 * Wraps a MambaProgressBar root in a public, reassignable field with no constructor or bind;
 * getRoot returns whatever that field holds at call time.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.ui.widget.progress.MambaProgressBar;

public final class PageProgressAnimWithoutBackgroundBinding implements ViewBinding {
    @NonNull
    public MambaProgressBar rootView;

    @Override
    @NonNull
    public MambaProgressBar getRoot() {
        return rootView;
    }
}
