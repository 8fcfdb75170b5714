/*
 * Binds the fragment_developer_device_info layout. inflate builds it from its resource without
 * attaching, and bind finds the LinearLayout info_container below the ConstraintLayout root. bind
 * returns both in one holder, or throws NullPointerException with the missing resource name.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentDeveloperDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoContainer;

  public FragmentDeveloperDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoContainer) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_developer_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_container;
      // The search covers the root's descendants, not the root itself, so the container can't be
      // the root view.
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      return new FragmentDeveloperDeviceInfoBinding((ConstraintLayout) rootView, infoContainer);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
