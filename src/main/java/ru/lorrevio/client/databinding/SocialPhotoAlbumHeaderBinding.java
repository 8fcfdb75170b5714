/*
 * Wraps a RelativeLayout root as a ViewBinding; getRoot returns the public rootView field exactly
 * as callers set it.
 */
package ru.lorrevio.client.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocialPhotoAlbumHeaderBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
