/*
 * Exposes a ScrollView through a public non-final root field, which getRoot returns as it stands.
 */
package ru.lorrevio.client.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGdprActivateBinding implements ViewBinding {
  @NonNull
  public ScrollView root;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }
}
