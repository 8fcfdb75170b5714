/*
 * Binds the photo_comments_header layout: bind finds the profileInfo LinearLayout from the
 * FrameLayout root, then finds the photo icon, name-age text and location text only inside it. A
 * missing id stops the lookups and throws a NullPointerException naming that id; otherwise the
 * four views and the root go into a holder with final fields.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.NameAgeIndicatorsTextView;
import ru.lorrevio.client.v2.view.support.view.universal.PhotoIcon;

/**
 * Header of the photo comments: the author photo with name and age.
 */
public final class PhotoCommentsHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Scope of the three lookups that follow it in bind.
   */
  @NonNull
  public final LinearLayout profileInfo;

  @NonNull
  public final PhotoIcon photo;

  @NonNull
  public final NameAgeIndicatorsTextView nameAge;

  @NonNull
  public final TextView location;

  public PhotoCommentsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout profileInfo, @NonNull PhotoIcon photo,
      @NonNull NameAgeIndicatorsTextView nameAge, @NonNull TextView location) {
    this.rootView = rootView;
    this.profileInfo = profileInfo;
    this.photo = photo;
    this.nameAge = nameAge;
    this.location = location;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCommentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.photo_comments_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCommentsHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.profile_info;
      LinearLayout profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.photo;
      // Searched under profileInfo, not the root, so this and the next two ids must lie within
      // that container.
      PhotoIcon photo = ViewBindings.findChildViewById(profileInfo, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.name_age;
      NameAgeIndicatorsTextView nameAge = ViewBindings.findChildViewById(profileInfo, id);
      if (nameAge == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(profileInfo, id);
      if (location == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new PhotoCommentsHeaderBinding((FrameLayout) rootView, profileInfo, photo, nameAge,
          location);
    }
    // id names the failed lookup; if profile_info itself is missing, the first break reports it
    // and none of its children are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
