/*
 * Exposes a RelativeLayout root through a public non-final field that has no constructor, inflate
 * or bind.
 */
package ru.lorrevio.client.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UniversalFbTextFieldBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
