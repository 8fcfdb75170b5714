/*
 * Wraps a RoundedCornersLayout root as a ViewBinding, with no child lookups; getRoot returns the
 * public rootView field that callers assign.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.v3.ui.widgets.RoundedCornersLayout;

public final class SocialPhotoItemBinding implements ViewBinding {
  @NonNull
  public RoundedCornersLayout rootView;

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }
}
