/*
 * Binds a LinearLayout root holding one Button, found by the internal_notification id and exposed
 * as internalNotificationButton. inflate builds the tree without attaching and hands it to bind.
 * bind either returns the filled holder or throws NullPointerException naming the missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentDeveloperNotificationTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name differs from its layout id: it is looked up by internal_notification, not by a
   * matching name.
   */
  @NonNull
  public final Button internalNotificationButton;

  public FragmentDeveloperNotificationTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button internalNotificationButton) {
    this.rootView = rootView;
    this.internalNotificationButton = internalNotificationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperNotificationTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_developer_notification_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperNotificationTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.internal_notification;
      Button internalNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (internalNotificationButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDeveloperNotificationTestBinding((LinearLayout) rootView,
          internalNotificationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
