/*
 * Binds the activity_v3_profile layout: a ConstraintLayout root holding a Compose bottom bar and a
 * FrameLayout profile container. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind finds both children by id and fails with a NullPointerException naming
 * the first one absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ActivityV3ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final FrameLayout profileContainer;

  public ActivityV3ProfileBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComposeView bottomBar, @NonNull final FrameLayout profileContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV3ProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV3ProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_v3_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV3ProfileBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // id holds the resource id of the lookup in progress, so after a break it names the child that
    // was not found. For example, if bottomBar is present but profile_container is not, id ends as
    // R.id.profile_container.
    missingId: {
      id = R.id.bottomBar;
      final ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.profile_container;
      final FrameLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast to ConstraintLayout, which throws
      // ClassCastException for another root type.
      return new ActivityV3ProfileBinding((ConstraintLayout) rootView, bottomBar, profileContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
