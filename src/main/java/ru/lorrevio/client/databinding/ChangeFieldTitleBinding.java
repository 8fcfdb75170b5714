package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose layout is a single TextView, so the root and title are the same object.
 */
public final class ChangeFieldTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public ChangeFieldTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeFieldTitleBinding bind(@NonNull View rootView) {
    // Explicit null check, since this bind does no child lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootTextView = (TextView) rootView;

    // The root view itself serves as the title, so both fields reference one TextView.
    return new ChangeFieldTitleBinding(rootTextView, rootTextView);
  }
}
