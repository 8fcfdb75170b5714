package ru.lorrevio.client.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.ui.widget.progress.ProgressButton;

/**
 * Unlike the other bindings, this one has no inflate or bind and its fields are mutable, so
 * callers must assign both before getRoot is used.
 */
public final class FragmentProfileFieldEditBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  public ProgressButton progressButton;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
