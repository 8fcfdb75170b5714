/*
 * Binds the network error layout to typed fields for its title, image, description, button and
 * page progress. Both inflate overloads build the view tree and pass its root to bind. Bind looks
 * up each child in turn and stops at the first one that is absent, throwing with that view's
 * resource name. The page progress child is an included layout. It is found as a plain View and
 * then bound by its own binding class, so this binding also owns that nested binding.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Network error screen: title, image, description and a retry button over the page progress.
 */
public final class ActivityNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final Button popupButton;

  /**
   * A nested binding for the included progress layout, not a single view, so its own fields are
   * reached through it.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  public ActivityNetworkErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView popupTitle,
      @NonNull ImageView popupImage, @NonNull TextView popupDescription,
      @NonNull Button popupButton, @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.popupTitle = popupTitle;
    this.popupImage = popupImage;
    this.popupDescription = popupDescription;
    this.popupButton = popupButton;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ params get no parent to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.activity_network_error, parent, false);
    // Attaching needs a non-null parent, so the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkErrorBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.popup_image;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.popup_description;
      TextView popupDescription = ViewBindings.findChildViewById(rootView, id);
      if (popupDescription == null) {
        break missingId;
      }

      id = R.id.popup_button;
      Button popupButton = ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.page_progress;
      // Kept as a plain View because its type depends on the included layout's root, which
      // PageProgressAnimBinding handles.
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Bind on the included view can throw on its own, with the id of a missing view inside the
      // progress layout rather than one from this list.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // Every lookup has passed by here, and the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ActivityNetworkErrorBinding((FrameLayout) rootView, popupTitle, popupImage,
          popupDescription, popupButton, binding_pageProgress);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
