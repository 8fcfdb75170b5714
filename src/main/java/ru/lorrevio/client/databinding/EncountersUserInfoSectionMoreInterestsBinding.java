/*
 * Exposes a Chip as the root of a binding, and getRoot returns whatever is stored in the public,
 * non-final rootView field.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class EncountersUserInfoSectionMoreInterestsBinding implements ViewBinding {
  @NonNull
  public Chip rootView;

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }
}
