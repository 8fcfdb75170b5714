/*
 * Exposes a single TextView as the view binding root; getRoot returns the public rootView field's
 * current value.
 */
package ru.lorrevio.client.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2ItemTextBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
