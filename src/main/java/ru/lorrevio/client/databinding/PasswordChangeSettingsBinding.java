/*
 * Binds the password_change_settings layout into a holder of three input fields, each paired with
 * its TextInputLayout wrapper, and a submit button. bind finds each wrapper from the LinearLayout
 * root and then finds its EditText only inside that wrapper, so every input must be nested under
 * its own wrapper. The first id not found ends the lookups with a NullPointerException naming it;
 * otherwise all seven views are returned together with the root.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;

/**
 * Password change: the current password, the new one twice, and a submit button.
 */
public final class PasswordChangeSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wrapper of oldPasswordInput; bind searches for that input only inside this view.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final TextInputLayout newRetryPasswordLayout;

  @NonNull
  public final EditText newRetryPasswordInput;

  @NonNull
  public final Button submitButton;

  public PasswordChangeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout passwordLayout, @NonNull EditText oldPasswordInput,
      @NonNull TextInputLayout newPasswordLayout, @NonNull EditText newPasswordInput,
      @NonNull TextInputLayout newRetryPasswordLayout, @NonNull EditText newRetryPasswordInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.passwordLayout = passwordLayout;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordInput = newPasswordInput;
    this.newRetryPasswordLayout = newRetryPasswordLayout;
    this.newRetryPasswordInput = newRetryPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.password_change_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      // Scoped to passwordLayout, so an old_password_input placed outside that wrapper counts as
      // missing.
      EditText oldPasswordInput = ViewBindings.findChildViewById(passwordLayout, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      // Same pattern: the new password input is looked up only under newPasswordLayout, found on
      // the lines before.
      EditText newPasswordInput = ViewBindings.findChildViewById(newPasswordLayout, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_retry_password_layout;
      TextInputLayout newRetryPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRetryPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_retry_password_input;
      // The repeat input is likewise searched only under its own wrapper, newRetryPasswordLayout.
      EditText newRetryPasswordInput = ViewBindings.findChildViewById(newRetryPasswordLayout, id);
      if (newRetryPasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The button is found from the root, not from any wrapper.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PasswordChangeSettingsBinding((LinearLayout) rootView, passwordLayout,
          oldPasswordInput, newPasswordLayout, newPasswordInput, newRetryPasswordLayout,
          newRetryPasswordInput, submitButton);
    }
    // id is the last one assigned before the break; for example, if new_password_input is absent
    // the message names it, not its wrapper, which was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
