/*
 * Holds the ConstraintLayout root of the profile_photo layout with no child references, so bind
 * never looks up an id.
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
 * A photo block of a profile.
 */
public final class ProfilePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProfilePhotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Setting attachToParent with a null parent makes addView throw NullPointerException; with a
   * parent, the root is added after inflation.
   */
  @NonNull
  public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding for any ConstraintLayout; other view types throw ClassCastException at the
   * cast.
   */
  @NonNull
  public static ProfilePhotoBinding bind(@NonNull View rootView) {
    return new ProfilePhotoBinding((ConstraintLayout) rootView);
  }
}
