/*
 * Exposes a CardView root through ViewBinding; getRoot returns whatever the public, non-final
 * rootView field currently refers to.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class V2DialogMatchBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
