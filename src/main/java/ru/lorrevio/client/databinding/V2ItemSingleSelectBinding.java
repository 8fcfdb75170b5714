/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot hands back the current value of the
 * public rootView field.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2ItemSingleSelectBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
