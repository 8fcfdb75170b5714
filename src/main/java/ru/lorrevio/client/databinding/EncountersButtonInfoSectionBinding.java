/*
 * Binds a LinearLayout root with one required TextView, found by the id section_button and exposed
 * as sectionButton. inflate inflates R.layout.encounters_button_info_section unattached, adds it
 * to parent when asked, and passes the root to bind. If the TextView is missing, bind throws
 * NullPointerException with its resource name.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class EncountersButtonInfoSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sectionButton;

  public EncountersButtonInfoSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionButton) {
    this.rootView = rootView;
    this.sectionButton = sectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersButtonInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from parent while the
    // root stays detached.
    View root = inflater.inflate(R.layout.encounters_button_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersButtonInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_button;
      // A null result sends control past the block to the throw, which names section_button.
      TextView sectionButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EncountersButtonInfoSectionBinding((LinearLayout) rootView, sectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
