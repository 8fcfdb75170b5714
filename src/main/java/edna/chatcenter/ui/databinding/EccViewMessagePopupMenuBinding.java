/*
 * Binds the message popup menu layout, whose root is a FrameLayout and whose one required child is
 * the RecyclerView of menu items. inflate hands the inflated root to bind; bind builds the binding
 * only if the list is found, and otherwise throws.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edna.chatcenter.ui.R;

/**
 * View binding of ecc_view_message_popup_menu, the popup menu of a message: the list of its items.
 */
public final class EccViewMessagePopupMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private EccViewMessagePopupMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EccViewMessagePopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccViewMessagePopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.ecc_view_message_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with the name of the first missing child, checked in the order below.
   */
  @NonNull
  public static EccViewMessagePopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      // The search covers only the root's descendants, so the root itself cannot serve as the
      // list.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new EccViewMessagePopupMenuBinding((FrameLayout) rootView, list);
    }
    // Only reached when the list is missing; the message then ends with id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
