package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root toolbar. The field has no initializer and is not final, so getRoot returns
 * null until a caller assigns it.
 */
public final class ToolbarCenteredBinding implements ViewBinding {
  @NonNull
  public Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

}
