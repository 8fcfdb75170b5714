/*
 * Exposes a Material Chip as the binding root; getRoot returns the public rootView field, which is
 * assignable.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class EncountersInterestChipBinding implements ViewBinding {
  @NonNull
  public Chip rootView;

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }
}
