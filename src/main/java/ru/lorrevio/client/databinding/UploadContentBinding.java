/*
 * Binds the upload content layout, a FrameLayout root with seven required children: a fragment
 * container, a foreground container, four ImageViews and a TextView. inflate creates the tree and
 * bind resolves the children one after another. bind returns a holder only when every child is
 * present; the first gap stops the lookups and throws. The one-argument inflate inflates with no
 * parent at all.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Content upload activity: the navigation of the upload methods, and a foreground with the camera
 * controls.
 */
public final class UploadContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by id like any other child; the binding stores only the container view and does nothing
   * with any fragment it hosts.
   */
  @NonNull
  public final FragmentContainerView navigationFragment;

  @NonNull
  public final FrameLayout foregroundContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView streamDescription;

  /**
   * Fields are assigned from the arguments without checks; only bind guarantees the views belong
   * to one inflated tree.
   */
  public UploadContentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navigationFragment, @NonNull FrameLayout foregroundContainer,
      @NonNull ImageView backButton, @NonNull ImageView takePhoto,
      @NonNull ImageView settingsButton, @NonNull ImageView closeButton,
      @NonNull TextView streamDescription) {
    this.rootView = rootView;
    this.navigationFragment = navigationFragment;
    this.foregroundContainer = foregroundContainer;
    this.backButton = backButton;
    this.takePhoto = takePhoto;
    this.settingsButton = settingsButton;
    this.closeButton = closeButton;
    this.streamDescription = streamDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent, the
   * inflated root gets no layout params from the layout attributes of its XML.
   */
  @NonNull
  public static UploadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.upload_content, parent, false);
    // parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadContentBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // All seven lookups search from the root, so each view may sit at any depth below it, but
      // never be the root itself.
      id = R.id.navigation_fragment;
      FragmentContainerView navigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragment == null) {
        break missingId;
      }

      id = R.id.foreground_container;
      FrameLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.stream_description;
      TextView streamDescription = ViewBindings.findChildViewById(rootView, id);
      if (streamDescription == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new UploadContentBinding((FrameLayout) rootView, navigationFragment,
          foregroundContainer, backButton, takePhoto, settingsButton, closeButton,
          streamDescription);
    }
    // Example: if back_button was found but take_photo is absent, id was last set to
    // R.id.take_photo, so the message names take_photo, and settings_button and the views after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
