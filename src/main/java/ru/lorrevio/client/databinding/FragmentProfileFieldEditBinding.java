/*
 * Binds the fragment_profile_field_edit layout to a single required child, a ProgressButton,
 * alongside its LinearLayout root. inflate and bind follow one path: the tree is inflated and
 * optionally attached, then bind resolves progress_button and either builds the binding or throws
 * if it is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

/**
 * Profile field edit screen with its save button.
 */
public final class FragmentProfileFieldEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton progressButton;

  public FragmentProfileFieldEditBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton progressButton) {
    this.rootView = rootView;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentProfileFieldEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_profile_field_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFieldEditBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progress_button;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException even when progress_button is found.
      return new FragmentProfileFieldEditBinding((LinearLayout) rootView, progressButton);
    }
    // Only reached by the break, where id still holds R.id.progress_button, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
