/*
 * Exposes a FrameLayout root through ViewBinding; getRoot returns whatever object the public
 * rootView field holds at call time.
 */
package ru.lorrevio.client.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2DialogAlertSimpleImageBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
