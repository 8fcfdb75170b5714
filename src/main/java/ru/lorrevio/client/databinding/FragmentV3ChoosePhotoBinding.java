/*
 * Holds typed references into the photo-choice layout, so a screen can drive the crop area, the
 * photo grid, the upload button and three state pages (error, empty, loading) without doing its
 * own lookups. bind walks the tree top-down. Views nested in content_layout, crop_l and
 * bottom_panel are searched inside those parents, so each parent must resolve before its children.
 * The first absent id aborts bind with an exception naming it; otherwise all eleven fields are
 * set. inflate builds the tree and feeds it to bind.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Photo choice for upload: the crop of the chosen photo over the grid of photos, and the upload
 * panel.
 */
public final class FragmentV3ChoosePhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout cropL;

  @NonNull
  public final FrameLayout cropView;

  @NonNull
  public final ImageView cropModeButton;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final PageErrorBinding errorView;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final PageProgressAnimBinding loadingView;

  public FragmentV3ChoosePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout cropL,
      @NonNull FrameLayout cropView, @NonNull ImageView cropModeButton,
      @NonNull RecyclerView photosList, @NonNull LinearLayout bottomPanel,
      @NonNull Button uploadButton, @NonNull PageErrorBinding errorView,
      @NonNull EmptyViewBinding emptyView, @NonNull PageProgressAnimBinding loadingView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cropL = cropL;
    this.cropView = cropView;
    this.cropModeButton = cropModeButton;
    this.photosList = photosList;
    this.bottomPanel = bottomPanel;
    this.uploadButton = uploadButton;
    this.errorView = errorView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3ChoosePhotoBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.crop_l;
      // Searched inside contentLayout, not from the root, so crop_l must be a descendant of
      // content_layout or it reads as missing.
      FrameLayout cropL = ViewBindings.findChildViewById(contentLayout, id);
      if (cropL == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // cropView and cropModeButton are both searched within cropL, so both must sit below that
      // frame.
      FrameLayout cropView = ViewBindings.findChildViewById(cropL, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.crop_mode_button;
      ImageView cropModeButton = ViewBindings.findChildViewById(cropL, id);
      if (cropModeButton == null) {
        break missingId;
      }

      id = R.id.photos_list;
      // photos_list is a second branch under contentLayout, found independently of the crop frame.
      RecyclerView photosList = ViewBindings.findChildViewById(contentLayout, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      // bottom_panel is searched from the root again, outside contentLayout.
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.upload_button;
      // The upload button is scoped to bottomPanel, which was found just above, so it must lie
      // inside that panel.
      Button uploadButton = ViewBindings.findChildViewById(bottomPanel, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      // The three state pages are found as plain views and each is wrapped in its own binding
      // class at once, in the order error, empty, loading.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      PageErrorBinding binding_errorView = PageErrorBinding.bind(errorView);

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_loadingView = PageProgressAnimBinding.bind(loadingView);

      // All fields are final, so a new binding needs another bind call on the view; nothing here
      // can be swapped later.
      return new FragmentV3ChoosePhotoBinding((RelativeLayout) rootView, contentLayout, cropL,
          cropView, cropModeButton, photosList, bottomPanel, uploadButton, binding_errorView,
          binding_emptyView, binding_loadingView);
    }
    // id holds the last id tried; for example, if bottom_panel resolves but upload_button does
    // not, the message ends in id/upload_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
