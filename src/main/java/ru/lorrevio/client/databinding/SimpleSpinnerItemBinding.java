/*
 * Binding whose root is itself a single AppCompatTextView; getRoot returns the public rootView
 * field, which callers assign directly.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
