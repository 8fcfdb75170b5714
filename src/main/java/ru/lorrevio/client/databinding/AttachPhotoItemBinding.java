/*
 * Exposes the SquareFrameLayout held in the public rootView field as the binding root; getRoot
 * returns that field as it stands.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.v3.ui.widgets.SquareFrameLayout;

public final class AttachPhotoItemBinding implements ViewBinding {
  @NonNull
  public SquareFrameLayout rootView;

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }
}
