/*
 * Wraps a RelativeLayout root in the ViewBinding contract; callers set the public rootView field
 * and getRoot returns it as is.
 */
package ru.lorrevio.client.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RealCodeViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
