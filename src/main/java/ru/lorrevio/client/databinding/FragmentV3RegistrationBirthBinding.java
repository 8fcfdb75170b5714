/*
 * Binds the fragment_v3_registration_birth layout. inflate builds the tree unattached, attaches it
 * on request and calls bind. bind wraps description_layout in a nested binding, looks up the date
 * picker and the next button, and accepts a layout without cascade_container. Any other missing id
 * aborts with a NullPointerException naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;
import ru.lorrevio.client.v3.ui.widgets.DatePicker;

/**
 * Registration step of the birth date.
 */
public final class FragmentV3RegistrationBirthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RegistrationDescriptionBinding descriptionLayout;

  @NonNull
  public final DatePicker datePicker;

  /**
   * The only field that may hold null, so every use of it needs a null check.
   */
  @Nullable
  public final FrameLayout cascadeContainer;

  @NonNull
  public final ProgressButton nextButton;

  public FragmentV3RegistrationBirthBinding(@NonNull LinearLayout rootView,
      @NonNull RegistrationDescriptionBinding descriptionLayout, @NonNull DatePicker datePicker,
      @Nullable FrameLayout cascadeContainer, @NonNull ProgressButton nextButton) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.datePicker = datePicker;
    this.cascadeContainer = cascadeContainer;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration_birth, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationBirthBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.description_layout;
      View descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      // The nested binding is built before date_picker is checked, so its own lookups run first.
      RegistrationDescriptionBinding binding_descriptionLayout = RegistrationDescriptionBinding.bind(descriptionLayout);

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.cascade_container;
      // No break follows this lookup, so this id can never appear in the error message.
      FrameLayout cascadeContainer = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.next_button;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every required lookup has passed.
      return new FragmentV3RegistrationBirthBinding((LinearLayout) rootView,
          binding_descriptionLayout, datePicker, cascadeContainer, nextButton);
    }
    // id holds the first failed required lookup; a missing next_button, for example, gives a name
    // ending in id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
