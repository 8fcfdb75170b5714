/*
 * Exposes the CardView held in the public rootView field as the binding root; getRoot returns the
 * field's current value.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdvCreativeUniversalListRvBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
