/*
 * Exposes a plain View root through ViewBinding; getRoot returns the current value of the public
 * rootView field.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2FbWidgetBlockBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
