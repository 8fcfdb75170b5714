/*
 * Holds a LinearLayout in a public non-final root field and returns that field from getRoot
 * unchanged.
 */
package ru.lorrevio.client.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGdprRejectBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
