/*
 * Wraps the photoline_header_item layout, whose only bound view is its ConstraintLayout root, so
 * inflate and bind do no id lookups.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

/**
 * Header of the photoline in the feed.
 */
public final class PhotolineHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PhotolineHeaderItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static PhotolineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.photoline_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only casts the view, so a root that is not a ConstraintLayout fails with ClassCastException;
   * no child is checked.
   */
  @NonNull
  public static PhotolineHeaderItemBinding bind(@NonNull View rootView) {
    return new PhotolineHeaderItemBinding((ConstraintLayout) rootView);
  }
}
