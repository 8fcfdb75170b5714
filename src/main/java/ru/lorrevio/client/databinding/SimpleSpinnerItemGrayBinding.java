/*
 * Same shape as SimpleSpinnerItemBinding: an AppCompatTextView root held in a public field that
 * getRoot returns unchanged.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SimpleSpinnerItemGrayBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
