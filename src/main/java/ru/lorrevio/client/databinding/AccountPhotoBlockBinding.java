/*
 * Binds the account photo block layout to typed fields. Inflate builds the view tree and hands its
 * root to bind. Bind finds the photo list child and wraps it, with the root, in a new binding. A
 * missing child ends in an exception that names the absent id, so a caller gets either a complete
 * binding or none.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.account.PhotosBlockView;

/**
 * Block of the account photos.
 */
public final class AccountPhotoBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotosBlockView recyclerPhotos;

  /**
   * Takes views that were already found and checks nothing itself; bind is the path that makes
   * sure both are present.
   */
  public AccountPhotoBlockBinding(@NonNull FrameLayout rootView,
      @NonNull PhotosBlockView recyclerPhotos) {
    this.rootView = rootView;
    this.recyclerPhotos = recyclerPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPhotoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.account_photo_block, parent, false);
    // With attachToParent set, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPhotoBlockBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recycler_photos;
      PhotosBlockView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AccountPhotoBlockBinding((FrameLayout) rootView, recyclerPhotos);
    }
    // Reached only through break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
