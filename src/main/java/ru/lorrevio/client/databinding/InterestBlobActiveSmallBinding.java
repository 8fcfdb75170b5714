/*
 * Wraps one TextView root that getRoot returns; the public, non-final rootView field can be set
 * directly from outside.
 */
package ru.lorrevio.client.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InterestBlobActiveSmallBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
