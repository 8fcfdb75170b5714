/*
 * Wraps a RoundedCornersLayout root as a ViewBinding; there is no inflate or bind, and getRoot
 * returns the public rootView field.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.v3.ui.widgets.RoundedCornersLayout;

public final class ThemeListItemBinding implements ViewBinding {
  @NonNull
  public RoundedCornersLayout rootView;

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }
}
