/*
 * Binds the streamer online badge layout, a LinearLayout root with a single required ImageView.
 * inflate creates the tree and passes the root to bind, which looks up the indicator and returns
 * an immutable holder, or throws with the missing id's resource name.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Badge of a streamer on air.
 */
public final class StreamerOnlineBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found among the root's descendants and never the root itself, since findChildViewById skips
   * the view it is given.
   */
  @NonNull
  public final ImageView onlineIndicator;

  /**
   * No validation happens here; the final fields keep exactly the references passed in.
   */
  public StreamerOnlineBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onlineIndicator) {
    this.rootView = rootView;
    this.onlineIndicator = onlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamerOnlineBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.streamer_online_badge, parent, false);
    // The view is attached here rather than through the inflater because inflating with
    // attachToRoot true returns the parent instead of the layout root. A null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamerOnlineBadgeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.online_indicator;
      ImageView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new StreamerOnlineBadgeBinding((LinearLayout) rootView, onlineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
