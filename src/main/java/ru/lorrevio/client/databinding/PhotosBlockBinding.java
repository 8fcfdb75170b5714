/*
 * Binds the photos_block layout, whose root is a PhotosBlockView, and exposes nine child views
 * plus the root. inflate builds the tree and defers to bind. bind looks up the photo, stub, status
 * icon and add button views from the root and throws on the first one missing. The root is held
 * twice, as rootView and as recyclerPhotos, and both refer to the same object.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.account.PhotosBlockView;

/**
 * Account photos block: the main and the secondary photo with their moderation marks, stubs when
 * there is none, and buttons to add photos.
 */
public final class PhotosBlockBinding implements ViewBinding {
  @NonNull
  public final PhotosBlockView rootView;

  /**
   * Same object as rootView; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final PhotosBlockView recyclerPhotos;

  /**
   * An ImageView; a view of another class under main_photo fails the assignment cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView mainPhoto;

  /**
   * The stubs and add buttons are typed as plain View, so any view class found under their ids is
   * accepted.
   */
  @NonNull
  public final View mainPhotoStub;

  @NonNull
  public final ImageView mainButtonStatusIcon;

  @NonNull
  public final ImageView secondaryPhoto;

  @NonNull
  public final View secondaryPhotoStub;

  @NonNull
  public final ImageView secondButtonStatusIcon;

  @NonNull
  public final View addFirstPhotoButton;

  @NonNull
  public final View addSecondPhotoButton;

  @NonNull
  public final View addThirdPhotoButton;

  /**
   * Takes the root twice, once for each field; bind passes the same view for both.
   */
  public PhotosBlockBinding(@NonNull PhotosBlockView rootView,
      @NonNull PhotosBlockView recyclerPhotos, @NonNull ImageView mainPhoto,
      @NonNull View mainPhotoStub, @NonNull ImageView mainButtonStatusIcon,
      @NonNull ImageView secondaryPhoto, @NonNull View secondaryPhotoStub,
      @NonNull ImageView secondButtonStatusIcon, @NonNull View addFirstPhotoButton,
      @NonNull View addSecondPhotoButton, @NonNull View addThirdPhotoButton) {
    this.rootView = rootView;
    this.recyclerPhotos = recyclerPhotos;
    this.mainPhoto = mainPhoto;
    this.mainPhotoStub = mainPhotoStub;
    this.mainButtonStatusIcon = mainButtonStatusIcon;
    this.secondaryPhoto = secondaryPhoto;
    this.secondaryPhotoStub = secondaryPhotoStub;
    this.secondButtonStatusIcon = secondButtonStatusIcon;
    this.addFirstPhotoButton = addFirstPhotoButton;
    this.addSecondPhotoButton = addSecondPhotoButton;
    this.addThirdPhotoButton = addThirdPhotoButton;
  }

  @Override
  @NonNull
  public PhotosBlockView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, since the new root is added to it with
   * addView.
   */
  @NonNull
  public static PhotosBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.photos_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all nine child ids resolve under the root; otherwise it throws
   * NullPointerException with the name of the first missing id.
   */
  @NonNull
  public static PhotosBlockBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // The root itself is this view.
      PhotosBlockView recyclerPhotos = (PhotosBlockView) rootView;

      // Every lookup here starts at the root, so each view only has to be some descendant of the
      // block, at any depth.
      id = R.id.main_photo;
      ImageView mainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoto == null) {
        break missingId;
      }

      id = R.id.main_photo_stub;
      View mainPhotoStub = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoStub == null) {
        break missingId;
      }

      // If main_photo and main_photo_stub exist but this icon does not, the thrown message names
      // main_button_status_icon.
      id = R.id.main_button_status_icon;
      ImageView mainButtonStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonStatusIcon == null) {
        break missingId;
      }

      id = R.id.secondary_photo;
      ImageView secondaryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoto == null) {
        break missingId;
      }

      id = R.id.secondary_photo_stub;
      View secondaryPhotoStub = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhotoStub == null) {
        break missingId;
      }

      id = R.id.second_button_status_icon;
      ImageView secondButtonStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonStatusIcon == null) {
        break missingId;
      }

      id = R.id.add_first_photo_button;
      View addFirstPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addFirstPhotoButton == null) {
        break missingId;
      }

      id = R.id.add_second_photo_button;
      View addSecondPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addSecondPhotoButton == null) {
        break missingId;
      }

      id = R.id.add_third_photo_button;
      View addThirdPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addThirdPhotoButton == null) {
        break missingId;
      }

      // This cast cannot fail here, since the same cast already succeeded when recyclerPhotos was
      // assigned.
      return new PhotosBlockBinding((PhotosBlockView) rootView, recyclerPhotos, mainPhoto,
          mainPhotoStub, mainButtonStatusIcon, secondaryPhoto, secondaryPhotoStub,
          secondButtonStatusIcon, addFirstPhotoButton, addSecondPhotoButton, addThirdPhotoButton);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
