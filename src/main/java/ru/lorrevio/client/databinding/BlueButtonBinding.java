/*
 * Exposes a Button as a view binding root; getRoot returns the public, reassignable rootView field
 * unchanged.
 */
package ru.lorrevio.client.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BlueButtonBinding implements ViewBinding {
  @NonNull
  public Button rootView;

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
