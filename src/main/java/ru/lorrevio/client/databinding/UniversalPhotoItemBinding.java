/*
 * Wraps the universal_photo_item layout, whose root is itself a RoundedCornersLayout holding a
 * photo image and a progress bar. inflate creates the layout, optionally attaches it, and passes
 * the root to bind. bind treats the root as the container, then requires photo_image and
 * progress_bar, throwing NullPointerException with the first missing id's resource name.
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

public final class UniversalPhotoItemBinding implements ViewBinding {
  @NonNull
  public final RoundedCornersLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RoundedCornersLayout container;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ProgressBar progressBar;

  public UniversalPhotoItemBinding(@NonNull final RoundedCornersLayout rootView,
      @NonNull final RoundedCornersLayout container, @NonNull final ImageView photoImage,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.photoImage = photoImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPhotoItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.universal_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPhotoItemBinding bind(@NonNull final View rootView) {
    // The cast happens before any lookup, so a root that is not a RoundedCornersLayout fails with
    // ClassCastException before missing children are reported.
    final RoundedCornersLayout container = (RoundedCornersLayout) rootView;
    final ImageView photoImage;
    final View id_photoImage = ViewBindings.findChildViewById(rootView, R.id.photo_image);
    if (id_photoImage != null) {
      photoImage = (ImageView) id_photoImage;
    } else {
      // With both children absent, only photo_image is named, since lookups stop at the first
      // miss.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo_image)));
    }
    final ProgressBar progressBar;
    final View id_progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (id_progressBar != null) {
      progressBar = (ProgressBar) id_progressBar;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
    }
    // The root is cast a second time here for the rootView parameter, and the result is the same
    // reference as container.
    return new UniversalPhotoItemBinding((RoundedCornersLayout) rootView, container, photoImage, progressBar);
  }
}
