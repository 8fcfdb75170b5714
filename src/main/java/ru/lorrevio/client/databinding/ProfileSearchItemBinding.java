/*
 * Binds the profile_search_item layout, holding its ConstraintLayout root, an avatar ImageView, an
 * overlay view and a mismatches TextView. inflate creates the tree, and bind looks up the three
 * children from the root in order, throwing NullPointerException with the first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Profile card of the search results.
 */
public final class ProfileSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed as plain View, so any view class found under bottom_overlay is accepted.
   */
  @NonNull
  public final View bottomOverlay;

  /**
   * Must be a TextView; a view of another class under this id fails the assignment cast in bind.
   */
  @NonNull
  public final TextView mismatches;

  public ProfileSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull View bottomOverlay, @NonNull TextView mismatches) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomOverlay = bottomOverlay;
    this.mismatches = mismatches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching needs a real parent: with attachToParent true and a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ProfileSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.profile_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides the error: if both bottom_overlay and mismatches are missing, the
   * message names only bottom_overlay.
   */
  @NonNull
  public static ProfileSearchItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottom_overlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.mismatches;
      TextView mismatches = ViewBindings.findChildViewById(rootView, id);
      if (mismatches == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null.
      return new ProfileSearchItemBinding((ConstraintLayout) rootView, avatarImage, bottomOverlay,
          mismatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
