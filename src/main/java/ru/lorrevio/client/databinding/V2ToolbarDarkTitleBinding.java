/*
 * Exposes a Toolbar as the view binding root; getRoot hands back whatever the public rootView
 * field currently holds.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class V2ToolbarDarkTitleBinding implements ViewBinding {
  @NonNull
  public Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
