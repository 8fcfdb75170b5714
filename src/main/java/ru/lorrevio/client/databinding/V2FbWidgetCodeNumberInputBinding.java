/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot hands back whatever the public,
 * reassignable rootView field currently holds.
 */
package ru.lorrevio.client.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2FbWidgetCodeNumberInputBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
