/*
 * getRoot returns the plain View held in the public, non-final rootView field, so the root may be
 * any view class.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGdprWithdrawBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
