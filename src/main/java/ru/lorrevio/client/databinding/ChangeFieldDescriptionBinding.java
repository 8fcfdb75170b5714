package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose layout is a single TextView, so the root and description are the same object.
 */
public final class ChangeFieldDescriptionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView description;

  public ChangeFieldDescriptionBinding(@NonNull TextView rootView, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeFieldDescriptionBinding bind(@NonNull View rootView) {
    // Explicit null check, since this bind does no child lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootTextView = (TextView) rootView;

    // The same view is passed twice because the root itself serves as the description text.
    return new ChangeFieldDescriptionBinding(rootTextView, rootTextView);
  }
}
