/*
 * Inflates or binds the photoline layout and keeps typed references to its views, so callers use
 * fields instead of repeated id lookups. inflate builds the view tree from R.layout.photoline and
 * hands the root to bind, which resolves every field or throws. Seven views are searched inside
 * showcaseView, while progressView, loadingInclude and errorView are searched from the root. The
 * layout must therefore keep that nesting. Every field is final and set once by the constructor.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widgets.KeyboardEventsEditText;

/**
 * Photoline purchase: the product choice, your photos, a message with its character limit and send
 * buttons, with loading and error states.
 */
public final class PhotolineBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to FrameLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Container under which bind searches the product list, description, photo list, message input,
   * character label and both send controls.
   */
  @NonNull
  public final LinearLayout showcaseView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView btnDescription;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final KeyboardEventsEditText messageInput;

  @NonNull
  public final TextView charsLimit;

  @NonNull
  public final Button sendPhoto;

  @NonNull
  public final ImageView sendPhotoRight;

  /**
   * Searched from the root, outside showcaseView, as errorView is too.
   */
  @NonNull
  public final FrameLayout progressView;

  /**
   * Nested binding for the included loading layout, built from the view found at loading_include.
   */
  @NonNull
  public final LoadingViewBinding loadingInclude;

  @NonNull
  public final LinearLayout errorView;

  /**
   * Stores the views as given; bind is the path that checks each one is non-null before calling
   * this.
   */
  public PhotolineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout showcaseView,
      @NonNull RecyclerView productList, @NonNull TextView btnDescription,
      @NonNull RecyclerView photoList, @NonNull KeyboardEventsEditText messageInput,
      @NonNull TextView charsLimit, @NonNull Button sendPhoto, @NonNull ImageView sendPhotoRight,
      @NonNull FrameLayout progressView, @NonNull LoadingViewBinding loadingInclude,
      @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.showcaseView = showcaseView;
    this.productList = productList;
    this.btnDescription = btnDescription;
    this.photoList = photoList;
    this.messageInput = messageInput;
    this.charsLimit = charsLimit;
    this.sendPhoto = sendPhoto;
    this.sendPhotoRight = sendPhotoRight;
    this.progressView = progressView;
    this.loadingInclude = loadingInclude;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it;
   * the binding returned is the one bind builds for the new root.
   */
  @NonNull
  public static PhotolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.photoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view by id and returns a complete binding, or throws NullPointerException naming
   * the first id that was not found.
   */
  @NonNull
  public static PhotolineBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.showcase_view;
      LinearLayout showcaseView = ViewBindings.findChildViewById(rootView, id);
      if (showcaseView == null) {
        break missingId;
      }

      id = R.id.product_list;
      // From here the lookups start at showcaseView, so these views must sit under it, not merely
      // somewhere under the root.
      RecyclerView productList = ViewBindings.findChildViewById(showcaseView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.btn_description;
      TextView btnDescription = ViewBindings.findChildViewById(showcaseView, id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(showcaseView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.message_input;
      KeyboardEventsEditText messageInput = ViewBindings.findChildViewById(showcaseView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.chars_limit;
      TextView charsLimit = ViewBindings.findChildViewById(showcaseView, id);
      if (charsLimit == null) {
        break missingId;
      }

      id = R.id.send_photo;
      Button sendPhoto = ViewBindings.findChildViewById(showcaseView, id);
      if (sendPhoto == null) {
        break missingId;
      }

      id = R.id.send_photo_right;
      ImageView sendPhotoRight = ViewBindings.findChildViewById(showcaseView, id);
      if (sendPhotoRight == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Back to the root: progress_view is looked up outside showcaseView.
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding here, before error_view is looked up.
      LoadingViewBinding binding_loadingInclude = LoadingViewBinding.bind(loadingInclude);

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new PhotolineBinding((FrameLayout) rootView, showcaseView, productList, btnDescription,
          photoList, messageInput, charsLimit, sendPhoto, sendPhotoRight, progressView,
          binding_loadingInclude, errorView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if only errorView is absent, the message names error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
