/*
 * Binds the fragment_v3_registration_name layout. inflate builds the tree unattached, attaches it
 * when asked and calls bind. bind finds the title, the name field, the promo container and the
 * bottom panel under the root, and then finds the next button inside that panel. The first missing
 * id stops it with a NullPointerException that names the id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Registration step of the name.
 */
public final class FragmentV3RegistrationNameBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText name;

  @NonNull
  public final FrameLayout promoContainer;

  /**
   * Parent of nextButton; bind looks for the button only within this panel.
   */
  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button nextButton;

  public FragmentV3RegistrationNameBinding(@NonNull ScrollView rootView, @NonNull TextView title,
      @NonNull EditText name, @NonNull FrameLayout promoContainer,
      @NonNull LinearLayout bottomPanel, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.title = title;
    this.name = name;
    this.promoContainer = promoContainer;
    this.bottomPanel = bottomPanel;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration_name, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationNameBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name;
      // Typed as EditText, so a view of another class with this id throws ClassCastException at
      // this assignment.
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.promo_container;
      FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.next_button;
      // Scoped to bottomPanel, so a next_button placed elsewhere in the tree is reported as
      // missing.
      Button nextButton = ViewBindings.findChildViewById(bottomPanel, id);
      if (nextButton == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after all five lookups have passed.
      return new FragmentV3RegistrationNameBinding((ScrollView) rootView, title, name,
          promoContainer, bottomPanel, nextButton);
    }
    // id holds the first failed lookup; with no promo_container, for example, the message ends in
    // id/promo_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
