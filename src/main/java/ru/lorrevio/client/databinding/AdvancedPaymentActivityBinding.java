/*
 * Binds the payment activity layout. inflate builds the tree from
 * R.layout.advanced_payment_activity, and bind resolves the single fragment container below a
 * FrameLayout root, throwing when it is absent.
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

/**
 * Payment activity: a container for the payment screens.
 */
public final class AdvancedPaymentActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public AdvancedPaymentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedPaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, the form used when the layout is an activity's whole
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.advanced_payment_activity, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedPaymentActivityBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The container must therefore be a child view, even though the root is also a FrameLayout.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new AdvancedPaymentActivityBinding((FrameLayout) rootView, fragmentContainer);
    }
    // Only the break leads here. The thrown NullPointerException names the missing id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
