/*
 * Binds nothing beyond a LinearLayout root: getRoot returns the public rootView field, which is
 * not final.
 */
package ru.lorrevio.client.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChangeFieldNumberBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
