/*
 * Keeps a CoordinatorLayout root in a public, non-final field; getRoot returns it unchanged, and
 * nothing in this class inflates or assigns it.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityV3CallBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
