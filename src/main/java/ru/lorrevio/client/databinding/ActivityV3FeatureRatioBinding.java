/*
 * Exposes the LinearLayout held in the public rootView field as the binding root; getRoot returns
 * the field as it stands.
 */
package ru.lorrevio.client.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityV3FeatureRatioBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
