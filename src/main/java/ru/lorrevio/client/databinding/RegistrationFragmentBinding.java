/*
 * Wraps a ScrollView root as a ViewBinding; getRoot returns whatever the public rootView field
 * holds, as callers assigned it.
 */
package ru.lorrevio.client.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RegistrationFragmentBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
