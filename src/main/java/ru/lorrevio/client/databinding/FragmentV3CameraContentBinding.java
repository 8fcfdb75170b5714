/*
 * Exposes a ConstraintLayout root through ViewBinding; rootView is public and non-final, so
 * getRoot returns whatever was last assigned there.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentV3CameraContentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
