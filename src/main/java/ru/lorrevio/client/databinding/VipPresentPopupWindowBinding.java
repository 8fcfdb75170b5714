/*
 * Inflates or binds the vip_present_popup_window layout, whose root is a CardView with one
 * required Button. Both inflate overloads end in bind. bind looks up the button by id and either
 * builds the binding from the cast root and the button, or throws naming the missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Gifted VIP popup with a link to the giver.
 */
public final class VipPresentPopupWindowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button profileButton;

  public VipPresentPopupWindowBinding(@NonNull CardView rootView, @NonNull Button profileButton) {
    this.rootView = rootView;
    this.profileButton = profileButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and never attaches, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static VipPresentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPresentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.vip_present_popup_window, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPresentPopupWindowBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.profile_button;
      Button profileButton = ViewBindings.findChildViewById(rootView, id);
      // The only required child is this button, so the first null lookup exits the labelled block
      // with id still set to profile_button.
      if (profileButton == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view of another type throws ClassCastException
      // rather than the missing-view error.
      return new VipPresentPopupWindowBinding((CardView) rootView, profileButton);
    }
    // The numeric id is turned back into its full resource name, so the exception message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
