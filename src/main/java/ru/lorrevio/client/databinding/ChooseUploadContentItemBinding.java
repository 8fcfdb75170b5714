/*
 * Returns a RoundedCornersLayout as the ViewBinding root; the root lives in the public, non-final
 * rootView field, and getRoot returns it unchanged.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.v3.ui.widgets.RoundedCornersLayout;

public final class ChooseUploadContentItemBinding implements ViewBinding {
  @NonNull
  public RoundedCornersLayout rootView;

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }
}
