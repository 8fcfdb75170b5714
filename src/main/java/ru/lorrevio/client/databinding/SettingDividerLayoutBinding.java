/*
 * Wraps a FrameLayout root as a ViewBinding; getRoot returns the public rootView field as callers
 * last set it.
 */
package ru.lorrevio.client.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SettingDividerLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
