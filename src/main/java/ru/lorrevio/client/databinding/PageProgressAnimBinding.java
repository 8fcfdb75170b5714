/*
 * Binds a layout whose root is a childless MambaProgressBar, so one view fills all three fields.
 * bind only rejects null and casts the root.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.ui.widget.progress.MambaProgressBar;

public final class PageProgressAnimBinding implements ViewBinding {
    @NonNull
    public final MambaProgressBar rootView;

    @NonNull
    public final MambaProgressBar progressBar;

    /**
     * The same root view under the name of its layout id, which most screens read.
     */
    @NonNull
    public final MambaProgressBar progressAnim;

    public PageProgressAnimBinding(@NonNull MambaProgressBar rootView,
            @NonNull MambaProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        // progressAnim is copied from progressBar, so both names stay on the same view whatever
        // the constructor receives.
        this.progressAnim = progressBar;
    }

    @Override
    @NonNull
    public MambaProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static PageProgressAnimBinding bind(@NonNull View rootView) {
        // Rejects null up front, since the cast below would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MambaProgressBar progressBar = (MambaProgressBar) rootView;

        return new PageProgressAnimBinding((MambaProgressBar) rootView, progressBar);
    }
}
