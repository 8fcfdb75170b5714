/*
 * Gives typed access to the views of the publish_photo_item layout, a rounded-corners root holding
 * an image and a progress bar. inflate builds the layout and passes it to bind. bind looks up each
 * child by ID and returns a filled binding, or throws naming the first ID it could not find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widgets.RoundedCornersLayout;

public final class PublishPhotoItemBinding implements ViewBinding {
  @NonNull
  public final RoundedCornersLayout rootView;

  /**
   * Same view object as rootView; bind casts the one root and passes it for both.
   */
  @NonNull
  public final RoundedCornersLayout rootLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ProgressBar progressBar;

  public PublishPhotoItemBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull RoundedCornersLayout rootLayout, @NonNull ImageView photoImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.photoImage = photoImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.publish_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order and any miss breaks out with id still set: if photo_image is found but
    // progress_bar is not, the message names progress_bar.
    missingId: {
      RoundedCornersLayout rootLayout = (RoundedCornersLayout) rootView;

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PublishPhotoItemBinding((RoundedCornersLayout) rootView, rootLayout, photoImage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
