/*
 * Wraps a CardView root. getRoot returns the public field, which is never assigned within this
 * class.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class NoticeMessageBinding implements ViewBinding {

    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
