/*
 * Exposes the ConstraintLayout held in the public rootView field as the binding root of this
 * loading form; getRoot returns that field unchanged.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdvancedPaymentFormLoadingBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
