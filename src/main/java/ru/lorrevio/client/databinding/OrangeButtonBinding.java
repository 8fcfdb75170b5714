/*
 * Uses a Button as the whole layout. getRoot returns the public field, which this class never
 * assigns.
 */
package ru.lorrevio.client.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OrangeButtonBinding implements ViewBinding {

    @NonNull
    public Button rootView;

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }
}
