/*
 * Exposes the FrameLayout held in the public rootView field as the binding root; getRoot returns
 * that field as it stands.
 */
package ru.lorrevio.client.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdvCreativePhotoviewerRvBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
