package ru.lorrevio.client.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind, so rootView is set only by whoever assigns this public, non-final field.
 */
public final class FragmentV3GeoSelectBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
