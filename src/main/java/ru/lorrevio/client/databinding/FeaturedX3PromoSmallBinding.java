/*
 * Exposes a CardView as the root of a binding, and getRoot returns the public, non-final rootView
 * field as it is stored.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FeaturedX3PromoSmallBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
