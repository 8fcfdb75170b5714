/*
 * Wraps the profile_interests layout through its ConstraintLayout root alone, with no child
 * fields, so inflate and bind only create or cast that root.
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
 * Interests block of a profile.
 */
public final class ProfileInterestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProfileInterestsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ProfileInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.profile_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding depends only on the root type; a view that is not a ConstraintLayout fails this
   * cast with ClassCastException.
   */
  @NonNull
  public static ProfileInterestsBinding bind(@NonNull View rootView) {
    return new ProfileInterestsBinding((ConstraintLayout) rootView);
  }
}
