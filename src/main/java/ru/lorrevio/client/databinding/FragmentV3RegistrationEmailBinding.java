/*
 * Binds the fragment_v3_registration_email layout to final fields. inflate builds the tree
 * unattached, attaches it on request and passes it to bind. bind looks up the page container, the
 * email layout, the email field inside that layout and the submit button. It then wraps
 * progress_layout in a nested binding. The first missing id stops it with a NullPointerException
 * naming that id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

/**
 * Registration step of the e-mail.
 */
public final class FragmentV3RegistrationEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Must be a descendant of emailLayout; bind does not search the rest of the tree for it.
   */
  @NonNull
  public final EditText emailField;

  @NonNull
  public final ProgressButton submitButton;

  /**
   * Nested binding over the view with id progress_layout; its inner views are reached through it.
   */
  @NonNull
  public final PageProgressAnimBinding progressLayout;

  public FragmentV3RegistrationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageContainer, @NonNull TextInputLayout emailLayout,
      @NonNull EditText emailField, @NonNull ProgressButton submitButton,
      @NonNull PageProgressAnimBinding progressLayout) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.emailLayout = emailLayout;
    this.emailField = emailField;
    this.submitButton = submitButton;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration_email, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationEmailBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.page_container;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_field;
      // Scoped search, so an email_field placed outside email_layout counts as missing and the
      // message names email_field.
      EditText emailField = ViewBindings.findChildViewById(emailLayout, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Fetched as a plain View, since only the nested binding built next is kept.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_progressLayout = PageProgressAnimBinding.bind(progressLayout);

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new FragmentV3RegistrationEmailBinding((LinearLayout) rootView, pageContainer,
          emailLayout, emailField, submitButton, binding_progressLayout);
    }
    // Reached only through a break; with no submit_button, for example, the message ends in
    // id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
