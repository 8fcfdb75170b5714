/*
 * Uses a TextView as the whole binding root; getRoot returns the public, non-final rootView field
 * as is.
 */
package ru.lorrevio.client.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChangeFieldMoreItemsBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
