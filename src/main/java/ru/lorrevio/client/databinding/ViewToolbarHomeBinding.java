/*
 * Gives a plain View the ViewBinding contract, and getRoot returns whatever the public rootView
 * field holds.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewToolbarHomeBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
