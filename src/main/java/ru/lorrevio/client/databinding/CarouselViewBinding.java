/*
 * Binds a ConstraintLayout whose children are two overlay views, a page indicator, a CrossFader of
 * photos, and a stub container with an image, and exposes each as a final field. inflate inflates
 * R.layout.carousel_view unattached, adds it to the parent if asked, and hands the root to bind.
 * bind looks up each child by id, then either builds the binding from all six or throws, naming
 * the first id it could not find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.view.widget.indicator.AnimatedPageIndicator;
import ru.lorrevio.client.v3.ui.encounters.widget.CrossFader;

public final class CarouselViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlayBottom;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final AnimatedPageIndicator pagesIndicator;

  @NonNull
  public final CrossFader photos;

  @NonNull
  public final FrameLayout stubContainer;

  @NonNull
  public final ImageView stubImage;

  public CarouselViewBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayBottom,
      @NonNull View overlayTop, @NonNull AnimatedPageIndicator pagesIndicator,
      @NonNull CrossFader photos, @NonNull FrameLayout stubContainer, @NonNull ImageView stubImage) {
    this.rootView = rootView;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.pagesIndicator = pagesIndicator;
    this.photos = photos;
    this.stubContainer = stubContainer;
    this.stubImage = stubImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_view, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id whose lookup failed,
    // and the throw below reports that id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; only a complete
    // set of six views reaches the return inside it.
    missingId: {
      id = R.id.overlay_bottom;
      View overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        // Lookups run in field order, so if both overlays are missing, the error names
        // overlay_bottom and never reaches overlay_top.
        break missingId;
      }

      id = R.id.overlay_top;
      View overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = R.id.pages_indicator;
      // findChildViewById is generic, so the variable's type fixes the result; a view of another
      // class under this id throws ClassCastException on this assignment.
      AnimatedPageIndicator pagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagesIndicator == null) {
        break missingId;
      }

      id = R.id.photos;
      CrossFader photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.stub_container;
      FrameLayout stubContainer = ViewBindings.findChildViewById(rootView, id);
      if (stubContainer == null) {
        break missingId;
      }

      id = R.id.stub_image;
      ImageView stubImage = ViewBindings.findChildViewById(rootView, id);
      if (stubImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CarouselViewBinding((ConstraintLayout) rootView, overlayBottom, overlayTop,
          pagesIndicator, photos, stubContainer, stubImage);
    }
    // Turns the numeric id into its resource name, for example "ru.lorrevio.client:id/photos", so the
    // exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch, and binding stops at the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
