/*
 * Wraps a FragmentContainerView root kept in a public, non-final field; getRoot hands that field
 * back as is, and nothing in this class inflates or assigns it.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityV3ChatScreenBinding implements ViewBinding {
  @NonNull
  public FragmentContainerView rootView;

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
