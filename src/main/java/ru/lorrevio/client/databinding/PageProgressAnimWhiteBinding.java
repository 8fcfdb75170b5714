/*
 * Binds a layout whose root is a childless MambaProgressBarWhite, so rootView and progressBar are
 * the same view; PhotoviewPhotoItemBinding nests it for its page_progress view.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.ui.widget.progress.MambaProgressBarWhite;

public final class PageProgressAnimWhiteBinding implements ViewBinding {
    @NonNull
    public final MambaProgressBarWhite rootView;

    @NonNull
    public final MambaProgressBarWhite progressBar;

    public PageProgressAnimWhiteBinding(@NonNull MambaProgressBarWhite rootView,
            @NonNull MambaProgressBarWhite progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public MambaProgressBarWhite getRoot() {
        return rootView;
    }

    @NonNull
    public static PageProgressAnimWhiteBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        MambaProgressBarWhite progressBar = (MambaProgressBarWhite) rootView;

        return new PageProgressAnimWhiteBinding((MambaProgressBarWhite) rootView, progressBar);
    }
}
