/*
 * Holds typed references to a RelativeLayout-rooted layout. inflate builds the tree and bind finds
 * recycler_view and then progress_container under it; the constructor stores both. If either id is
 * absent, no binding is made and a NullPointerException names that id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Location choice: the list of places over a progress container.
 */
public final class FragmentV3GeoSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Stores the arguments as given, with no checks of its own.
   */
  public FragmentV3GeoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3GeoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_geo_select, parent, false);
    // A true flag calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3GeoSelectBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentV3GeoSelectBinding((RelativeLayout) rootView, recyclerView,
          progressContainer);
    }
    // With recycler_view missing, id still holds R.id.recycler_view, the message ends with its
    // resource name, and progress_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
